/*
 * Immutable snapshot of one puzzle board: logical size, slabs, star positions and colors, plus the
 * puzzle id and position that steer the view's slide.
 */
package com.oblatro.lines.game.memoryeclipse.engine

import android.graphics.Color
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseLevelColorScheme

internal data class Board(
    val width: Float = 1f,
    val height: Float = 1f,
    val cellList: List<Slab> = listOf(),
    val starPositionList: List<Int> = listOf(),
    val colorScheme: MemoryEclipseLevelColorScheme = MemoryEclipseLevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6"),
        Color.parseColor("#EDE8DC")
    ),
    val puzzleId: Long = -1,
    val puzzlePosition: Int = -1
)
