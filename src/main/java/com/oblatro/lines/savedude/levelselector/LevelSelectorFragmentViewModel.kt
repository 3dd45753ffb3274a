/*
 * Builds the level selector's list by combining the level catalog with the database's unlocked
 * level ids and solved puzzle ids. It republishes that list through a subject that starts with an
 * empty list. init must run before levelListObservable carries real levels. Repeated init calls
 * are ignored, and onCleared disposes the combined subscription. Each user action logs an
 * analytics event and may emit on one of three subjects that signal navigation.
 */
package com.oblatro.lines.savedude.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.savedude.SaveDudeCoordinator
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider
import com.oblatro.lines.savedude.database.SaveDudeDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
  private val levelProvider: SaveDudeCatalogProvider,
  private val saveDudeDatabase: SaveDudeDatabase,
  private val saveDudeCoordinator: SaveDudeCoordinator,
  private val analytics: Analytics,
  private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

  private var initCalled = false

  @Synchronized fun init() {
    if (initCalled) return
    initCalled = true

    val levelListObservable = levelProvider.levelListObservable
    val unlockedLevelIdListObservable = saveDudeDatabase.levelDao().getUnlockedLevelIdListObservable()
    val solvedPuzzleIdListObservable = saveDudeDatabase.puzzleDao().getSolvedPuzzleIdListObservable()

    // combineLatest waits until each of the three sources has emitted once, then rebuilds the
    // whole list whenever any one of them changes.
    monitorLevelListDisposable = Observable.combineLatest(
      levelListObservable,
      unlockedLevelIdListObservable,
      solvedPuzzleIdListObservable,
      { levelList, unlockedLevelIdList, solvedPuzzleIdList ->
        levelList.asSequence().map {
          // Only ids belonging to this level are counted: puzzles [4, 5, 6] with solved [5, 9]
          // give 1.
          val puzzleSolvedCount = it.puzzleIdList.count { puzzleId -> puzzleId in solvedPuzzleIdList }
          val locked = it.id !in unlockedLevelIdList
          // A level with no puzzles gets puzzleTotalCount 0 and falls back to firstPuzzleId 1.
          Level(
            id = it.id,
            name = it.name,
            mainColor = it.colorScheme.mainColor,
            shadowColor = it.colorScheme.shadowColor,
            figureColor = it.colorScheme.figureColor,
            bg1Color = it.colorScheme.bg1Color,
            bg2Color = it.colorScheme.bg2Color,
            locked = locked,
            puzzleSolvedCount = puzzleSolvedCount,
            puzzleTotalCount = it.puzzleIdList.size,
            firstPuzzleId = it.puzzleIdList.firstOrNull() ?: 1
          )
        }.toList()
      }
    ).observeOn(Schedulers.computation()).subscribe { levelListSubject.onNext(it) }
  }

  /**
   * BehaviorSubject replays the latest list to each new subscriber, so a re-created view gets the
   * current state at once; toSerialized allows onNext from different threads.
   */
  private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(emptyList<Level>()).toSerialized()
  val levelListObservable: Observable<List<Level>>
    get() = levelListSubject

  /**
   * A PublishSubject keeps no history, so an event emitted while nothing subscribes is lost.
   */
  private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  val onCloseObservable: Observable<Unit>
    get() = onCloseSubject

  private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  val onOpenPuzzleSelectorObservable: Observable<Unit>
    get() = onOpenPuzzleSelectorSubject

  private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  val onOpenPuzzleObservable: Observable<Unit>
    get() = onOpenPuzzleSubject

  private var monitorLevelListDisposable: Disposable? = null

  override fun onCleared() {
    super.onCleared()
    monitorLevelListDisposable?.dispose()
  }

  /**
   * The banner is visible exactly when ads are not disabled.
   */
  val bannerVisibleObservable: Observable<Boolean>
    get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

  fun logScreenOpen() {
    analytics.log(
      "view_levels",
      "game" to "dude",
      "progress" to saveDudeCoordinator.completePuzzleCount
    )
  }

  fun close() {
    analytics.log(
      "tap_back_levels",
      "game" to "dude"
    )
    onCloseSubject.onNext(Unit)
  }

  fun openLevel(level: Level) {
    analytics.log(
      "tap_level",
      "game" to "dude",
      "level" to level.id,
      "locked" to level.locked
    )
    // A locked level's tap is still logged above, but it opens nothing.
    if (level.locked) return
    saveDudeCoordinator.openLevel(level.id)
    // With nothing solved yet, go straight to the level's first puzzle
    when (level.puzzleSolvedCount) {
      0 -> {
        saveDudeCoordinator.openPuzzle(level.firstPuzzleId)
        onOpenPuzzleSubject.onNext(Unit)
      }
      else -> onOpenPuzzleSelectorSubject.onNext(Unit)
    }
  }
}
