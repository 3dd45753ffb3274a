/*
 * Wraps a mutable, ordered list of sequence cells, empty by default.
 */
package com.oblatro.lines.game.sequence.engine

import java.util.ArrayList

data class RuneSequence(val cellList: MutableList<RuneSequenceCell> = ArrayList())
