/*
 * Loads level definitions once from a JSON asset on the RxJava IO scheduler and records the first
 * level and its first puzzle as unlocked in the database. It then indexes the levels by id and
 * publishes the list. Nothing loads until init is called, and later calls are ignored. Until
 * loading finishes, getLevel returns null and levelListObservable holds an empty list. The lock on
 * this instance guards both initCalled and levelByIdMap.
 */
package com.oblatro.lines.calculation.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.database.CalculationUnlockedLevelEntity
import com.oblatro.lines.calculation.database.CalculationUnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalculationLevelProvider @Inject constructor(@ApplicationContext private val context: Context,
                                               private val gson: Gson,
                                               private val calculationDatabase: CalculationDatabase) {
    companion object {
        private const val LEVELS_PATH = "calculation/levels.json"
    }

    private var initCalled = false

    /**
     * BehaviorSubject replays its latest list to each new subscriber, and toSerialized lets onNext
     * be called from the IO thread without racing other emitters.
     */
    private val levelListSubject: Subject<List<LevelDto>> = BehaviorSubject.createDefault<List<LevelDto>>(listOf()).toSerialized()

    // Emits the loaded level list; starts with an empty list
    val levelListObservable: Observable<List<LevelDto>> get() = levelListSubject
    private val levelByIdMap = mutableMapOf<Long, LevelDto>()


    /**
     * Synchronizing lets the flag check and set happen as one step, so concurrent callers schedule
     * loadLevels just once.
     */
    @Synchronized fun init() {
        if (initCalled) { return }
        initCalled = true

        Schedulers.io().scheduleDirect {
            loadLevels()
        }
    }

    private fun loadLevels() {
        val levelList = InputStreamReader(context.assets.open(LEVELS_PATH)).use { reader ->
            gson.fromJson(reader, LevelListDto::class.java).levels
        }

        /**
         * Make sure the first level and its first puzzle are unlocked.
         */
        if (levelList.isNotEmpty()) {
            val firstLevel = levelList[0]

            // Unlock first level
            if (!calculationDatabase.levelDao().getUnlockedLevelIdList().contains(firstLevel.id)) {
                calculationDatabase.levelDao().insertUnlockedLevel(CalculationUnlockedLevelEntity(firstLevel.id))
            }

            // Unlock first puzzle from first level
            if (firstLevel.puzzleIdList.isNotEmpty()) {
                val firstPuzzle = firstLevel.puzzleIdList[0]

                // The first puzzle is taken from the first level's ordered puzzleIdList, so the
                // order in the JSON decides which puzzle starts unlocked.
                if (!calculationDatabase.puzzleDao().getUnlockedPuzzleIdList().contains(firstPuzzle)) {
                    calculationDatabase.puzzleDao().insertUnlockedPuzzle(CalculationUnlockedPuzzleEntity(firstPuzzle))
                }
            }
        }

        // The map is built outside the lock so getLevel callers are not blocked during the loop;
        // if two levels share an id, the later one wins.
        val levelIdToDtoMap = mutableMapOf<Long, LevelDto>()

        for (level in levelList) {
            levelIdToDtoMap[level.id] = level
        }

        synchronized(this) {
            levelByIdMap.putAll(levelIdToDtoMap)
        }

        // Emitted after levelByIdMap is filled, so getLevel finds each level of the list.
        levelListSubject.onNext(levelList)
    }

    @Synchronized fun getLevel(levelId: Long): LevelDto? {
        return levelByIdMap[levelId]
    }
}
