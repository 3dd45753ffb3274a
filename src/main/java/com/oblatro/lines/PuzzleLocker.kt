/*
 * Resets a player's progress in one game by pruning its solved and unlocked puzzle records, away
 * from the calling thread. lockPuzzlesForGame picks the DAOs for the given game type, either from
 * the shared local database or from that game's own database. The five level-based games share one
 * pattern: find the lowest unlocked puzzle id, delete every other solved and unlocked record, and,
 * if that puzzle had been solved, unlock the first puzzle of the second level from the game's
 * level provider. The two lines games keep only their lowest unlocked puzzle and clear all solved
 * ones.
 */
package com.oblatro.lines

import android.annotation.SuppressLint
import com.oblatro.lines.GameType.*
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.database.CalculationUnlockedLevelEntity
import com.oblatro.lines.calculation.database.CalculationUnlockedPuzzleEntity
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import com.oblatro.lines.drawingcalculation.database.UnlockedLevelEntity
import com.oblatro.lines.drawingcalculation.database.UnlockedPuzzleEntity
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.database.EquivalentUnlockedLevelEntity
import com.oblatro.lines.equivalent.database.EquivalentUnlockedPuzzleEntity
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedPuzzleEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedLevelEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Лишает пользователя прогресса в головоломках.
 */

