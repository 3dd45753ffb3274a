/*
 * Returns the first level in the list whose id matches, as a Guava Optional that is absent when
 * none does.
 */
package com.oblatro.lines.memory_eclipse

import com.google.common.base.Optional
import com.oblatro.lines.memory_eclipse.level.LevelDto

internal object LevelByIdFinder: Function2<Long, List<LevelDto>, Optional<LevelDto>> {
    override fun invoke(id: Long, levelList: List<LevelDto>): Optional<LevelDto> =
            Optional.fromNullable(levelList.find { it.id == id })
}
