/*
 * Contract for locking the puzzles that belong to a given game type.
 */
package com.oblatro.lines

interface IPuzzleLocker {
    fun lockPuzzlesForGame(gameType: GameType)
}