class PuzzleLocker @Inject constructor(
	private val localDatabase: LocalDatabase,
	private val equivalentDatabase: EquivalentDatabase,
	private val calculationDatabase: CalculationDatabase,
	private val drawingCalculationDatabase: DrawingCalculationDatabase,
	private val memoryEclipseLevelProvider: MemoryEclipseLevelProvider,
	private val sequenceLevelProvider: SequenceLevelProvider,
	private val equivalentLevelProvider: EquivalentLevelProvider,
	private val calculationLevelProvider: CalculationLevelProvider,
	private val drawingCalculationCatalogProvider: DrawingCalculationCatalogProvider
) : IPuzzleLocker {

	/**
	 * Лишить доступа пользователя к головоломкам игры.
	 */

	@SuppressLint("CheckResult")
	override fun lockPuzzlesForGame(gameType: GameType) {
		// The work is posted to the RxJava io scheduler and the returned Disposable is dropped, so
		// the call returns at once, the caller is never told when the reset finishes, and any
		// exception thrown inside is not passed back to the caller.
		Schedulers.io().scheduleDirect {
			// Each branch's reads, deletes and inserts run inside one transaction opened on
			// localDatabase, so a branch using localDatabase's DAOs either commits fully or, if it
			// throws, not at all.
			localDatabase.runInTransaction {
				// Game types without a branch fall to else and change nothing.
				when (gameType) {

					// Example: unlocked ids [3, 1, 5] and solved ids [1, 3] give
					// firstUnlockedPuzzleId 1 and shouldAddSecondLevel true. Solved 3 and unlocked
					// 3 and 5 are deleted, puzzle 1 stays both unlocked and solved, and then the
					// second level and its first puzzle are unlocked.
					MEMORY_ECLIPSE -> {
						val memoryEclipsePuzzleDao = localDatabase.memoryEclipsePuzzleDao()
						val memoryEclipseLevelDao = localDatabase.memoryEclipseLevelDao()
						// The non-null min() throws NoSuchElementException when no puzzle is
						// unlocked, which aborts the transaction and ends the task.
						val firstUnlockedPuzzleId = memoryEclipsePuzzleDao.getUnlockedPuzzleIdList().min().toLong()
						// This must be read before the deletions below, because it records whether
						// the kept puzzle was already solved, which is the condition for opening
						// the second level.
						val shouldAddSecondLevel = memoryEclipsePuzzleDao.getSolvedPuzzleIdList().contains(firstUnlockedPuzzleId)

						// Удаляем решённые головоломки

						memoryEclipsePuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								// The kept puzzle's solved record is skipped, so a solved first
								// puzzle stays solved.
								memoryEclipsePuzzleDao.deleteSolvedPuzzle(puzzleId)
							}
						}

						// Удаляем доступные головоломки

						memoryEclipsePuzzleDao.getUnlockedPuzzleIdList().sorted().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								// sorted() only fixes the deletion order; every unlocked id except
								// the minimum is removed.
								memoryEclipsePuzzleDao.deleteUnlockedPuzzle(puzzleId)
							}
						}

						// Level records are never deleted in this method; only the second level is
						// inserted, and only when the kept puzzle had been solved.
						if (shouldAddSecondLevel) {
							// blockingFirst() waits on this io thread for the provider's first
							// level list. Index 1 is the second level, and a list with fewer than
							// two entries throws IndexOutOfBoundsException.
							@Suppress("RxJava2NullNotAllowed")
							val level = memoryEclipseLevelProvider.getLevelListObservable().blockingFirst()[1]
							// The level's first listed puzzle id becomes the only newly unlocked
							// puzzle; an empty puzzleIdList throws here.
							val puzzleId = level.puzzleIdList.first().toLong()

							// Добавляем первую головоломку второго уровня

							memoryEclipsePuzzleDao.insertUnlockedPuzzle(MemoryEclipseUnlockedPuzzleEntity(puzzleId))

							// Добавляем второй уровень в список доступных

							memoryEclipseLevelDao.insertUnlockedLevel(MemoryEclipseUnlockedLevelEntity(level.id))
						}
					}

					// Same steps as MEMORY_ECLIPSE, using the sequence DAOs from localDatabase and
					// the levelListObservable property of the sequence level provider.
					SEQUENCE -> {
						val sequencePuzzleDao = localDatabase.sequencePuzzleDao()
						val sequenceLevelDao = localDatabase.sequenceLevelDao()
						val firstUnlockedPuzzleId = sequencePuzzleDao.getUnlockedPuzzleIdList().min().toLong()
						val shouldAddSecondLevel = sequencePuzzleDao.getSolvedPuzzleIdList().contains(firstUnlockedPuzzleId)

						// Удаляем решённые головоломки

						sequencePuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								sequencePuzzleDao.deleteSolvedPuzzle(puzzleId)
							}
						}

						// Удаляем доступные головоломки

						sequencePuzzleDao.getUnlockedPuzzleIdList().sorted().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								sequencePuzzleDao.deleteUnlockedPuzzle(puzzleId)
							}
						}

						if (shouldAddSecondLevel) {
							@Suppress("RxJava2NullNotAllowed")
							val level = sequenceLevelProvider.levelListObservable.blockingFirst()[1]
							val puzzleId = level.puzzleIdList.first().toLong()

							// Добавляем первую головоломку второго уровня

							sequencePuzzleDao.insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(puzzleId))

							// Добавляем второй уровень в список доступных

							sequenceLevelDao.insertUnlockedLevel(SequenceUnlockedLevelEntity(level.id))
						}
					}

					// Same steps with the DAOs of EquivalentDatabase, a database object separate
					// from localDatabase, whose transaction wraps this block.
					EQUIVALENT -> {
						val equivalentPuzzleDao = equivalentDatabase.puzzleDao()
						val equivalentLevelDao = equivalentDatabase.levelDao()
						val firstUnlockedPuzzleId = equivalentPuzzleDao.getUnlockedPuzzleIdList().min().toLong()
						val shouldAddSecondLevel = equivalentPuzzleDao.getSolvedPuzzleIdList().contains(firstUnlockedPuzzleId)

						// Удаляем решённые головоломки

						equivalentPuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								equivalentPuzzleDao.deleteSolvedPuzzle(puzzleId)
							}
						}

						// Удаляем доступные головоломки

						equivalentPuzzleDao.getUnlockedPuzzleIdList().sorted().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								equivalentPuzzleDao.deleteUnlockedPuzzle(puzzleId)
							}
						}

						if (shouldAddSecondLevel) {
							@Suppress("RxJava2NullNotAllowed")
							val level = equivalentLevelProvider.getLevelListObservable().blockingFirst()[1]
							val puzzleId = level.puzzleIdList.first().toLong()

							// Добавляем первую головоломку второго уровня

							equivalentPuzzleDao.insertUnlockedPuzzle(EquivalentUnlockedPuzzleEntity(puzzleId))

							// Добавляем второй уровень в список доступных

							equivalentLevelDao.insertUnlockedLevel(EquivalentUnlockedLevelEntity(level.id))
						}
					}

					// Same steps against CalculationDatabase's DAOs, with the second level taken
					// from CalculationLevelProvider.
					CALCULATION -> {
						val calculationPuzzleDao = calculationDatabase.puzzleDao()
						val calculationLevelDao = calculationDatabase.levelDao()
						val firstUnlockedPuzzleId = calculationPuzzleDao.getUnlockedPuzzleIdList().min().toLong()
						val shouldAddSecondLevel = calculationPuzzleDao.getSolvedPuzzleIdList().contains(firstUnlockedPuzzleId)

						// Удаляем решённые головоломки

						calculationPuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								calculationPuzzleDao.deleteSolvedPuzzle(puzzleId)
							}
						}

						// Удаляем доступные головоломки

						calculationPuzzleDao.getUnlockedPuzzleIdList().sorted().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								calculationPuzzleDao.deleteUnlockedPuzzle(puzzleId)
							}
						}

						if (shouldAddSecondLevel) {
							@Suppress("RxJava2NullNotAllowed")
							val level = calculationLevelProvider.levelListObservable.blockingFirst()[1]
							val puzzleId = level.puzzleIdList.first().toLong()

							// Добавляем первую головоломку второго уровня

							calculationPuzzleDao.insertUnlockedPuzzle(CalculationUnlockedPuzzleEntity(puzzleId))

							// Добавляем второй уровень в список доступных

							calculationLevelDao.insertUnlockedLevel(CalculationUnlockedLevelEntity(level.id))
						}
					}

					// Same steps against DrawingCalculationDatabase. The second level comes from
					// the catalog provider's level list, and the inserted rows use the
					// drawing-calculation UnlockedPuzzleEntity and UnlockedLevelEntity types.
					DRAWING_CALCULATION -> {
						val drawingCalculationPuzzleDao = drawingCalculationDatabase.puzzleDao()
						val drawingCalculationLevelDao = drawingCalculationDatabase.levelDao()
						val firstUnlockedPuzzleId = drawingCalculationPuzzleDao.getUnlockedPuzzleIdList().min().toLong()
						val shouldAddSecondLevel = drawingCalculationPuzzleDao.getSolvedPuzzleIdList().contains(firstUnlockedPuzzleId)

						// Удаляем решённые головоломки

						drawingCalculationPuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								drawingCalculationPuzzleDao.deleteSolvedPuzzle(puzzleId)
							}
						}

						// Удаляем доступные головоломки

						drawingCalculationPuzzleDao.getUnlockedPuzzleIdList().sorted().forEach { puzzleId ->
							if (puzzleId != firstUnlockedPuzzleId) {
								drawingCalculationPuzzleDao.deleteUnlockedPuzzle(puzzleId)
							}
						}

						if (shouldAddSecondLevel) {
							@Suppress("RxJava2NullNotAllowed")
							val level = drawingCalculationCatalogProvider.getLevelListObservable().blockingFirst()[1]
							val puzzleId = level.puzzleIdList.first().toLong()

							// Добавляем первую головоломку второго уровня

							drawingCalculationPuzzleDao.insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId))

							// Добавляем второй уровень в список доступных

							drawingCalculationLevelDao.insertUnlockedLevel(UnlockedLevelEntity(level.id))
						}
					}

					// No level records are touched for this game. All solved ids are deleted, and
					// after sorting, drop(1) keeps just the smallest unlocked id; for example,
					// unlocked [4, 2, 7] keeps 2. An empty unlocked list deletes nothing and does
					// not throw.
					LINES_2 -> {
						val lines2PuzzleDao = localDatabase.lines2PuzzleDao()

						// Удаляем все решённые головоломки

						lines2PuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							lines2PuzzleDao.deleteSolvedPuzzle(puzzleId)
						}

						// Удаляем все доступные головоломки, кроме первой

						lines2PuzzleDao.getUnlockedPuzzleIdList().sorted().drop(1).forEach { puzzleId ->
							lines2PuzzleDao.deleteUnlockedPuzzle(puzzleId)
						}
					}

					// Identical to LINES_2, using the lines3 DAO from localDatabase.
					LINES_3 -> {
						val lines3PuzzleDao = localDatabase.lines3PuzzleDao()

						// Удаляем все решённые головоломки

						lines3PuzzleDao.getSolvedPuzzleIdList().forEach { puzzleId ->
							lines3PuzzleDao.deleteSolvedPuzzle(puzzleId)
						}

						// Удаляем все доступные головоломки, кроме первой

						lines3PuzzleDao.getUnlockedPuzzleIdList().sorted().drop(1).forEach { puzzleId ->
							lines3PuzzleDao.deleteUnlockedPuzzle(puzzleId)
						}
					}

					else -> {}
				}
			}
		}
	}
}
