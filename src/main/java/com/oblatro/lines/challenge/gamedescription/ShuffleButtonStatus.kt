/*
 * Lists the states in which a shuffle button can be shown.
 */
package com.oblatro.lines.challenge.gamedescription

enum class ShuffleButtonStatus {
    GONE,
    DISABLED,
    DIMMED,
    ACTIVE
}
