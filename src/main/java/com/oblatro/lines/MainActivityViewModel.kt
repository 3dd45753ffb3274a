/*
 * Connects the main activity to the app-wide coordinators. It exposes one-shot UI events as
 * observables: some pass straight through from coordinators, the rest come from serialized
 * subjects owned here. It also receives ad, lifecycle and navigation callbacks from the activity.
 * A rewarded-video request from the ad coordinator is stored and emitted for the activity to show,
 * and the later close callback grants its reward at once, or keeps it until onStart if the
 * activity is stopped. After the splash wait, remote config, the stored onboarding flag and user
 * progress choose between onboarding and the home screen, and onCleared disposes the subscriptions
 * held here.
 */
package com.oblatro.lines

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.appodeal.ads.Appodeal
import com.appodeal.ads.revenue.RevenueInfo
import com.google.common.base.Optional
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.ads.RewardedVideoFallback
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.coins.OnCoinsAddedInfo
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.base.OpenGameInfo
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.game.purchase.PurchaseGameDialogRequest
import com.oblatro.lines.game.purchase.PurchaseGameDialogRequestCoordinator
import com.oblatro.lines.game.purchase.PurchaseGameMode
import com.oblatro.lines.gamediscount.GameDiscountCoordinator
import com.oblatro.lines.gamediscount.GameDiscountDialogRequest
import com.oblatro.lines.gamesuggestion.GameSuggestionCoordinator
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogRequest
import com.oblatro.lines.onboarding.OnboardingCoordinator
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import com.oblatro.lines.rateapp.RateAppRequestCoordinator
import com.oblatro.lines.utils.DialogFragmentWatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Holds no view reference: the activity subscribes to the observables below and calls the callback
 * methods, and the private fields below carry the state between those calls.
 */
