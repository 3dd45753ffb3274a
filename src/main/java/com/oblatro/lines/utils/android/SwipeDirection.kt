/*
 * The four directions in which a swipe can be reported, one per edge.
 */
package com.oblatro.lines.utils.android

enum class SwipeDirection {
    LEFT, TOP, RIGHT, BOTTOM
}
