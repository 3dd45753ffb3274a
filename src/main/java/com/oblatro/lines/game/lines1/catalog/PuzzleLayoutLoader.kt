/*
 * Turns the SVG figure for a puzzle id, found under lines1/figures, into a PuzzleLayout.
 */
package com.oblatro.lines.game.lines1.catalog

import com.oblatro.lines.game.base.utils.FigureLayoutLoader
import javax.inject.Inject

class PuzzleLayoutLoader @Inject constructor(
  private val figureLayoutLoader: FigureLayoutLoader
) {

  fun load(id: Long): PuzzleLayout = figureLayoutLoader
      .load("lines1/figures/$id.svg")
      .let {
        PuzzleLayout(
            id = id,
            width = it.width,
            height = it.height,
            lines = it.lines.mapIndexed { index, path ->
              PuzzleLayout.Line(index.toLong(), path)
            }
        )
      }

}
