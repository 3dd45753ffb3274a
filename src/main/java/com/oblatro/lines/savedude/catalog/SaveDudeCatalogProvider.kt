/*
 * Loads the level catalog from an asset json once, on an io thread, then publishes it through an
 * observable and an id lookup. Until the load finishes, subscribers get an empty list and getLevel
 * returns null. The load also records the first level and its first puzzle as unlocked.
 */
package com.oblatro.lines.savedude.catalog

import android.content.Context

import com.google.gson.Gson
import com.oblatro.lines.savedude.database.SaveDudeDatabase
import com.oblatro.lines.savedude.database.UnlockedLevelEntity
import com.oblatro.lines.savedude.database.UnlockedPuzzleEntity

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveDudeCatalogProvider @Inject constructor(
	@ApplicationContext private val context: Context,
	private val gson: Gson,
	private val saveDudeDatabase: SaveDudeDatabase
) {
	/**
	 * Read and written under the instance lock, so repeated init calls start only one background
	 * load.
	 */
	private var initCalled = false

	/**
	 * Replays the latest list to each new subscriber, starting with an empty one; toSerialized
	 * allows onNext from the io thread.
	 */
	private val levelListSubject: Subject<List<LevelDto>> = BehaviorSubject.createDefault<List<LevelDto>>(listOf()).toSerialized()

	private val levelByIdMap: MutableMap<Long, LevelDto> = mutableMapOf()

	@Synchronized
	fun init() {
		if (this.initCalled) return
		this.initCalled = true

		Schedulers.io().scheduleDirect {
			loadLevels()
		}
	}

	private fun loadLevels() {
		// The use block closes the reader even if parsing throws; any exception ends the load, so
		// the subject keeps its empty list.
		val catalogDto = InputStreamReader(context.assets.open(CATALOG_FILE_NAME)).use { reader ->
			gson.fromJson<CatalogDto>(reader, CatalogDto::class.java)
		}

		// Unlock first level and first puzzle in it.
		if (catalogDto.levels.isNotEmpty()) {
			val firstLevelDto = catalogDto.levels[0]

			// Unlock first level.
			if (firstLevelDto.id !in saveDudeDatabase.levelDao().getUnlockedLevelIdList()) {
				saveDudeDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(firstLevelDto.id))
			}

			// Unlock first puzzle in the first level.
			if (firstLevelDto.puzzleIdList.isNotEmpty()) {
				val firstPuzzleId = firstLevelDto.puzzleIdList[0]

				if (firstPuzzleId !in saveDudeDatabase.puzzleDao().getUnlockedPuzzleIdList()) {
					saveDudeDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(firstPuzzleId))
				}
			}
		}

		// Fill map.
		val newMap = mutableMapOf<Long, LevelDto>()
		// When two levels share an id, the later one in catalog order wins.
		catalogDto.levels.asSequence().forEach { newMap[it.id] = it }

		// Filled under the same lock getLevel takes, so lookups never see a half-filled map.
		synchronized(this) {
			this.levelByIdMap.putAll(newMap)
		}

		// Notify subscribers with the final value.
		levelListSubject.onNext(catalogDto.levels)
	}

	val levelListObservable: Observable<List<LevelDto>> get() {
		return levelListSubject
	}

	@Synchronized
	fun getLevel(levelId: Long): LevelDto? {
		return levelByIdMap[levelId]
	}

	private companion object {
		private const val CATALOG_FILE_NAME = "save_dude/catalog.json"
	}
}
