/*
 * Immutable record of index-pair connections split into lines, wrong and extra lists, with an
 * alpha starting at 0 and shimmer path/paint pairs.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import android.graphics.Paint
import android.graphics.Path
import kotlin.Pair

data class Lines3FailPattern(
    val lines: List<Pair<Int, Int>> = arrayListOf(),
    val wrongLines: List<Pair<Int, Int>>,
    val extraLines: List<Pair<Int, Int>>,
    val alpha: Float = 0f,
    val shimmer: List<Pair<Path, Paint>> = listOf()
)
