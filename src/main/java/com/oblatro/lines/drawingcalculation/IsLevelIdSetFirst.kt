/*
 * Treats -1 as an unset level id; any other value counts as set.
 */
package com.oblatro.lines.drawingcalculation

internal object IsLevelIdSetFirst : (Long) -> Boolean {

    override fun invoke(it: Long): Boolean = it != -1L
}
