/*
 * Loads the levels once from the bundled lines2/levels.json asset on an IO thread. It makes sure
 * the first level and that level's first puzzle are stored as unlocked, then publishes the list.
 * init starts the load and does nothing on later calls. levelListObservable gives an empty list
 * until the load ends, then the loaded list. getLevel reads a by-id map filled during the same
 * load, under the instance lock shared with the synchronized methods.
 */
package com.oblatro.lines.lines2.level

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.lines2.Lines2UnlockedLevelEntity
import com.oblatro.lines.database.entities.lines2.Lines2UnlockedPuzzleEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines2LevelProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val localDatabase: LocalDatabase
) {

    private var initCalled: Boolean = false

    /**
     * BehaviorSubject replays its latest list to each new subscriber, so late subscribers still
     * get the levels. toSerialized keeps emissions from different threads in sequence.
     */
    private val levelListSubject: Subject<List<LevelDto>> =
        BehaviorSubject.createDefault(listOf<LevelDto>()).toSerialized()

    private val levelByIdMap: MutableMap<Long, LevelDto> = mutableMapOf()

    @Synchronized
    fun init() {
        if(initCalled){
            return
        }
        initCalled = true
        // Runs off the caller's thread because the asset read and the DAO calls block.
        Schedulers.io().scheduleDirect {
            loadLevels()
        }
    }

    private fun loadLevels() {
        val levels = InputStreamReader(context.assets.open("lines2/levels.json")).use {  reader ->
            gson.fromJson(reader, LevelListDto::class.java)
                .levels
        }
        if(levels.isNotEmpty()){
            val firstLevel = levels[0]
            if(!localDatabase.lines2LevelDao().getUnlockedLevelIdList().contains(firstLevel.id)){
                //First level is open by default
                localDatabase.lines2LevelDao().insertUnlockedLevel(
                    Lines2UnlockedLevelEntity(firstLevel.id)
                )
            }
            if(firstLevel.puzzleIdList.isNotEmpty()){
                val firstPuzzle = firstLevel.puzzleIdList[0]
                if(!localDatabase.lines2PuzzleDao().getUnlockedPuzzleIdList().contains(firstPuzzle)){
                    //First puzzle is open by default
                    localDatabase.lines2PuzzleDao().insertUnlockedPuzzle(
                        Lines2UnlockedPuzzleEntity(firstPuzzle)
                    )
                }
            }
        }
        // associateBy keeps the last level when ids repeat.
        val levelMap = levels.asSequence().associateBy { it.id }
        synchronized(this){
            levelByIdMap.putAll(levelMap)
        }
        // Emitted after the map is filled, so getLevel finds each level of the list.
        levelListSubject.onNext(levels)
    }

    val levelListObservable: Observable<List<LevelDto>> get() {
        return levelListSubject
    }

    @Synchronized
    fun getLevel(levelId: Long): LevelDto? {
        return levelByIdMap[levelId]
    }

}
