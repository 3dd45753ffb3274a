/*
 * Passed to MoveCountView.updateMovesCount; showMovesAlert switches that view to its alert colors.
 */
package com.oblatro.lines.game.lines3.engine

class MoveCountInfo(val count: Int, val showMovesAlert: Boolean)
