/*
 * Check-button state that starts disabled, at 0.4 alpha.
 */
package com.oblatro.lines.game.calculation2.models

class CheckButtonData {

    var enabled = false
    var alpha = 0.4f

}
