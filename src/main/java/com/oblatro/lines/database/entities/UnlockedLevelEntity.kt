/*
 * Records an unlocked level by game name and numeric levelId.
 */
package com.oblatro.lines.database.entities

data class UnlockedLevelEntity(
    val game: String,
    val levelId: Long,
)
