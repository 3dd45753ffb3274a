/*
 * Looks up a level by id in the given list and wraps the result in Guava's Optional; the search is
 * linear in the list length.
 */
package com.oblatro.lines.lines3

import com.google.common.base.Optional
import com.oblatro.lines.lines3.level.LevelDto

object Lines3LevelSelector : Function2<Long, List<LevelDto>, Optional<LevelDto>> {
    /**
     * Absent when no level has that id; on duplicate ids the first match wins.
     */
    override fun invoke(levelId: Long, levelList: List<LevelDto>) =
            Optional.fromNullable(levelList.find { it.id == levelId })
}
