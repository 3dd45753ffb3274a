/*
 * Loads the level definitions once from a bundled JSON asset on the IO scheduler, records the
 * first level and its first puzzle as unlocked in the database, then publishes the levels both as
 * a stream and by id. Until the background load ends, getLevel returns null and the observable
 * holds only its initial empty list. The instance lock guards the init flag and the id map.
 */
package com.oblatro.lines.equivalent.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.database.EquivalentUnlockedLevelEntity
import com.oblatro.lines.equivalent.database.EquivalentUnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquivalentLevelProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val equivalentDatabase: EquivalentDatabase
) {

    private var initCalled = false
    /**
     * The BehaviorSubject replays the latest list to each new subscriber, starting with an empty
     * one, and toSerialized serializes onNext calls made from other threads.
     */
    private val levelListSubject: Subject<List<LevelDto>> = BehaviorSubject.createDefault(emptyList<LevelDto>()).toSerialized()
    private val levelByIdMap: LinkedHashMap<Long, LevelDto> = LinkedHashMap()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // The load runs off the caller's thread because reading assets and querying the database
        // block.
        Schedulers.io().scheduleDirect { loadLevels() }
    }

    private fun loadLevels() {
        val levelList = InputStreamReader(context.assets.open(LEVELS_PATH)).use {
            gson.fromJson(it, LevelListDto::class.java).levels
        }

        if (levelList.isNotEmpty()) {
            val firstLevel = levelList.first()

            // Checking before inserting stops every later launch from inserting the first level
            // again.
            val unlockedLevelIdList = equivalentDatabase.levelDao().getUnlockedLevelIdList()
            if (!unlockedLevelIdList.contains(firstLevel.id)) {
                val level = EquivalentUnlockedLevelEntity(firstLevel.id)
                equivalentDatabase.levelDao().insertUnlockedLevel(level)
            }

            if (firstLevel.puzzleIdList.isNotEmpty()) {
                val firstPuzzleId = firstLevel.puzzleIdList.first().toLong()
                val unlockedPuzzleIdList = equivalentDatabase.puzzleDao().getUnlockedPuzzleIdList()
                if (!unlockedPuzzleIdList.contains(firstPuzzleId)) {
                    val puzzle = EquivalentUnlockedPuzzleEntity(firstPuzzleId)
                    equivalentDatabase.puzzleDao().insertUnlockedPuzzle(puzzle)
                }
            }
        }

        val levelByIdMapTemp = levelList.associateBy { it.id }
        // Only the map write is locked, so getLevel waits no longer than this copy.
        synchronized(this) {
            levelByIdMap.putAll(levelByIdMapTemp)
        }

        levelListSubject.onNext(levelList)
    }

    fun getLevelListObservable(): Observable<List<LevelDto>> = levelListSubject

    @Synchronized
    fun getLevel(levelId: Long): LevelDto? = levelByIdMap[levelId]

    companion object {

        private const val LEVELS_PATH = "equivalent/levels.json"
    }
}
