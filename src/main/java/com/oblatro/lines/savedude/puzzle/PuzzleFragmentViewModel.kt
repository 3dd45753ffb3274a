/*
 * Backs the save-dude puzzle screen by passing level, progress, navigation, coin and result
 * streams from the coordinators through to the view, and by turning taps into analytics events
 * followed by coordinator calls. init subscribes once to two coordinator streams: one records the
 * first interaction, the other tracks whether the level-complete info is visible. onCleared
 * disposes both subscriptions. Close and go-home taps are emitted on subjects that the view
 * observes. Most tap handlers read the current level, puzzle and position with blockingFirst, so
 * the calling thread waits until each of those streams has emitted a value.
 */
package com.oblatro.lines.savedude.puzzle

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
import com.oblatro.lines.savedude.SaveDudeCoordinator
import com.oblatro.lines.savedude.catalog.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
  private val saveDudeCoordinator: SaveDudeCoordinator,
  private val coinsCoordinator: CoinsCoordinator,
  private val analytics: Analytics,
  private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
  private val rateAppRequestCoordinator: RateAppRequestCoordinator,
  private val featureAccessCoordinator: FeatureAccessCoordinator,
  private val gameSuggestionCoordinator: GameSuggestionCoordinator
) : ViewModel() {

  /**
   * Guards init so that repeated calls do not add a second pair of subscriptions.
   */
  private var initCalled = false
  /**
   * Becomes true on the first interaction emission and is never reset; it is sent with the
   * tap_back_game event.
   */
  private var interacted = false
  private var monitorInteractedDisposable: Disposable? = null
  private var monitorLevelCompleteInfoDisposable: Disposable? = null
  /**
   * Serialized so that onNext calls from different threads are delivered to observers one at a
   * time.
   */
  private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
  private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()
  /**
   * Mirrors the visible flag of the latest level-complete info. openNextLevel reads and clears it.
   * It is atomic because a subscription callback writes it and tap handlers read it.
   */
  private val rateAppAllowed = AtomicBoolean(false)

  fun init() {
    if (initCalled) {
      return
    }
    initCalled = true

    // take(1) ends this subscription after the first interaction, so the flag is set once and
    // stays set.
    monitorInteractedDisposable = saveDudeCoordinator.onInteractedObservable.take(1).subscribe {
      interacted = true
    }
    // Each emission overwrites the flag, so a hidden result withdraws the rate-app offer.
    monitorLevelCompleteInfoDisposable =
      saveDudeCoordinator.levelCompleteInfoObservable.subscribe { info ->
        rateAppAllowed.set(info.visible)
      }
  }

  override fun onCleared() {
    super.onCleared()
    monitorInteractedDisposable?.dispose()
    monitorLevelCompleteInfoDisposable?.dispose()
  }

  val currentPuzzleIdObservable: Observable<Long>
    get() = saveDudeCoordinator.currentPuzzleIdObservable

  val currentLevelObservable: Observable<Optional<LevelDto>>
    get() = saveDudeCoordinator.getCurrentLevelObservable()

  val levelProgressObservable: Observable<LevelProgress>
    get() = saveDudeCoordinator.levelProgressObservable

  val navigationVisibleObservable: Observable<Boolean>
    get() = saveDudeCoordinator.navigationVisibleObservable

  val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
    get() = saveDudeCoordinator.levelNavigationInfoObservable

  /**
   * Each access builds a new combined stream, and it emits only after both sources have emitted at
   * least once. A visible result wins over the ad state. For example, adsDisabled=true with
   * visible=true gives LAYOUT_INVISIBLE, while adsDisabled=true with visible=false gives
   * BANNER_GONE.
   */
  val bannerVisibleObservable: Observable<BannerVisibility>
    get() {
      val adsDisabledObservable = featureAccessCoordinator.adsDisabledObservable
      val levelCompleteInfoObservable = saveDudeCoordinator.levelCompleteInfoObservable

      return Observable.combineLatest(
        adsDisabledObservable,
        levelCompleteInfoObservable,
        BiFunction<Boolean, LevelCompleteInfo, BannerVisibility> { adsDisabled, levelCompleteInfo ->
          when {
            levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
            adsDisabled -> BannerVisibility.BANNER_GONE
            else -> BannerVisibility.BANNER_VISIBLE
          }
        }
      )
    }

  val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
    get() = saveDudeCoordinator.levelCompleteInfoObservable

  val onCloseObservable: Observable<Unit>
    get() = onCloseSubject

  val onGoHomeObservable: Observable<Unit>
    get() = onGoHomeSubject

  val coinCountObservable: Observable<Int>
    get() = coinsCoordinator.getCoinCountObservable()

  val onCoinsAddedObservable: Observable<Int>
    get() = coinsCoordinator.getOnCoinsAddedObservable()

  val onPuzzleSuccessObservable: Observable<Int>
    get() = saveDudeCoordinator.onPuzzleSuccessObservable

  val onPuzzleFailureObservable: Observable<Unit>
    get() = saveDudeCoordinator.onPuzzleFailureObservable

  fun logPlayScreenOpen() {
    val level = saveDudeCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzle = saveDudeCoordinator.currentPuzzleIdObservable.blockingFirst()
    // The position is zero-based and is logged one-based, so position 0 is reported as sublevel 1.
    val sublevel = saveDudeCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

    analytics.log(
      "view_game",
      "game" to "dude",
      "level" to level,
      "sublevel" to sublevel,
      "id" to puzzle
    )
  }

  fun close() {
    val level = saveDudeCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzle = saveDudeCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = saveDudeCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

    analytics.log(
      "tap_back_game",
      "game" to "dude",
      "level" to level,
      "sublevel" to sublevel,
      "id" to puzzle,
      "interacted" to interacted
    )
    // The suggestion is requested before the close is emitted, using the level id read above.
    gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.SAVE_DUDE, level)

    onCloseSubject.onNext(Unit)
  }

  fun openPreviousPuzzle() {
    val level = saveDudeCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzle = saveDudeCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = saveDudeCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    // The coin count is read synchronously from the coordinator rather than from its stream.
    val coins = coinsCoordinator.getCoinCount()

    analytics.log(
      "tap_previous_sublevel",
      "game" to "dude",
      "level" to level,
      "sublevel" to sublevel,
      "id" to puzzle,
      "coins_amount" to coins
    )

    saveDudeCoordinator.openPrevPuzzle()
  }

  fun openNextPuzzle() {
    val level = saveDudeCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzle = saveDudeCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = saveDudeCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coins = coinsCoordinator.getCoinCount()

    analytics.log(
      "tap_next_sublevel",
      "game" to "dude",
      "level" to level,
      "sublevel" to sublevel,
      "id" to puzzle,
      "coins_amount" to coins
    )

    saveDudeCoordinator.openNextPuzzle()
  }

  fun restartLevel() {
    analytics.log(
      "tap_replay_result",
      "game" to "dude"
    )
    saveDudeCoordinator.restartLevel()
  }

  fun openNextLevel(levelId: Long, puzzleId: Long) {
    // Leaving level 3 from the result screen offers the rate-app dialog instead of advancing
    if (rateAppAllowed.get() && levelId == 3L) {
      // When the dialog opens, the flag is cleared and the method returns without logging or
      // advancing. A later visible result can set the flag again. When the dialog does not open,
      // the normal advance below runs.
      if (rateAppRequestCoordinator.openRateAppDialog()) {
        rateAppAllowed.set(false)
        return
      }
    }
    analytics.log(
      "tap_next_result",
      "game" to "dude"
    )

    saveDudeCoordinator.openNextLevel(levelId, puzzleId)
  }

  fun goHome() {
    analytics.log(
      "tap_go_home",
      "game" to "dude"
    )
    // Only logs and emits; the actual navigation is left to observers of onGoHomeObservable.
    onGoHomeSubject.onNext(Unit)
  }

  fun watchAdForCoinsReward() {
    val level = saveDudeCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzle = saveDudeCoordinator.currentPuzzleIdObservable.blockingFirst()
    val sublevel = saveDudeCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coins = coinsCoordinator.getCoinCount()

    analytics.log(
      "tap_view_ad_sublevel",
      "game" to "dude",
      "level" to level,
      "sublevel" to sublevel,
      "id" to puzzle,
      "coins_amount" to coins
    )

    // Requests a rewarded video with a coin reward under the given placement name. Granting the
    // coins is left to the rewarded-video coordinator.
    rewardedVideoRequestCoordinator.requestRewardedVideo(
      RewardedVideoRequest(
        AdRewardType.COINS,
        "rewarded_adcoin_sublevel"
      )
    )
  }
}
