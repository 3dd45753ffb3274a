/*
 * Accepts a level description only when its id appears in the list given at construction.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

// Filters unlocked [LevelDescription]s
private class UnlockedLevelFilter(
    private val unlockedLevelIdList: List<Long>
) : Function1<LevelDescription, Boolean> {
    override fun invoke(p1: LevelDescription): Boolean {
        return unlockedLevelIdList.contains(p1.id)
    }

}
