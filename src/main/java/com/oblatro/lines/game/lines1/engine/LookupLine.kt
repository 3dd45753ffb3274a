/*
 * bundles a line's id with its drawable path, its lookup points and its length.
 */
package com.oblatro.lines.game.lines1.engine

import android.graphics.Path

class LookupLine(
    val id: Long,
    val path: Path,
    val points: List<LookupPoint>,
    val length: Float
)
