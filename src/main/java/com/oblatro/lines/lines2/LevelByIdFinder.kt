/*
 * Finds a level by id, returning the first matching level wrapped in an Optional, or absent when
 * no level matches.
 */
package com.oblatro.lines.lines2

import com.google.common.base.Optional
import com.oblatro.lines.lines2.level.LevelDto

/**
 * #Combiner
 * #Selector
 * #Mapper
 */
object LevelByIdFinder : (Long, List<LevelDto>) -> Optional<LevelDto> {

    override fun invoke(levelId: Long, levelList: List<LevelDto>): Optional<LevelDto> {
        return Optional.fromNullable(levelList.firstOrNull { it.id == levelId })
    }
}
