/*
 * Groups a line's id, drawable Path, its LookupPoint list and a length.
 */
package com.oblatro.lines.classic.engine

import android.graphics.Path

class LookupLine(
    val id: Long,
    val path: Path,
    val points: List<LookupPoint>,
    val length: Float,
)
