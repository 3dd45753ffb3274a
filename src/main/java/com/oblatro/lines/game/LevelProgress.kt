package com.oblatro.lines.game

/**
 * Relation between currentPuzzlePosition and puzzleSolvedList:
 * puzzleSolvedList - contains list of solve states for all puzzles within the levels,
 * index of that list corresponds to puzzle position number within level.
 * So for example, we have some level where there are three puzzles,
 * and player has solved first and second puzzles:
 * puzzleSolvedList = { 0:true, 1:true, 2:false }
 * currentPuzzlePosition - contains a position of puzzle, which is queued for solving.
 * For example, if currentPuzzlePosition = 2, then player will need to solve third puzzle.
 */
data class LevelProgress(
    /**
     * Position of puzzle, which is queued for solving
     */
    val currentPuzzlePosition: Int = 0,
    val puzzleSolvedList: List<Boolean> = emptyList()
)
