/*
 * Names three display states for a banner slot.
 */
package com.oblatro.lines.ads

enum class BannerVisibility {
    BANNER_GONE,
    BANNER_VISIBLE,
    LAYOUT_INVISIBLE
}
