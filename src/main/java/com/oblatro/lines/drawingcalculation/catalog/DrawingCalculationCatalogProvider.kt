/*
 * Loads the level catalog once from a bundled JSON asset on an IO thread. It then records the
 * first level and that level's first puzzle as unlocked in the database, if they are not already
 * there. Finally it publishes the levels both as a stream and as an id lookup. Nothing appears
 * until init has been called; until loading finishes, the stream holds an empty list and getLevel
 * returns null.
 */
package com.oblatro.lines.drawingcalculation.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import com.oblatro.lines.drawingcalculation.database.UnlockedLevelEntity
import com.oblatro.lines.drawingcalculation.database.UnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawingCalculationCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val drawingCalculationDatabase: DrawingCalculationDatabase,
) {

    /**
     * Makes repeated init calls schedule the load only once; it is read and written only under the
     * instance lock.
     */
    private var initCalled = false
    /**
     * Starts with an empty list, so a new subscriber gets a value at once and later subscribers
     * get the latest list; serialized so emissions arrive one at a time whichever thread calls
     * onNext.
     */
    private val levelListSubject: Subject<List<LevelDto>> =
        BehaviorSubject.createDefault(emptyList<LevelDto>()).toSerialized()
    /**
     * Filled on the IO thread and read by getLevel, both under the same instance lock, and keeps
     * catalog order.
     */
    private val levelByIdMap = linkedMapOf<Long, LevelDto>()

    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true
        // Reading the asset and querying the database run off the caller's thread, so init returns
        // before any level is available.
        Schedulers.io().scheduleDirect {
            loadLevels()
        }
    }

    private fun loadLevels() {
        val catalogDto: CatalogDto = InputStreamReader(context.assets.open("drawing_calculation/catalog.json"))
            .use {
                gson.fromJson(it, CatalogDto::class.java)
            }
        // The first level and its first puzzle are always unlocked
        if (catalogDto.levels.isNotEmpty()) {
            val levelDto1 = catalogDto.levels[0]
            // Checking the stored ids first means a restart does not insert the same level again.
            if (drawingCalculationDatabase.levelDao().getUnlockedLevelIdList().contains(levelDto1.id).not()) {
                drawingCalculationDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(levelDto1.id))
            }
            if (levelDto1.puzzleIdList.isNotEmpty()) {
                val puzzleId1 = levelDto1.puzzleIdList[0]
                if (drawingCalculationDatabase.puzzleDao().getUnlockedPuzzleIdList().contains(puzzleId1).not()) {
                    drawingCalculationDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId1))
                }
            }
        }
        levelListSubject.onNext(catalogDto.levels)
        // For a repeated id, associateBy keeps the level that comes last in the catalog.
        val levelById = catalogDto.levels.asSequence().associateBy { it.id }
        synchronized(this) {
            levelByIdMap.putAll(levelById)
        }
    }

    fun getLevelListObservable(): Observable<List<LevelDto>> {
        return levelListSubject
    }

    @Synchronized
    fun getLevel(levelId: Long): LevelDto? {
        return levelByIdMap[levelId]
    }

}