class MainActivityViewModel @Inject constructor(
	private val localDatabase: LocalDatabase,
	private val analytics: Analytics,
	private val remoteConfig: RemoteConfig,
	private val userProgressProvider: UserProgressProvider,
	private val coinsCoordinator: CoinsCoordinator,
	private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
	private val adCoordinator: AdCoordinator,
	private val challengeCoordinator: ChallengeCoordinator,
	private val gameAccessCoordinator: GameAccessCoordinator,
	private val rateAppRequestCoordinator: RateAppRequestCoordinator,
	private val saleCoordinator: GameDiscountCoordinator,
	private val gameSuggestionCoordinator: GameSuggestionCoordinator,
	private val dailyRewardCoordinator: DailyRewardCoordinator,
	private val purchaseCoordinator: PurchaseCoordinator,
	private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
	private val onboardingCoordinator: OnboardingCoordinator,
	private val purchaseGameDialogRequestCoordinator: PurchaseGameDialogRequestCoordinator,
	private val dialogFragmentWatcher: DialogFragmentWatcher,
	private val dailyRewardStartHelper: DailyRewardStartHelper,
) : ViewModel() {
	/**
	 * Starts at false and keeps its latest value, so onRewardedVideoLoaded and
	 * showRewardedVideoError can read it synchronously with blockingFirst; it goes back to false
	 * on timeout, load, load failure or onStop.
	 */
	private val isWaitingForRewardedVideoSubject = BehaviorSubject.createDefault(false)
		.toSerialized()
	val isWaitingForRewardedVideoObservable: Observable<Boolean> = isWaitingForRewardedVideoSubject

	/**
	 * Emits each rewarded video the activity should show; retry and a late load re-emit the stored
	 * request instead of a new one.
	 */
	private val onShowRewardedVideoSubject = PublishSubject.create<RewardedVideoRequest>()
		.toSerialized()
	val onWatchRewardedVideoObservable: Observable<RewardedVideoRequest> = onShowRewardedVideoSubject

	/**
	 * Fires when waiting ends without a video, either from the timeout in
	 * startWaitingForRewardedVideo or from showRewardedVideoError while waiting is still true.
	 */
	private val onRewardedVideoFailedToLoadSubject = PublishSubject.create<Unit>()
		.toSerialized()
	val onRewardedVideoFailedToLoadObservable: Observable<Unit> = onRewardedVideoFailedToLoadSubject

	private val onOpenOnboardingSubject = PublishSubject.create<Unit>()
		.toSerialized()
	val onOpenOnboardingObservable: Observable<Unit> = onOpenOnboardingSubject

	/**
	 * Fed by onboarding completion in init, by onSplashWaitElapsed when onboarding is not due, and
	 * by onOnboardingComplete.
	 */
	private val onOpenHomeScreenSubject = PublishSubject.create<Unit>()
		.toSerialized()
	val onOpenHomeScreenObservable: Observable<Unit> = onOpenHomeScreenSubject

	/**
	 * This getter and the similar ones below read the coordinator's observable on each access
	 * instead of caching it in a field.
	 */
	val onScheduleDailyRewardNotificationObservable: Observable<Boolean>
		get() = dailyRewardCoordinator.onScheduleDailyRewardNotificationObservable

	val onOpenEarnCoinsDialogRequestObservable: Observable<OpenCoinShopDialogRequest>
		get() = openCoinShopDialogRequestCoordinator.onOpenEarnCoinsDialogRequestObservable

	val onOpenPurchaseGameDialogObservable: Observable<PurchaseGameDialogRequest>
		get() = purchaseGameDialogRequestCoordinator.onPurchaseGameDialogRequestObservable

	val onOpenRateAppDialogObservable: Observable<Unit>
		get() = rateAppRequestCoordinator.onOpenRateAppDialogObservable

	val onGameDiscountDialogRequestObservable: Observable<GameDiscountDialogRequest>
		get() = saleCoordinator.onGameDiscountDialogRequestObservable

	val onGameSuggestionDialogRequestObservable: Observable<GameSuggestionDialogRequest>
		get() = gameSuggestionCoordinator.onGameSuggestionDialogRequestObservable

	val onOpenRateAppInStoreObservable: Observable<Unit>
		get() = rateAppRequestCoordinator.onOpenRateAppInStoreObservable

	val onShowInterstitialObservable: Observable<InterstitialRequest>
		get() = adCoordinator.onInterstitialRequestObservable

	/**
	 * Emits only for unlocked games; openGame routes locked ones to the purchase dialog instead.
	 */
	private val onOpenGameSubject = PublishSubject.create<GameType>()
		.toSerialized()
	val onOpenGameObservable: Observable<GameType> = onOpenGameSubject

	private val onCloseDailyRewardDialogSubject = PublishSubject.create<Unit>().toSerialized()
	val onCloseDailyRewardDialogObservable: Observable<Unit> = onCloseDailyRewardDialogSubject

	private val onOpenUnlockGameDialogSubject = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
	val onOpenUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> = onOpenUnlockGameDialogSubject

	/**
	 * Carries an Optional because the reward's game type may be null, which becomes an absent
	 * value.
	 */
	private val onStartChallengeSubject = PublishSubject.create<Optional<GameType>>().toSerialized()
	val onStartChallengeObservable: Observable<Optional<GameType>> = onStartChallengeSubject

	val onCoinsAddedObservable: Observable<OnCoinsAddedInfo>
		get() = coinsCoordinator.onCoinsAddedObservable

	val onShowDailyRewardDialogObservable: Observable<Unit>
		get() = dailyRewardCoordinator.onShowDailyRewardDialogObservable

	val onPuzzleFeedbackObservable: Observable<PuzzleFeedback.Type>
		get() = puzzleFeedbackCoordinator.onPuzzleFeedbackObservable

	val onPurchaseErrorObservable: Observable<Throwable>
		get() = purchaseCoordinator.onPurchaseErrorObservable

	/**
	 * Set by requestRewardedVideo and cleared only by grantReward, so null means no video is
	 * pending, and close and retry then do nothing.
	 */
	private var rewardedVideoRequest: RewardedVideoRequest? = null
	/**
	 * Records a close that arrived while the activity was stopped, together with whether the video
	 * finished, so onStart can grant it later.
	 */
	private var pendingRewardedVideoClosed = false
	private var pendingRewardedVideoFinished = false
	/**
	 * True between onStart and onStop; decides whether a close is granted at once or deferred.
	 */
	private var started = false
	/**
	 * Guards init so its subscriptions are created once per view model.
	 */
	private var initCalled = false
	private var waitingForRewardedVideoDisposable: Disposable? = null
	private var monitorRemoteConfigReadyDisposable: Disposable? = null
	private var monitorWatchAdForTipsDisposable: Disposable? = null
	private var monitorChallengeOnboardingCompletedDisposable: Disposable? = null
	private var monitorRewardedVideoRequestDisposable: Disposable? = null
	private var determinePostSplashScreenDisposable: Disposable? = null

	/**
	 * Synchronized together with the initCalled check, so a second call, even from another thread,
	 * returns without subscribing again.
	 */
	@Synchronized
	fun init() {
		if (initCalled) return
		initCalled = true
		// Skips false emissions and ends after the first true one, so the parameters are pushed
		// once per view model.
		monitorRemoteConfigReadyDisposable = remoteConfig.fetchAndActivateCompleteObservable
			.filter { it }
			.take(1)
			.subscribeOn(Schedulers.computation())
			.subscribe {
				// Every remote config parameter is also set as an analytics user property.
				val remoteConfigParameters = remoteConfig.all
				analytics.setUserPropertyMap(remoteConfigParameters)
				// Forward the selected remote config entries to Appodeal as custom filters
				remoteConfigParameters.entries
					.asSequence()
					.filter { it.key.startsWith("af_custom_filter") }
					.forEach { appodealCustomFilterParams ->
						Appodeal.setCustomFilter(appodealCustomFilterParams.key, appodealCustomFilterParams.value)
					}
			}
		analytics.setUserProperty(
			"volume",
			false
		)
		analytics.setUserProperty("locale", Locale.getDefault().displayName)
		// Requests are observed on the main thread before the request is stored and emitted.
		monitorRewardedVideoRequestDisposable = adCoordinator.onRewardedVideoRequestObservable
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				requestRewardedVideo(it)
			}
		// When the onboarding coordinator reports completion, the home screen is opened.
		monitorChallengeOnboardingCompletedDisposable = onboardingCoordinator.onOnboardingCompletedObservable
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				onOpenHomeScreenSubject.onNext(Unit)
			}
	}

	/**
	 * Overwrites any earlier request, so a request replaced before its close callback is never
	 * granted.
	 */
	private fun requestRewardedVideo(request: RewardedVideoRequest) {
		rewardedVideoRequest = request
		onShowRewardedVideoSubject.onNext(request)
	}

	fun cancelRewardedVideoRequest() {
	}

	/**
	 * Does nothing when no request is pending; otherwise re-emits the same request unchanged.
	 */
	fun retryRewardedVideoRequest() {
		val currentRewardedVideoRequest = rewardedVideoRequest ?: return
		onShowRewardedVideoSubject.onNext(currentRewardedVideoRequest)
	}

	/**
	 * Passes every RevenueInfo field to analytics as it is.
	 */
	fun onAdRevenueReceive(revenueInfo: RevenueInfo) {
		analytics.logAdRevenue(
			revenueInfo.networkName,
			revenueInfo.demandSource,
			revenueInfo.adUnitName,
			revenueInfo.placement,
			revenueInfo.placementId,
			revenueInfo.revenue,
			revenueInfo.revenuePrecision,
			revenueInfo.adType,
			revenueInfo.adTypeString,
			revenueInfo.payload,
			revenueInfo.platform,
			revenueInfo.currency,
		)
	}

	/**
	 * A locked game opens the purchase dialog in library mode, passing along the game it was
	 * opened from.
	 */
	fun openGame(gameInfo: OpenGameInfo) {
		if (gameInfo.gameUnlocked) {
			onOpenGameSubject.onNext(gameInfo.type)
		} else {
			purchaseGameDialogRequestCoordinator.requestGamePurchaseDialog(
				PurchaseGameDialogRequest(
					gameInfo.type,
					PurchaseGameMode.LIBRARY,
					gameInfo.sourceGameType,
				)
			)
		}
	}

	fun logAppOpenedFromChallengePush() {
		analytics.log("open_app_new_challenge_notification")
	}

	fun logAppOpenedFromRewardPush() {
		analytics.log("open_app_reward_notification")
	}

	/**
	 * For example, 360 and 800 are stored as 360, 800 and "360x800".
	 */
	fun logWindowSize(widthDp: Int, heightDp: Int) {
		analytics.setUserProperty("window_width_dp", widthDp)
		analytics.setUserProperty("window_height_dp", heightDp)
		analytics.setUserProperty("window_resolution_dp", "${widthDp}x$heightDp")
	}

	/**
	 * Replays a close that was deferred while stopped. The flag is cleared first so a later
	 * onStart cannot grant the same close twice.
	 */
	fun onStart() {
		started = true
		if (pendingRewardedVideoClosed) {
			pendingRewardedVideoClosed = false
			grantReward(pendingRewardedVideoFinished)
		}
	}

	/**
	 * Disposing the timer stops the timeout from firing while stopped; setting waiting to false
	 * makes a later load or load error emit nothing.
	 */
	fun onStop() {
		started = false
		waitingForRewardedVideoDisposable?.dispose()
		isWaitingForRewardedVideoSubject.onNext(false)
	}

	/**
	 * Dialog lifecycle events go to the dialog watcher unchanged.
	 */
	fun onDialogFragmentStarted() {
		dialogFragmentWatcher.onDialogFragmentStarted()
	}

	fun onDialogFragmentStopped() {
		dialogFragmentWatcher.onDialogFragmentStopped()
	}

	/**
	 * Fragment resume and pause go to the daily reward start helper.
	 */
	fun onFragmentResumed(fragment: Fragment) {
		dailyRewardStartHelper.onFragmentResumed(fragment)
	}

	fun onFragmentPaused(fragment: Fragment) {
		dailyRewardStartHelper.onFragmentPaused(fragment)
	}

	/**
	 * The request is cleared before anything is granted, so a repeated close callback, or onStart
	 * after a grant, finds no request and grants nothing. When the video was not finished, only
	 * the multiply-coins reward pays out, and it pays the coins from before multiplying; every
	 * other type grants nothing. The screens that asked for the other types hear of the close
	 * through the ad coordinator's rewarded-video responses.
	 */
	private fun grantReward(finished: Boolean) {
		val currentRewardedVideoRequest = rewardedVideoRequest ?: return
		rewardedVideoRequest = null
		// The ad coordinator hears of every close, finished or not, before any reward is paid.
		adCoordinator.onRewardedVideoClosed(currentRewardedVideoRequest.reward, finished)
		if (finished) {
			when (currentRewardedVideoRequest.reward.type) {
				AdReward.Type.CHALLENGE_RESTART_GAME -> challengeCoordinator.restartGame()
				AdReward.Type.CHALLENGE_SHUFFLE_GAMES -> challengeCoordinator.shuffleGames()
				// Replays the reward's game, or emits an absent Optional when the reward has no
				// game type.
				AdReward.Type.CHALLENGE_REPLAY_GAME -> onStartChallengeSubject.onNext(
					Optional.fromNullable<GameType>(currentRewardedVideoRequest.reward.gameType),
				)
				AdReward.Type.MULTIPLY_COINS_REWARD -> coinsCoordinator.addCoins(
					AddCoinsRequest(
						currentRewardedVideoRequest.reward.coinsCount,
						multiplied = true,
					)
				)
				// Pays a fixed 50 coins and does not read the reward's coinsCount.
				AdReward.Type.COINS -> coinsCoordinator.addCoins(50)
				AdReward.Type.DAILY_REWARD -> {
					// The reward is claimed before the dialog is told to close.
					dailyRewardCoordinator.claimReward()
					onCloseDailyRewardDialogSubject.onNext(Unit)
				}
				else -> {
				}
			}
		} else {
			// An unfinished multiply-coins video still grants the coins from before multiplying
			if (currentRewardedVideoRequest.reward.type == AdReward.Type.MULTIPLY_COINS_REWARD) {
				coinsCoordinator.addCoins(currentRewardedVideoRequest.reward.preMultiplyCoinsCount)
			}
		}
	}

	/**
	 * Disposing the previous subscription first means repeated calls leave only one decision
	 * pending.
	 */
	fun onSplashWaitElapsed() {
		determinePostSplashScreenDisposable?.dispose()
		// Waits for the first successful config fetch, then reads the stored flag on the io
		// thread; a missing entry or a value other than "true" counts as not completed.
		determinePostSplashScreenDisposable = remoteConfig.fetchAndActivateCompleteObservable
			.filter { it }
			.take(1)
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.io())
			.map { localDatabase.configurationDao().getConfigurationEntry("onboarding_completed").orNull()?.value?.toBoolean() ?: false }
			.subscribe { onboardingCompleted ->
				val isOnboardingEnabled = remoteConfig.getBoolean("onboarding")
				// Blocks the io thread until user progress emits its first value.
				val userProgress = userProgressProvider.userProgressObservable.blockingFirst()
				// For example, with onboarding enabled, progress 0 and no stored flag, onboarding
				// opens; progress of 0.1 or a stored "true" opens home.
				if (isOnboardingEnabled && userProgress.totalProgress == 0f && !onboardingCompleted) {
					onOpenOnboardingSubject.onNext(Unit)
				} else {
					onOpenHomeScreenSubject.onNext(Unit)
				}
			}
	}

	/**
	 * For the onboardings that only report their end: marks onboarding completed, as the challenge
	 * onboarding does, and opens the home screen.
	 */
	fun onOnboardingComplete() {
		// The write is not awaited, so the home screen is emitted before the entry may be stored.
		localDatabase.configurationDao()
			.insertConfigurationEntryCompletable(ConfigurationEntryEntity("onboarding_completed", true.toString()))
			.subscribeOn(Schedulers.io())
			.subscribe()
		onOpenHomeScreenSubject.onNext(Unit)
	}

	fun onBannerShown() {
		adCoordinator.onBannerShown()
	}

	fun onInterstitialFailedToLoad() {
		adCoordinator.onInterstitialFailedToLoad()
	}

	fun onInterstitialShown() {
		adCoordinator.onInterstitialShown()
	}

	fun onInterstitialShowFailed() {
		adCoordinator.onInterstitialShowFailed()
	}

	fun onInterstitialClicked() {
		adCoordinator.onInterstitialClicked()
	}

	/**
	 * Closes without a pending request are ignored; while stopped, the result is kept for onStart.
	 */
	fun onRewardedVideoClosed(finished: Boolean) {
		if (rewardedVideoRequest == null) return
		if (started) {
			grantReward(finished)
		} else {
			pendingRewardedVideoClosed = true
			pendingRewardedVideoFinished = finished
		}
	}

	/**
	 * Cancels the timeout. If the activity is still waiting, it re-emits the stored request with
	 * the SHOW_ERROR fallback; if it is not waiting, nothing is emitted.
	 */
	fun onRewardedVideoLoaded() {
		waitingForRewardedVideoDisposable?.dispose()
		// blockingFirst returns the behavior subject's current value at once rather than waiting.
		val isWaitingForRewardedVideo = isWaitingForRewardedVideoSubject.blockingFirst()
		if (isWaitingForRewardedVideo) {
			isWaitingForRewardedVideoSubject.onNext(false)
			rewardedVideoRequest?.let { currentRewardedVideoRequest ->
				onShowRewardedVideoSubject.onNext(
					currentRewardedVideoRequest.copy(
						fallback = RewardedVideoFallback.SHOW_ERROR,
					)
				)
			}
		}
	}

	/**
	 * The coordinator is always told; the error event follows only if the activity was waiting.
	 */
	fun onRewardedVideoFailedToLoad() {
		adCoordinator.onRewardedVideoFailedToLoad()
		showRewardedVideoError()
	}

	fun onRewardedVideoShown() {
		adCoordinator.onRewardedVideoShown()
	}

	fun onRewardedVideoShowFailed() {
		adCoordinator.onRewardedVideoShowFailed()
	}

	fun onRewardedVideoClicked() {
		adCoordinator.onRewardedVideoClicked()
	}

	fun onRewardedVideoFinished(amount: Double, name: String) {
		adCoordinator.onRewardedVideoFinished()
	}

	/**
	 * Ends a wait with a failure event; it does nothing when no wait is active, so a repeated call
	 * emits only once.
	 */
	fun showRewardedVideoError() {
		waitingForRewardedVideoDisposable?.dispose()
		val isWaitingForRewardedVideo = isWaitingForRewardedVideoSubject.blockingFirst()
		if (isWaitingForRewardedVideo) {
			isWaitingForRewardedVideoSubject.onNext(false)
			onRewardedVideoFailedToLoadSubject.onNext(Unit)
		}
	}

	/**
	 * Disposes each subscription this view model holds so that none outlives it.
	 */
	override fun onCleared() {
		super.onCleared()
		monitorRemoteConfigReadyDisposable?.dispose()
		monitorWatchAdForTipsDisposable?.dispose()
		waitingForRewardedVideoDisposable?.dispose()
		monitorRewardedVideoRequestDisposable?.dispose()
		monitorChallengeOnboardingCompletedDisposable?.dispose()
		determinePostSplashScreenDisposable?.dispose()
	}

	fun refreshStreak() {
		userProgressProvider.refreshStreak()
	}

	fun updateInterstitialShownTime() {
		adCoordinator.updateInterstitialShownTime()
	}

	/**
	 * Marks waiting and starts a timer of 10000 ms, that is 10 seconds. If no load or error ends
	 * the wait first, the timer sets waiting to false on the main thread and fires the failure
	 * event.
	 */
	fun startWaitingForRewardedVideo() {
		isWaitingForRewardedVideoSubject.onNext(true)
		// Give up waiting for the rewarded video after a timeout
		waitingForRewardedVideoDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				isWaitingForRewardedVideoSubject.onNext(false)
				onRewardedVideoFailedToLoadSubject.onNext(Unit)
			}
	}

	fun refreshPurchases() {
		purchaseCoordinator.refreshPurchases()
	}
}
