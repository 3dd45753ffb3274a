/*
 * Abstract level metadata with a completion ratio derived from sets of unlocked and solved puzzle
 * ids.
 */
package com.oblatro.lines.game.base

abstract class LevelDescription {
  abstract val id: Long
  abstract val tutorial: Boolean
  abstract val name: String
  abstract val colorScheme: LevelColorScheme
  abstract val puzzleIdList: List<Long>
  abstract val coinsReward: Int
  fun getCompletionRatio(unlockedPuzzleIds: Set<Long>, solvedPuzzleIds: Set<Long>, nextLevelPuzzleIdList: List<Long>?): Float =
      getCompletionRatio(puzzleIdList, unlockedPuzzleIds, solvedPuzzleIds, nextLevelPuzzleIdList)

  companion object {
    // The first puzzle is skipped; the last one counts once the next level is unlocked (or, without one, once it is solved).
    fun getCompletionRatio(puzzleIdList: List<Long>,
                           unlockedPuzzleIds: Set<Long>,
                           solvedPuzzleIds: Set<Long>,
                           nextLevelPuzzleIdList: List<Long>?): Float {
      // Example: for puzzles [1,2,3,4] with 2 and 3 unlocked and the next level's first puzzle
      // unlocked, the count is 2+1=3, giving 0.75. first() throws if the next list is empty, and
      // last() throws on an empty list.
      val completedPuzzlesCount = puzzleIdList.drop(1).filter { unlockedPuzzleIds.contains(it) }.count() +
          if (if (nextLevelPuzzleIdList != null) unlockedPuzzleIds.contains(nextLevelPuzzleIdList.first())
              else solvedPuzzleIds.contains(puzzleIdList.last())) 1 else 0
      return completedPuzzlesCount.toFloat() / puzzleIdList.size
    }
  }
}
