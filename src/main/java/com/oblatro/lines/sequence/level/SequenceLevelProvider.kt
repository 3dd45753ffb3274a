/*
 * Loads the sequence levels from a JSON asset once, on the io scheduler, then publishes them.
 * Before publishing, it makes sure the local database records the first level and that level's
 * first puzzle as unlocked. Callers must call init first: until the load finishes,
 * levelListObservable gives only the initial empty list and getLevel returns null. The lookup map
 * and the init flag are both guarded by this instance's monitor.
 */
package com.oblatro.lines.sequence.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedLevelEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import java.io.InputStreamReader

@Singleton
class SequenceLevelProvider @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val gson: Gson,
    private val localDatabase: LocalDatabase,
) {

    /**
     * Makes repeated init calls schedule only one load.
     */
    private var initCalled = false
    /**
     * Starts with an empty list so new subscribers get a value at once, and then the latest list
     * is replayed to them; toSerialized lets onNext run safely from the io thread.
     */
    private val levelListSubject = BehaviorSubject.createDefault<List<LevelDto>>(emptyList()).toSerialized()
    private val levelByIdMap = mutableMapOf<Long, LevelDto>()


    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // init returns before loading ends, so the asset and database reads stay off the caller's
        // thread.
        Schedulers.io().scheduleDirect {
            loadLevels()
        }
    }

    private fun loadLevels() {
        val levelList = InputStreamReader(context.assets.open(LEVELS_PATH)).use { inputStreamReader ->
            val levelListDto = gson.fromJson(inputStreamReader, LevelListDto::class.java)
            levelListDto.levels
        }

        // The first level and its first puzzle are always unlocked
        if (levelList.isNotEmpty()) {
            val firstLevel = levelList[0]

            // Reads the stored ids first so the insert happens only when the first level is not
            // yet recorded.
            val unlockedLevels = localDatabase.sequenceLevelDao().getUnlockedLevelIdList()
            if (!unlockedLevels.contains(firstLevel.id)) {
                localDatabase.sequenceLevelDao().insertUnlockedLevel(
                    SequenceUnlockedLevelEntity(firstLevel.id)
                )
            }

            if (firstLevel.puzzleIdList.isNotEmpty()) {
                val firstPuzzleId = firstLevel.puzzleIdList[0]
                val unlockedPuzzles = localDatabase.sequencePuzzleDao().getUnlockedPuzzleIdList()

                if (!unlockedPuzzles.contains(firstPuzzleId)) {
                    localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(
                        SequenceUnlockedPuzzleEntity(firstPuzzleId)
                    )
                }
            }
        }

        // associateBy keeps the last level when two levels share an id.
        val localLevelByIdMap = levelList
            .asSequence()
            .associateBy { level -> level.id }

        // This runs on an io thread, so the map is written under the same lock that getLevel
        // takes.
        synchronized(this) {
            levelByIdMap.putAll(localLevelByIdMap)
        }

        // Emits only after the map is filled, so a subscriber that gets the list can already look
        // levels up by id.
        levelListSubject.onNext(levelList)
    }

    val levelListObservable: Observable<List<LevelDto>>
        get() = levelListSubject

    @Synchronized
    fun getLevel(levelId: Long): LevelDto? {
        // Returns null for an unknown id or before loading has finished.
        return levelByIdMap[levelId]
    }


    companion object {
        private const val LEVELS_PATH = "sequence/levels.json"
    }
}
