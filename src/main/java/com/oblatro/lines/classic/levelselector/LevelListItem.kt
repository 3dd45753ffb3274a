/*
 * Describes one adapter row: an optional level, an optional unlock time and an optional background
 * shape.
 */
package com.oblatro.lines.classic.levelselector

import com.oblatro.lines.classic.level.LevelBackgroundDto
import org.joda.time.DateTime

data class LevelListItem (
    val level: Level?,
    val unlockDateTime: DateTime? = null,
    val levelBackground: LevelBackgroundDto? = null
)
