/*
 * Loads the classic level definitions from a bundled JSON asset once, on an IO thread, and makes
 * sure the first level and its first puzzle are recorded as unlocked in the local database. It
 * then publishes the level list and a map of per-level background shapes through subjects that
 * replay their latest value. Until loading finishes, subscribers see the empty defaults. Call init
 * to start loading; later calls do nothing.
 */
package com.oblatro.lines.classic.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.classic.ClassicUnlockedLevelEntity
import com.oblatro.lines.database.entities.classic.ClassicUnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClassicLinesLevelProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val localDatabase: LocalDatabase
) {
    /**
     * Makes init start loading at most once per provider instance; it is only read and written
     * inside the synchronized init.
     */
    private var initCalled = false

    /**
     * Starts as an empty list, so an empty emission means either the levels are not loaded yet or
     * there are none; toSerialized serializes onNext calls made from the IO thread.
     */
    private val levelListSubject: Subject<List<LevelDto>> =
        BehaviorSubject.createDefault(emptyList<LevelDto>()).toSerialized()

    private val levelByIdMap = mutableMapOf<Long, LevelDto>()

    private val levelBackgroundByIdMapSubject: Subject<Map<Long, LevelBackgroundDto>> =
        BehaviorSubject.createDefault(emptyMap<Long, LevelBackgroundDto>()).toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // init returns before any level is read; results arrive only through the subjects and the
        // id map.
        Schedulers.io().scheduleDirect { loadLevels() }
    }

    private fun loadLevels() {
        val levels = InputStreamReader(context.assets.open("classic/levels.json"))
            .use { gson.fromJson(it, LevelListDto::class.java).levels }
        // Make sure the first level and its first puzzle are always unlocked
        if (levels.isNotEmpty()) {
            val firstLevel = levels[0]
            // The row is inserted only when the id is absent, so repeated launches add no
            // duplicate unlocked entry.
            localDatabase.classicLevelDao().getUnlockedLevelIdList().also { unlockedLevelIdList ->
                if (firstLevel.id !in unlockedLevelIdList) {
                    localDatabase.classicLevelDao().insertUnlockedLevel(
                        ClassicUnlockedLevelEntity(firstLevel.id)
                    )
                }
            }
            if (firstLevel.puzzleIdList.isNotEmpty()) {
                val firstPuzzleId = firstLevel.puzzleIdList[0]
                localDatabase.classicPuzzleDao().getUnlockedPuzzleIdList().also { unlockedPuzzleIdList ->
                    if (firstPuzzleId !in unlockedPuzzleIdList) {
                        localDatabase.classicPuzzleDao().insertUnlockedPuzzle(
                            ClassicUnlockedPuzzleEntity(firstPuzzleId)
                        )
                    }
                }
            }
        }
        levels.associateBy { it.id }.also {
            // Filled before the list is emitted, so getLevel finds each listed id.
            synchronized(this) {
                levelByIdMap.putAll(it)
            }
        }

        levelListSubject.onNext(levels)

        // mapNotNull drops levels without a background asset, so the map only holds ids that have
        // a file: levels 1, 2 and 3 with only 2.json give a map with just key 2. This map is
        // emitted after the list, so subscribers may see levels before their backgrounds.
        levels.mapNotNull { level ->
            loadLevelBackground(level.id)?.let { level.id to it }
        }
            .toMap()
            .also { levelBackgroundByIdMapSubject.onNext(it) }
    }

    @Throws(IOException::class)
    fun loadLevelBackground(levelId: Long): LevelBackgroundDto? =
        if (context.assets.list("level_backgrounds")?.contains("$levelId.json") == true)
            InputStreamReader(context.assets.open("level_backgrounds/$levelId.json"))
                .use { gson.fromJson(it, LevelBackgroundDto::class.java) }
        else null

    /**
     * The cast exposes the subject only as a read-only Observable, so callers cannot push values
     * into it.
     */
    fun getLevelListObservable() = levelListSubject as Observable<List<LevelDto>>

    val levelBackgroundsObservable get() = levelBackgroundByIdMapSubject as Observable<Map<Long, LevelBackgroundDto>>

    @Synchronized
    fun getLevel(levelId: Long) = levelByIdMap[levelId]
}
