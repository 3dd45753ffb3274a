/*
 * Copies a level color scheme onto a BrainView, with the figure color on top and the main color on
 * the bottom.
 */
package com.oblatro.lines.gamecontainer

import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.ui.BrainView

fun BrainView.applyLevelColorScheme(colorScheme: LevelColorScheme) {
    this.topColor = colorScheme.figureColor
    this.bottomColor = colorScheme.mainColor
}
