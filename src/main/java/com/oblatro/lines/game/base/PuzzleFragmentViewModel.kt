/*
 * Connects the puzzle screen to the per-game coordinators chosen by `init`, and turns UI actions
 * into analytics events and coordinator calls. Most properties pass coordinator streams through
 * unchanged or combine several of them into display state: title, hint, banner visibility and
 * whether gameplay is running. Action methods read the current level, puzzle and progress with
 * `blockingFirst`, log an event, and then delegate. The shared flag `purchaseAdsFreeForcedSubject`
 * becomes true after an interstitial ad. It returns to false on a puzzle change, on manual
 * navigation or on the purchase callback, and it decides what the ad button does. `init` must run
 * before any other member that touches the lateinit fields, or that access throws.
 */
package com.oblatro.lines.game.base

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.BannerVisibility
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import com.oblatro.lines.utils.DialogFragmentWatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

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
    private val dialogFragmentWatcher: DialogFragmentWatcher
) : ViewModel() {

    /**
     * Set only by the first `init` call; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var gameType: GameType

    private lateinit var gameCoordinator: GameCoordinator
    private lateinit var gameCatalogProvider: GameCatalogProvider
    private lateinit var gameDao: GameDao

    /**
     * Makes `init` one-shot: a second call, even with a different `GameType`, returns without
     * rebinding the coordinators.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * One-way flag set by `onInteracted` and never reset; it is only reported in the
     * `tap_back_game` event from `close`.
     */
    private var interacted = false

    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()  // Event - no value

    private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()  // Event - no value

    /**
     * Starts as false so `blockingFirst` in `onAdButtonClick` returns at once with the latest
     * value. It is serialized because `onNext` arrives from ad callbacks, the delayed
     * puzzle-change stream, UI actions and the purchase callback, which may be on different
     * threads.
     */
    private val purchaseAdsFreeForcedSubject =
        BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Defaults to false, so `gameplayResumed` stays false until `resume` is called.
     */
    private val resumedSubject = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Both subscriptions are created in `init` and disposed in `onCleared`.
     */
    private var monitorAdShownDisposable: Disposable? = null
    private var monitorPuzzlePuzzleChangedDisposable: Disposable? = null

    fun init(gameType: GameType) {
        // `getAndSet` checks and marks in one atomic step, so two concurrent calls cannot both get
        // past this guard.
        if (initCalled.getAndSet(true)) {
            return
        }
        this.gameType = gameType
        gameCoordinator = gameCoordinatorProvider.get(gameType)
        gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
        gameDao = gameDaoProvider.get(gameType)
        monitorAdShownDisposable =
            adCoordinator.onInterstitialShownObservable.subscribe {
                // Force Ads Free purchase after interstital ad impression
                purchaseAdsFreeForcedSubject.onNext(true)
            }
        // `combineLatest` emits only after both sources have emitted once. After that it fires on
        // each new distinct puzzle id and on each level-complete info whose `visible` is false.
        // `delay` with no scheduler runs on RxJava's computation scheduler, so the reset arrives
        // 600 ms later off the caller's thread. For example, an interstitial sets the flag; when
        // the level-complete info is hidden, the flag goes back to false 600 ms afterwards.
        val monitorPuzzlePuzzleChangedObservable = Observable.combineLatest(
            gameCoordinator.currentPuzzleIdObservable.distinctUntilChanged(),
            gameCoordinator.levelCompleteInfoObservable.filter { !it.visible }
        ) { _, _ -> }.delay(600L, TimeUnit.MILLISECONDS)
        monitorPuzzlePuzzleChangedDisposable =
            monitorPuzzlePuzzleChangedObservable.subscribe {
                // Stop forcing the Ads Free purchase on puzzle change
                purchaseAdsFreeForcedSubject.onNext(false)
            }
    }

    /**
     * If `init` never ran, both disposables are null and the `?.` calls do nothing.
     */
    override fun onCleared() {
        super.onCleared()
        monitorAdShownDisposable?.dispose()
        monitorPuzzlePuzzleChangedDisposable?.dispose()
    }

    val tipsSupported: Boolean
        get() = gameCoordinator.tipsSupported

    val levelColorSchemeObservable: Observable<LevelColorScheme>
        get() = gameCoordinator.levelColorSchemeObservable

    /**
     * Emits an empty string while there is no current level.
     */
    val titleObservable: Observable<String>
        get() = gameCoordinator.getCurrentLevelObservable().map { levelOptional ->
            levelOptional.orNull()?.name ?: ""
        }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = gameCoordinator.levelProgressObservable

    /**
     * Emits only after both the level and hint streams have emitted. For example, hint `"Try a
     * corner"` is shown as is. A blank hint on a tutorial level becomes the game's `hintResId`
     * string. A blank hint on a normal level stays `""`.
     */
    val hintObservable: Observable<String>
        get() = Observable.combineLatest(
            gameCoordinator.getCurrentLevelObservable(),
            gameCoordinator.hintObservable
        ) { levelOptional, hintOptional ->
            val tutorial = levelOptional.orNull()?.tutorial ?: false
            val hint = hintOptional.or("")
            // Tutorial levels fall back to the game's default hint
            when {
                hint.isNotBlank() -> hint
                tutorial -> context.getString(gameDescriptionProvider.get(gameType).hintResId)
                else -> ""
            }
        }

    /**
     * Values of -1 are dropped here. `close` and the other action methods read the unfiltered
     * coordinator stream, so they can log -1.
     */
    val currentLevelIdObservable: Observable<Long>
        get() = gameCoordinator.currentLevelIdObservable
            .filter { it != -1L }

    val currentPuzzleIdObservable: Observable<Long>
        get() = gameCoordinator.currentPuzzleIdObservable
            .filter { it != -1L }

    val currentPuzzleInfoObservable: Observable<CurrentPuzzleInfo>
        get() = gameCoordinator.currentPuzzleInfoObservable

    val onClearSolutionObservable: Observable<Unit>
        get() = gameCoordinator.onClearSolutionObservable

    val onShowTipObservable: Observable<Unit>
        get() = gameCoordinator.onShowTipObservable

    val onPuzzleNavigationClickObservable: Observable<Unit>
        get() = gameCoordinator.onPuzzleNavigationClickObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = gameCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = gameCoordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = gameCoordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = gameCoordinator.onLastPuzzleSolvedObservable

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val purchaseAdsFreeForcedObservable: Observable<Boolean>
        get() = purchaseAdsFreeForcedSubject

    /**
     * Level-complete visibility wins over the ads setting. With ads disabled and the
     * level-complete info visible, the result is `LAYOUT_INVISIBLE`, not `BANNER_GONE`.
     */
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable.combineLatest(
            featureAccessCoordinator.getAdsDisabledObservable(),
            gameCoordinator.levelCompleteInfoObservable
        ) { adsDisabled, levelCompleteInfo ->
            when {
                levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                adsDisabled -> BannerVisibility.BANNER_GONE
                else -> BannerVisibility.BANNER_VISIBLE
            }
        }

    /**
     * True only while the screen is resumed, no dialog fragment is started and the level-complete
     * info is hidden. Nothing is emitted until all three sources have emitted, and
     * `distinctUntilChanged` drops repeated values.
     */
    val gameplayResumed: Observable<Boolean>
        get() = Observable.combineLatest(
            resumedSubject,
            dialogFragmentWatcher.anyDialogFragmentStartedObservable,
            gameCoordinator.levelCompleteInfoObservable
        ) { resumed, anyDialogFragmentStarted, levelCompleteInfo ->
            resumed && !anyDialogFragmentStarted && !levelCompleteInfo.visible
        }.distinctUntilChanged()

    fun close() {
        // Each `blockingFirst` blocks the calling thread until that stream emits, so this waits if
        // a stream has not yet produced a value.
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        // Position is logged plus one, so position 0 is reported as sublevel 1.
        // `openPreviousPuzzle`, `showTip`, `openNextPuzzle`, `logPlayScreenOpen` and
        // `watchAdForCoinsReward` use the same reads and offset.
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        analytics.log(
            "tap_back_game",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "interacted" to interacted
        )
        // The suggestion dialog is requested before the close event is emitted to
        // `onCloseObservable` subscribers.
        gameSuggestionDialogRequester.requestGameSuggestionDialogOnPuzzleClose(gameType, levelId)
        onCloseSubject.onNext(Unit)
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
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        // The coin count is read before navigating, so the event records the balance at the time
        // of the tap.
        val coinsAmount = coinsCoordinator.getCoinCount()
        analytics.log(
            "tap_previous_sublevel",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )
        // Clears the forced flag at once instead of waiting for the delayed reset that the puzzle
        // change would trigger.
        purchaseAdsFreeForcedSubject.onNext(false)
        gameCoordinator.openPrevPuzzle()
    }

    fun showTip() {
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        analytics.log(
            "tap_view_hint_sublevel",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )
        gameCoordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        analytics.log(
            "tap_next_sublevel",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )
        // Clears the forced flag at once, as in `openPreviousPuzzle`.
        purchaseAdsFreeForcedSubject.onNext(false)
        gameCoordinator.openNextPuzzle()
    }

    fun restartLevel() {
        analytics.log("tap_replay_result", "game" to gameType.getAnalyticsGameName())
        gameCoordinator.restartLevel()
    }

    /**
     * Both ids come from the caller and go to the coordinator unchanged; the event logs only the
     * game name.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        analytics.log("tap_next_result", "game" to gameType.getAnalyticsGameName())
        gameCoordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        analytics.log("tap_go_home", "game" to gameType.getAnalyticsGameName())
        onGoHomeSubject.onNext(Unit)
    }

    fun logPlayScreenOpen() {
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        analytics.log(
            "view_game",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId
        )
    }

    fun onAdButtonClick(activity: Activity) {
        // The subject always holds a value, so this returns without waiting. True routes the tap
        // to the ads-free purchase, and false routes it to a rewarded video.
        if (purchaseAdsFreeForcedSubject.blockingFirst()) {
            purchaseAdsFree(activity)
        } else {
            watchAdForCoinsReward()
        }
    }

    private fun purchaseAdsFree(activity: Activity) {
        val shopProduct =
            CoinShopProduct(
                CoinShopProduct.Type.ADS_FREE,
                ADS_FREE_SKU
            )
        // The flag is reset from inside the purchase callback, whenever `purchaseCoordinator`
        // invokes it.
        purchaseCoordinator.purchase(activity, shopProduct, "ads_free_button") {
            // Stop forcing the Ads Free purchase once the purchase callback fires
            purchaseAdsFreeForcedSubject.onNext(false)
        }
    }

    private fun watchAdForCoinsReward() {
        val levelId = gameCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = gameCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = gameCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        analytics.log(
            "tap_view_ad_sublevel",
            "game" to gameType.getAnalyticsGameName(),
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )
        // Only requests the coins-reward video with the placement name `rewarded_adcoin_sublevel`;
        // nothing here credits coins.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward(AdReward.Type.COINS),
                "rewarded_adcoin_sublevel"
            )
        )
    }

    /**
     * Intermediate feedback is only shown and does not end the puzzle. A success calls
     * `onPuzzleSuccess` without showing feedback. A failure shows feedback unless it is
     * `invisible`, and then calls `onPuzzleFailure` in both cases.
     */
    fun onPuzzleFeedback(feedback: PuzzleFeedback) {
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
        // A null, empty or whitespace-only hint hides the hint instead of showing blank text.
        if (hint.isNullOrBlank()) {
            gameCoordinator.hideHint()
        } else {
            gameCoordinator.showHint(hint)
        }
    }

    fun onPuzzleReadyToInteract(ready: Boolean) {
        gameCoordinator.onPuzzleReadyToInteract(ready)
    }

    fun setTipEnabled(enabled: Boolean) {
        gameCoordinator.setTipEnabled(enabled)
    }

    fun onInteracted() {
        interacted = true
    }

    companion object {
        private const val ADS_FREE_SKU = "com.lines.inapp"
    }
}
