/*
 * Grid dimensions, the letters keyed by Point position, and the list of words.
 */
package com.oblatro.lines.game.wordcircle.engine

import android.graphics.Point

class Crossword(
    val rowCount: Int,
    val columnCount: Int,
    val letterByPositionMap: Map<Point, CrosswordLetter>,
    val wordList: List<Word>
)
