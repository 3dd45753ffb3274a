/*
 * Drives one puzzle screen for a single game type by exposing the game coordinator's streams to
 * the view, combined with ad, coin, feature-access and remote-config state, and by turning user
 * actions into analytics events plus coordinator calls. init must run before any member that reads
 * gameType or gameCoordinator, because both are lateinit and the getters build new Observables
 * from them on each access. State owned here is a set of subjects: one-shot close and go-home
 * events, a flag that swaps the ad button to a purchase button, the resumed flag and the
 * subscription-monetization flag. Subscriptions made in init or on purchase go into one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.oblatro.lines.gamecontainer

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.LevelNavigationInfo
import com.oblatro.lines.game.base.LevelProgress
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.BannerVisibility
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.ads.RewardedVideoResponse
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription
import com.oblatro.lines.gamedao.GameDao
import com.oblatro.lines.gamedao.GameDaoProvider
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.PurchaseResult
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator
import com.oblatro.lines.shop.OpenCoinShopDialogRequest
import com.oblatro.lines.utils.DialogFragmentWatcher

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * Only shared coordinators are injected; the per-game coordinator, catalog provider and DAO are
 * resolved from gameType inside init.
 */
class PuzzleFragmentViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  private val analytics: Analytics,
  private val adCoordinator: AdCoordinator,
  private val gameDaoProvider: GameDaoProvider,
  private val coinsCoordinator: CoinsCoordinator,
  private val purchaseCoordinator: PurchaseCoordinator,
  private val gameCoordinatorProvider: GameCoordinatorProvider,
  private val featureAccessCoordinator: FeatureAccessCoordinator,
  private val gameSuggestionDialogRequester: GameSuggestionDialogRequester,
  private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
  private val gameCatalogProviderProvider: GameCatalogProviderProvider,
  private val gameDescriptionProvider: GameDescriptionProvider,
  private val dialogFragmentWatcher: DialogFragmentWatcher,
  private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
  private val remoteConfig: RemoteConfig,
) : ViewModel() {
  /**
   * Guards init so a repeated call is ignored and the interstitial and reset subscriptions are
   * never added twice.
   */
  private val initCalled = AtomicBoolean()
  /**
   * Publish subjects do not replay, so a close or go-home event emitted before the view subscribes
   * is lost; toSerialized lets onNext arrive from several threads one at a time.
   */
  private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onGoHomeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  /**
   * Behavior subject starting at false, so a subscriber or blockingFirst always gets the current
   * value at once; true means the ad button should offer the ads-free purchase instead of a
   * rewarded video.
   */
  private val purchaseAdsFreeForcedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Starts false, so gameplayResumed stays false until resume is called.
   */
  private val resumedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Stays false until init reads remote config, so coin balance and navigation are shown before
   * that.
   */
  private val subscriptionMonetizationEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Reading this before init throws, which also affects every analytics call that looks up the
   * game description.
   */
  lateinit var gameType: String
  private lateinit var gameCoordinator: GameCoordinator
  private var gameCatalogProvider: GameCatalogProvider? = null
  private var gameDao: GameDao? = null
  private val compositeDisposable = CompositeDisposable()
  /**
   * Only ever set to true here and never reset, so it reports whether any interaction happened
   * during this ViewModel's life.
   */
  private var interacted: Boolean = false

  fun init(gameType: String) {
    // getAndSet is atomic, so only the first of two concurrent calls proceeds.
    if (initCalled.getAndSet(true)) return
    this.gameType = gameType
    gameCoordinator = gameCoordinatorProvider.get(gameType)
    gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
    gameDao = gameDaoProvider.get(gameType)
    adCoordinator.onInterstitialShownObservable.subscribe {
      // Force show buy ads button instead of watch ad for coins
      purchaseAdsFreeForcedSubject.onNext(true)
    }.also(compositeDisposable::add)
    // combineLatest emits each time either source emits once both have a value, but only while the
    // level complete screen is hidden; for example, moving from puzzle 5 to 6 with the screen
    // hidden clears the forced flag 600 ms later.
    Observable.combineLatest(gameCoordinator.currentPuzzleIdObservable.distinctUntilChanged(),
        gameCoordinator.levelCompleteInfoObservable.filter { !it.visible },
        BiFunction { _: Long, _: LevelCompleteInfo -> Unit })
        // Reset shortly after the puzzle changes while the level complete screen is hidden
        .delay(600L, TimeUnit.MILLISECONDS)
        .subscribe {
          // delay moves this onNext to another scheduler thread, which the serialized subject
          // tolerates.
          purchaseAdsFreeForcedSubject.onNext(false)
        }.also(compositeDisposable::add)

    // Read once per init; later remote config changes are not reflected until a new ViewModel is
    // initialised.
    subscriptionMonetizationEnabledSubject.onNext(
        remoteConfig.getBoolean("subscription_monetization_enabled"),
    )
  }

  override fun onCleared() {
    super.onCleared()
    // Stops the interstitial, reset and purchase subscriptions.
    compositeDisposable.dispose()
  }

  val tipsSupported
    get() = gameCoordinator.tipsSupported

  val levelColorSchemeObservable: Observable<LevelColorScheme>
    get() = gameCoordinator.levelColorSchemeObservable

  val coinCountObservable: Observable<Int>
    get() = coinsCoordinator.coinCountObservable

  /**
   * The coin balance is hidden exactly when subscription monetization is on.
   */
  val coinBalanceVisibleObservable: Observable<Boolean>
    get() = subscriptionMonetizationEnabledSubject.map { !it }

  val levelProgressObservable: Observable<LevelProgress>
    get() = gameCoordinator.levelProgressObservable

  /**
   * Each access builds a new combined stream, emitting after both sources have a value.
   */
  val hintObservable: Observable<String>
    get() = Observable.combineLatest(gameCoordinator.getCurrentLevelObservable(),
        gameCoordinator.hintObservable,
        BiFunction { currentLevel: Optional<LevelDescription>, hint: Optional<String> ->
          val isInTutorial = currentLevel.orElse(null)?.tutorial ?: false
          // A blank or missing hint falls back to the game's tutorial hint text only on tutorial
          // levels; for example, an empty hint on a non-tutorial level yields an empty string, on
          // a tutorial level the localized hint resource.
          hint.orElse("").ifBlank {
            if (isInTutorial) {
              context.getString(gameDescriptionProvider[gameType].hintResId)
            } else {
              ""
            }
          }
        })

  val currentLevelIdObservable: Observable<Long>
    get() {
      // Drops the placeholder id so the view only sees real levels; the action methods below read
      // the unfiltered stream instead.
      return gameCoordinator.currentLevelIdObservable.filter { it != GameCoordinator.NO_ID }
    }

  val currentPuzzleIdObservable: Observable<Long>
    get() {
      return gameCoordinator.currentPuzzleIdObservable.filter { it != GameCoordinator.NO_ID }
    }

  val currentPuzzleInfoObservable: Observable<CurrentPuzzleInfo>
    get() {
      return gameCoordinator.currentPuzzleInfoObservable
    }

  val onClearSolutionObservable: Observable<Unit>
    get() = gameCoordinator.onClearSolutionObservable

  val onShowTipObservable: Observable<Unit>
    get() = gameCoordinator.onShowTipObservable

  val onPuzzleNavigationClickObservable: Observable<Unit>
    get() = gameCoordinator.onPuzzleNavigationClickObservable

  /**
   * Navigation is shown only when the coordinator allows it and subscription monetization is off;
   * e.g. visible true with monetization true gives false.
   */
  val navigationVisibleObservable: Observable<Boolean>
    get() = Observable.combineLatest(
        gameCoordinator.navigationVisibleObservable,
        subscriptionMonetizationEnabledSubject,
        BiFunction { navigationVisible: Boolean, subscriptionMonetizationEnabled: Boolean ->
          navigationVisible && !subscriptionMonetizationEnabled
        }
    )

  val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
    get() = gameCoordinator.levelNavigationInfoObservable

  val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
    get() = gameCoordinator.levelCompleteInfoObservable

  val onLastPuzzleSolvedObservable: Observable<Unit>
    get() = gameCoordinator.onLastPuzzleSolvedObservable

  val onCloseObservable: Observable<Unit>
    get() = onCloseSubject

  val onGoHomeObservable: Observable<Unit>
    get() {
      return onGoHomeSubject
    }

  val onRewardedVideoResponseObservable: Observable<RewardedVideoResponse>
    get() = adCoordinator.onRewardedVideoResponseObservable

  val unlockAllEnabledObservable: Observable<Boolean>
    get() = featureAccessCoordinator.getUnlockAllEnabledObservable()

  val purchaseAdsFreeForcedObservable: Observable<Boolean>
    get() {
      return purchaseAdsFreeForcedSubject
    }

  val bannerVisibleObservable: Observable<BannerVisibility>
    get() = Observable.combineLatest(featureAccessCoordinator.getAdsDisabledObservable(),
        gameCoordinator.levelCompleteInfoObservable,
        BiFunction { adsDisabled: Boolean, levelCompleteInfo: LevelCompleteInfo ->
          when {
            // The level complete screen wins over the ads setting: with it visible the result is
            // LAYOUT_INVISIBLE even when ads are disabled.
            levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
            adsDisabled -> BannerVisibility.BANNER_GONE
            else -> BannerVisibility.BANNER_VISIBLE
          }
        })

  /**
   * Emits true while resumed, no dialog fragment is started and the level complete screen is hidden
   */
  val gameplayResumed: Observable<Boolean>
    get() {
      // Emits nothing until all three sources have a value; distinctUntilChanged suppresses
      // repeats, so the view sees only transitions.
      return Observable.combineLatest(
          resumedSubject,
          dialogFragmentWatcher.anyDialogFragmentStartedObservable,
          gameCoordinator.levelCompleteInfoObservable,
          Function3 { resumed: Boolean, anyDialogFragmentStarted: Boolean, levelCompleteInfo: LevelCompleteInfo ->
            resumed && !anyDialogFragmentStarted && !levelCompleteInfo.visible
          },
      ).distinctUntilChanged()
    }

  fun close() {
    // blockingFirst blocks the calling thread until each coordinator stream emits; these are
    // unfiltered, so NO_ID can be logged.
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    // Position is zero-based and the logged label one-based: position 0 is logged as sublevel 1.
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    analytics.log("tap_back_game",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId,
        "interacted" to interacted
    )
    // The game suggestion dialog is requested before the close event, so the request is already
    // made when the view reacts to closing.
    gameSuggestionDialogRequester.requestGameSuggestionDialogOnPuzzleClose(gameType, levelId)
    onCloseSubject.onNext(Unit)
  }

  fun openShop() {
    // Both request arguments are left null for a plain open from the puzzle screen.
    openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(null, null))
  }

  fun resume() {
    resumedSubject.onNext(true)
  }

  fun pause() {
    resumedSubject.onNext(false)
  }

  fun openPreviousPuzzle() {
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    analytics.log("tap_previous_sublevel",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId,
        "coins_amount" to coinCount
    )
    // Clears the forced purchase mode before moving, so the next puzzle starts with the watch-ad
    // button.
    purchaseAdsFreeForcedSubject.onNext(false)
    gameCoordinator.openPrevPuzzle()
  }

  fun showTip() {
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    analytics.log("tap_view_hint_sublevel",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId,
        "coins_amount" to coinCount
    )
    gameCoordinator.showTip()
  }

  fun openNextPuzzle() {
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    analytics.log("tap_next_sublevel",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId,
        "coins_amount" to coinCount
    )
    purchaseAdsFreeForcedSubject.onNext(false)
    gameCoordinator.openNextPuzzle()
  }

  fun restartLevel() {
    analytics.log("tap_replay_result",
        "game" to gameDescriptionProvider[gameType].analyticsGameName
    )
    gameCoordinator.restartLevel()
  }

  fun openNextLevel(levelId: Long, puzzleId: Long) {
    analytics.log("tap_next_result",
        "game" to gameDescriptionProvider[gameType].analyticsGameName
    )
    gameCoordinator.openNextLevel(levelId, puzzleId)
  }

  fun goHome() {
    analytics.log("tap_go_home",
        "game" to gameDescriptionProvider[gameType].analyticsGameName
    )
    onGoHomeSubject.onNext(Unit)
  }

  fun logPlayScreenOpen() {
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    analytics.log("game_open",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId
    )
  }

  fun onAdButtonClick(activity: Activity) {
    // The subject always holds a value, so this returns immediately with the current mode.
    if (purchaseAdsFreeForcedSubject.blockingFirst()) {
      purchaseAdsFree(activity)
    } else {
      watchAdForCoinsReward()
    }
  }

  private fun purchaseAdsFree(activity: Activity) {
    purchaseCoordinator.purchaseSingle(
        activity,
        ADS_FREE_SKU,
        "ads_free_button")
    .subscribe { result: PurchaseResult?, _: Throwable? ->
      if (result?.success == true) {
        purchaseAdsFreeForcedSubject.onNext(false)
      }
    }
    .also(compositeDisposable::add)
  }

  private fun watchAdForCoinsReward() {
    val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
    val puzzleLabel = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
    val coinCount = coinsCoordinator.getCoinCount()
    analytics.log("tap_view_ad_sublevel",
        "game" to gameDescriptionProvider[gameType].analyticsGameName,
        "level" to levelId,
        "sublevel" to puzzleLabel,
        "id" to puzzleId,
        "coins_amount" to coinCount
    )
    // Requests a coin reward from a rewarded video; the granted result arrives via
    // onRewardedVideoResponseObservable.
    adCoordinator.requestRewardedVideo(RewardedVideoRequest(
        AdReward("COINS"),
        "rewarded_adcoin_sublevel"))
  }

  fun onInteracted() {
    interacted = true
  }

  /**
   * INTERMEDIATE sets intermediate, INVISIBLE sets invisible, and any other type leaves both
   * false, making the feedback final and shown.
   */
  fun onPuzzleSuccess(feedbackType: FeedbackType) {
    onPuzzleFeedback(PuzzleFeedback(PuzzleFeedback.Type.SUCCESS,
        intermediate = feedbackType == FeedbackType.INTERMEDIATE,
        invisible = feedbackType == FeedbackType.INVISIBLE))
  }

  fun onPuzzleFailure(feedbackType: FeedbackType) {
    onPuzzleFeedback(PuzzleFeedback(PuzzleFeedback.Type.FAILURE,
        intermediate = feedbackType == FeedbackType.INTERMEDIATE,
        invisible = feedbackType == FeedbackType.INVISIBLE))
  }

  /**
   * Every failure increments the failure count, intermediate ones included. Intermediate feedback
   * only shows a message and does not report success or failure to the coordinator. A final
   * success is reported without a message here. A final failure shows a message unless invisible
   * and is then reported; for example, FAILURE with INVISIBLE increments the count, shows nothing
   * and calls onPuzzleFailure.
   */
  private fun onPuzzleFeedback(feedback: PuzzleFeedback) {
    if (!feedback.isSuccess) {
      gameCoordinator.incrementFailureCount()
    }
    if (feedback.intermediate) {
      puzzleFeedbackCoordinator.showPuzzleFeedback(feedback.type)
    } else if (feedback.isSuccess) {
      gameCoordinator.onPuzzleSuccess()
    } else {
      if (!feedback.invisible) {
        puzzleFeedbackCoordinator.showPuzzleFeedback(feedback.type)
      }
      gameCoordinator.onPuzzleFailure()
    }
  }

  fun showHint(hint: String?) {
    // Null, empty or whitespace-only hints hide the hint rather than showing an empty one.
    if (!hint.isNullOrBlank()) {
      gameCoordinator.showHint(hint)
    } else {
      gameCoordinator.hideHint()
    }
  }

  fun onPuzzleReadyToInteract(ready: Boolean) {
    gameCoordinator.onPuzzleReadyToInteract(ready)
  }

  fun setTipEnabled(enabled: Boolean) {
    gameCoordinator.setTipEnabled(enabled)
  }

  fun requestRewardedVideo(request: RewardedVideoRequest) {
    // Passes the caller's request through unchanged, with no analytics event, unlike
    // watchAdForCoinsReward.
    adCoordinator.requestRewardedVideo(request)
  }

  companion object {
    /**
     * Product identifier passed to the purchase coordinator for the ads-free purchase.
     */
    private const val ADS_FREE_SKU = "com.lines.inapp"
  }
}
