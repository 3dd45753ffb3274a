/*
 * Paints a BrainView from a level color scheme, with the figure color on top and the main color
 * below.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.view.BrainView

fun BrainView.applyLevelColorScheme(colorScheme: LevelColorScheme) {
    topColor = colorScheme.figureColor
    bottomColor = colorScheme.mainColor
}
