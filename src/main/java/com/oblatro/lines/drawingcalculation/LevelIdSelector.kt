/*
 * Returns the given level id unchanged; the level list is not read.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.drawingcalculation.catalog.LevelDto

internal object LevelIdSelector : (Long, List<LevelDto>) -> Long {

    override fun invoke(
        levelId: Long,
        levelList: List<LevelDto>,
    ): Long = levelId
}
