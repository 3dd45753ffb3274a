/*
 * Function object mapping a level to its id, for use as a mapper.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

internal object LevelIdMapper : (LevelDescription) -> Long {
    override fun invoke(it: LevelDescription) = it.id
}
