/*
 * Lists the four display states a shuffle button can take.
 */
package com.oblatro.lines.game.base

enum class ShuffleButtonStatus {
    GONE,
    DISABLED,
    DIMMED,
    ACTIVE;
}
