/*
 * Same test as IsLevelIdSetFirst: every id except -1 counts as set.
 */
package com.oblatro.lines.drawingcalculation

internal object IsLevelIdSetSecond : (Long) -> Boolean {

    override fun invoke(it: Long): Boolean = it != -1L
}
