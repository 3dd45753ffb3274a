/*
 * Backs the sequence puzzle screen: it passes board, level, progress, coin and banner streams from
 * the coordinators to the view, and turns user actions into coordinator calls, most of them
 * preceded by an analytics event. Close, go-home and how-to-play requests are pushed through its
 * own subjects rather than the coordinators. init() must run before openNextLevel can show the
 * rate-app dialog, because only init's subscription sets rateAppAllowed; that subscription is
 * disposed in onCleared. Most action methods read the current level, puzzle and progress with
 * blockingFirst, so they block the calling thread until each stream has a value.
 */
package com.oblatro.lines.sequence.puzzle

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.AdRewardType
import com.oblatro.lines.Analytics
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameSuggestionCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.RateAppRequestCoordinator
import com.oblatro.lines.RewardedVideoRequest
import com.oblatro.lines.RewardedVideoRequestCoordinator
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.engine.puzzle.Board
import com.oblatro.lines.sequence.engine.puzzle.KeyBoard
import com.oblatro.lines.sequence.level.LevelColorScheme
import com.oblatro.lines.sequence.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * All state lives in the injected coordinators except the interaction flag, the rate-app flag and
 * the three navigation subjects below.
 */
class PuzzleFragmentViewModel @Inject constructor(private val sequenceCoordinator: SequenceCoordinator,
                                                  private val coinsCoordinator: CoinsCoordinator,
                                                  private val analytics: Analytics,
                                                  private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
                                                  private val rateAppRequestCoordinator: RateAppRequestCoordinator,
                                                  private val featureAccessCoordinator: FeatureAccessCoordinator,
                                                  private val gameSuggestionCoordinator: GameSuggestionCoordinator) : ViewModel() {

  /**
   * Set once by init so that later calls return early instead of opening a second subscription.
   */
  private var initCalled = false

  /**
   * Becomes true on the first touch and is never reset here; close reports it as the "interacted"
   * field.
   */
  private var interacted = false

  /**
   * Stays null until init runs; kept only so onCleared can dispose it.
   */
  private var monitorLevelCompleteInfoDisposable: Disposable? = null

  /**
   * Serialized so onNext calls from different threads reach subscribers one at a time; as a
   * PublishSubject it does not replay, so a view subscribing after close() misses that event.
   */
  private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()

  private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()

  private val onShowHowToPlaySubject = PublishSubject.create<Unit>().toSerialized()

  /**
   * Written on whatever thread the level-complete stream emits on and read or cleared in
   * openNextLevel, hence atomic.
   */
  private val rateAppAllowed = AtomicBoolean(false)

  @Synchronized
  fun init() {
    if (initCalled) {
      return
    }
    initCalled = true

    // Each emission overwrites the flag, so it follows whether the level-complete panel is
    // currently shown.
    monitorLevelCompleteInfoDisposable = sequenceCoordinator.levelCompleteInfoObservable
            .subscribe { levelCompleteInfo ->
              rateAppAllowed.set(levelCompleteInfo.visible)
            }
  }

  override fun onCleared() {
    super.onCleared()
    // The safe call skips disposal when init never ran.
    monitorLevelCompleteInfoDisposable?.dispose()
  }

  fun resume() = sequenceCoordinator.resume()

  fun pause() = sequenceCoordinator.pause()

  /**
   * These getters are not cached: each read returns whatever the coordinator exposes at that
   * moment.
   */
  val currentLevelObservable: Observable<Optional<LevelDto>> get() {
    return sequenceCoordinator.currentLevelObservable
  }

  val levelProgressObservable: Observable<LevelProgress> get() {
    return sequenceCoordinator.levelProgressObservable
  }

  val boardObservable: Observable<Board> get() {
    return sequenceCoordinator.boardObservable
  }

  val keyBoardObservable: Observable<KeyBoard> get() {
    return sequenceCoordinator.keyBoardObservable
  }

  val navigationVisibleObservable: Observable<Boolean> get() {
    return sequenceCoordinator.navigationVisibleObservable
  }

  val demoModeObservable: Observable<Boolean> get() {
    return sequenceCoordinator.demoModeObservable
  }

  val onLastPuzzleSolvedObservable: Observable<Unit> get() {
    return sequenceCoordinator.onLastPuzzleSolvedObservable
  }

  val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
    return sequenceCoordinator.levelNavigationInfoObservable
  }

  val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() {
    return sequenceCoordinator.levelCompleteInfoObservable
  }

  val onCloseObservable: Observable<Unit> get() {
    return onCloseSubject
  }

  val onGoHomeObservable: Observable<Unit> get() {
    return onGoHomeSubject
  }

  val onShowHowToPlayObservable: Observable<Unit> get() {
    return onShowHowToPlaySubject
  }

  val onPuzzleSuccessObservable: Observable<Int> get() {
    return sequenceCoordinator.onPuzzleSuccessObservable
  }

  val onPuzzleFailureObservable: Observable<Unit> get() {
    return sequenceCoordinator.onPuzzleFailureObservable
  }

  val onKeyViewShowObservable: Observable<Boolean> get() {
    return sequenceCoordinator.onKeyViewShowObservable
  }

  val coinCountObservable: Observable<Int> get() {
    return coinsCoordinator.getCoinCountObservable()
  }

  val onCoinsAddedObservable: Observable<Int> get() {
    return coinsCoordinator.getOnCoinsAddedObservable()
  }

  val bannerVisibleObservable: Observable<BannerVisibility> get() {
    // combineLatest emits only after both sources have emitted once. A visible level-complete
    // panel takes precedence over the ads setting: noAds=true with a visible panel gives
    // LAYOUT_INVISIBLE, and noAds=true with a hidden panel gives BANNER_GONE.
    return Observable.combineLatest(
            featureAccessCoordinator.adsDisabledObservable,
            sequenceCoordinator.levelCompleteInfoObservable,
            BiFunction { noAds, levelCompleteInfo ->
              when {
                levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                noAds -> BannerVisibility.BANNER_GONE
                else -> BannerVisibility.BANNER_VISIBLE
              }
            })
  }

  fun close() {
    // blockingFirst waits until the coordinator stream has a value, so calling this before the
    // level loads blocks the caller.
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    // The stored position is zero-based; position 0 is logged as sublevel 1.
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val event = if (sequenceCoordinator.getIsDemoMode()) "tap_back_demo_game" else "tap_back_game"
    analytics.log(event,
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "interacted" to interacted
    )

    // The suggestion request is made before the close event, so it is already queued when the view
    // reacts to closing.
    gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.SEQUENCE, levelId)

    onCloseSubject.onNext(Unit)
  }

  fun onPuzzleMotionEvent(e: MotionEvent) {
    // Marked before forwarding, so the close event counts a touch even if the coordinator ignores
    // it.
    interacted = true

    sequenceCoordinator.onPuzzleMotionEvent(e)
  }

  fun openPreviousPuzzle() {
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    // Unlike close, the sublevel navigation, tip and ad events also carry the current coin
    // balance.
    val coinCount = coinsCoordinator.getCoinCount()
    val event = if (sequenceCoordinator.getIsDemoMode()) "tap_previous_demo_sublevel" else "tap_previous_sublevel"
    analytics.log(event,
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinCount
    )
    // Logging comes first, so the event describes the puzzle being left, not the one opened.
    sequenceCoordinator.openPrevPuzzle()
  }

  fun showTip() {
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    val event = if (sequenceCoordinator.getIsDemoMode()) "tap_view_hint_demo_sublevel" else "tap_view_hint_sublevel"
    analytics.log(event,
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinCount
    )
    // Only the request is forwarded here; any coin cost or checks are left to the coordinator.
    sequenceCoordinator.showTip()
  }

  fun openNextPuzzle() {
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    val event = if (sequenceCoordinator.getIsDemoMode()) "tap_next_demo_sublevel" else "tap_next_sublevel"
    analytics.log(event,
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinCount
    )
    sequenceCoordinator.openNextPuzzle()
  }

  fun restartLevel() {
    // Restart and next-level events carry only the game name, without level or puzzle ids.
    analytics.log("tap_replay_result", "game" to "sequence")
    sequenceCoordinator.restartLevel()
  }

  fun openNextLevel(levelId: Long, puzzleId: Long) {
    // After level 2 is completed, the rate-app dialog takes the place of moving on once
    if (rateAppAllowed.get() && levelId == 2L && rateAppRequestCoordinator.openRateAppDialog()) {
      // Clearing the flag lets the next tap move on, unless a later visible emission from init's
      // subscription sets it again.
      rateAppAllowed.set(false)
      return
    }

    analytics.log("tap_next_result", "game" to "sequence")
    sequenceCoordinator.openNextLevel(levelId, puzzleId)
  }

  fun goHome() {
    analytics.log("tap_go_home", "game" to "sequence")
    // The view handles navigation from this event; no coordinator call is made here.
    onGoHomeSubject.onNext(Unit)
  }

  fun logPlayScreenOpen() {
    // Unlike the tap handlers, this screen-view event has neither coin count nor interaction flag.
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val event = if (sequenceCoordinator.getIsDemoMode()) "view_demo_game" else "view_game"
    analytics.log(event,
        "game" to "sequence",
        "level" to levelId,
        "sublevel" to sublevel,
        "id" to puzzleId)
  }

  fun showHowToPlay() {
    // No analytics are logged for opening the instructions.
    onShowHowToPlaySubject.onNext(Unit)
  }

  fun setupColorScheme(colorScheme: LevelColorScheme) {
    // Passed straight through; the coordinator applies the level's colours.
    sequenceCoordinator.setupColorScheme(colorScheme)
  }

  fun watchAdForCoinsReward() {
    val levelId = sequenceCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = sequenceCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = sequenceCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    val event = if (sequenceCoordinator.getIsDemoMode()) "tap_view_ad_demo_sublevel" else "tap_view_ad_sublevel"
    analytics.log(event,
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinCount
    )
    // The reward type and placement name go with the request; granting coins is left to the
    // rewarded-video coordinator.
    rewardedVideoRequestCoordinator.requestRewardedVideo(RewardedVideoRequest(AdRewardType.COINS, "rewarded_adcoin_sublevel"))
  }
}
