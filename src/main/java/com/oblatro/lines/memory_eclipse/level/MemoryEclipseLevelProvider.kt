/*
 * Loads the levels once from a bundled JSON asset on a background thread and makes sure the first
 * level and its first puzzle are stored as unlocked. It then fills an id lookup map and publishes
 * the list to subscribers. Callers must call init first. Until loading finishes, the observable
 * holds an empty list and getLevel returns null.
 */
package com.oblatro.lines.memory_eclipse.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryEclipseLevelProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val localDatabase: LocalDatabase
) {

    companion object {
        private const val LEVELS_PATH = "memory_eclipse/levels.json"
    }

    /**
     * This flag is set under the lock before scheduling, so repeated or concurrent init calls
     * start at most one load.
     */
    private var initCalled = false
    /**
     * New subscribers get the latest list at once, and they see the empty default until loadLevels
     * emits. Serializing the subject allows emission from the io thread.
     */
    private val levelListSubject: Subject<List<LevelDto>> =
        BehaviorSubject.createDefault(emptyList<LevelDto>()).toSerialized()
    private val levelByIdMap: MutableMap<Long, LevelDto> = mutableMapOf()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        // Reading the asset, parsing it and writing to the database all happen off the calling
        // thread.
        Schedulers.io().scheduleDirect { loadLevels() }
    }

    private fun loadLevels() {
        val levels = context.assets.open(LEVELS_PATH).let { inputStream ->
            InputStreamReader(inputStream).use { inputStreamReader ->
                gson.fromJson(inputStreamReader, LevelListDto::class.java).levels
            }
        }
        // The first level and its first puzzle are always unlocked
        levels.getOrNull(0)?.also {
            // The unlocked ids are read first so the insert runs only when the row is missing, and
            // repeated starts do not insert again.
            val unlockedLevelIdList = localDatabase.memoryEclipseLevelDao().getUnlockedLevelIdList()
            if (it.id !in unlockedLevelIdList) {
                localDatabase.memoryEclipseLevelDao()
                    .insertUnlockedLevel(MemoryEclipseUnlockedLevelEntity(levelId = it.id))
            }
            it.puzzleIdList.getOrNull(0)?.also { firstPuzzleId ->
                val unlockedPuzzleIdList = localDatabase.memoryEclipsePuzzleDao().getUnlockedPuzzleIdList()
                if (firstPuzzleId !in unlockedPuzzleIdList) {
                    localDatabase.memoryEclipsePuzzleDao().insertUnlockedPuzzle(
                        MemoryEclipseUnlockedPuzzleEntity(puzzleId = firstPuzzleId)
                    )
                }
            }
        }
        // The map is built outside the lock and merged with one synchronized putAll. If two levels
        // share an id, the later one in the list wins.
        val map = mutableMapOf<Long, LevelDto>()
        levels.forEach { map[it.id] = it }
        synchronized(this) {
            levelByIdMap.putAll(map)
        }
        // The list is emitted after the map is filled, so a subscriber reacting to it can already
        // look levels up through getLevel.
        levelListSubject.onNext(levels)
    }

    fun getLevelListObservable(): Observable<List<LevelDto>> {
        return levelListSubject
    }

    /**
     * This returns null for unknown ids, and for every id before loading completes.
     */
    @Synchronized
    fun getLevel(levelId: Long): LevelDto? {
        return levelByIdMap[levelId]
    }
}
