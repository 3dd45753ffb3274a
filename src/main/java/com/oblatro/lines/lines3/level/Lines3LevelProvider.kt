/*
 * Reads the bundled level list once, on an IO thread, after init is called. It then makes sure the
 * first level and that level's first puzzle are recorded as unlocked in the local database. Next
 * it fills an id lookup map, and only after that does it publish the list. Until loading finishes,
 * subscribers see an empty list and getLevel returns null.
 */
package com.oblatro.lines.lines3.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedLevelEntity
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines3LevelProvider @Inject constructor(@ApplicationContext
                                              private val context: Context,
                                              private val gson: Gson,
                                              private val localDatabase: LocalDatabase) {

    /**
     * Read and set under the instance lock in init, so repeated or concurrent calls schedule
     * loading only once; because it is set before the load runs, an exception during loading
     * leaves it true and the load is not tried again.
     */
    private var initCalled = false

    /**
     * Starts with an empty list so a new subscriber gets a value at once; toSerialized lets onNext
     * run from the IO thread.
     */
    private val levelListSubject: Subject<List<LevelDto>> = BehaviorSubject.createDefault(emptyList<LevelDto>()).toSerialized()
    private val levelByIdMap: MutableMap<Long, LevelDto> = mutableMapOf()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        Schedulers.io().scheduleDirect {
            loadLevels()
        }
    }

    private fun loadLevels() {
        val inputStream = context.assets.open(LEVELS_PATH)
        val levelList = InputStreamReader(inputStream).use {
            gson.fromJson(it, LevelListDto::class.java).levels
        }

        // The first level and its first puzzle are always unlocked
        if (levelList.isNotEmpty()) {
            val firstLevel = levelList.first()
            // Checking stored ids first keeps a later run from inserting the same unlock a second
            // time.
            if (!localDatabase.lines3LevelDao().getUnlockedLevelIdList().contains(firstLevel.id)) {
                localDatabase.lines3LevelDao().insertUnlockedLevel(Lines3UnlockedLevelEntity(firstLevel.id))
            }
            if (firstLevel.puzzleIdList.isNotEmpty()) {
                val firstPuzzleId = firstLevel.puzzleIdList.first()
                if (!localDatabase.lines3PuzzleDao().getUnlockedPuzzleIdList().contains(firstPuzzleId)) {
                    localDatabase.lines3PuzzleDao().insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(firstPuzzleId))
                }
            }
        }

        // If two levels share an id, associateBy keeps the later one, so getLevel returns that
        // level while the published list still holds both.
        val levelById = levelList.asSequence().associateBy { it.id }
        synchronized(this) {
            levelByIdMap.putAll(levelById)
        }
        // Subscribers see the list after levelByIdMap is filled, so getLevel finds its levels.
        levelListSubject.onNext(levelList)
    }

    fun getLevelListObservable(): Observable<List<LevelDto>> {
        return levelListSubject
    }

    /**
     * Shares the instance lock with the putAll in loadLevels, so a lookup never reads the map
     * while it is being filled.
     */
    @Synchronized
    fun getLevel(levelId: Long): LevelDto? {
        return levelByIdMap[levelId]
    }

    companion object {

        private const val LEVELS_PATH = "lines3/levels.json"
    }
}
