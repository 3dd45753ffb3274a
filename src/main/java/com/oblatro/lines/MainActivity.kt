package com.oblatro.lines

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.ads.RewardedVideoFallback
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.challenge.ChallengeFragment
import com.oblatro.lines.challenge.ChallengeHomeFragment
import com.oblatro.lines.dailyreward.DailyRewardDialogFragment
import com.oblatro.lines.databinding.ActivityMainBinding
import com.oblatro.lines.dialogs.PurchaseErrorDialogFragment
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.base.GameFragment
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragment
import com.oblatro.lines.game.purchase.UnlockGameDialogFragment
import com.oblatro.lines.gamediscount.GameDiscountDialogFragment
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragment
import com.oblatro.lines.home.ComingSoonFragment
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.home.ProfileFragment
import com.oblatro.lines.notification.NotificationCoordinator
import com.oblatro.lines.onboarding.OnboardingFragment
import com.oblatro.lines.purchase.CoinShopDialogFragment
import com.oblatro.lines.purchase.PurchaseError
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The app's one activity. Screens are fragments put into R.id.container, dialogs are dialog
 * fragments shown from it. Events of a started fragment are subscribed in the fragment lifecycle
 * callbacks and cleared when it stops; the view model's events while the activity is started.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var notificationCoordinator: NotificationCoordinator

    val viewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        MainActivityViewModelStoreProducer(this),
        MainActivityViewModelFactoryProducer(this),
        MainActivityCreationExtrasProducer(null, this)
    )

    private lateinit var binding: ActivityMainBinding

    private val startedCompositeDisposable = CompositeDisposable()
    private val fragmentDisposables = HashMap<Fragment, CompositeDisposable>()

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment) {
                viewModel.onDialogFragmentStarted()
            }
            val disposables = CompositeDisposable()
            fragmentDisposables.put(f, disposables)?.dispose()
            fun <T : Any> Observable<T>.to(action: (T) -> Unit) {
                disposables.add(observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) })
            }
            when (f) {
                is SplashFragment -> f.onWaitingTimeElapsedObservable.to(SplashWaitElapsedAction(this@MainActivity))
                is HomeFragment -> {
                    f.onOpenGameObservable.to(OpenGameInfoAction(this@MainActivity))
                    f.onOpenChallengeObservable.to(OpenChallengeAction(this@MainActivity))
                }
                is ChallengeHomeFragment -> f.getOnStartChallengeObservable().to(OpenChallengeFromOptionalAction(this@MainActivity))
                is ProfileFragment -> f.onOpenSettingsObservable.to(OpenSettingsAction(this@MainActivity))
                is SettingsFragment -> {
                    f.onCloseObservable.to(CloseSettingsAction(this@MainActivity))
                    f.onOpenPrivacyPolicyObservable.to(OpenPrivacyPolicyAction(this@MainActivity))
                    f.onOpenTermsOfUseObservable.to(OpenTermsOfUseAction(this@MainActivity))
                    f.onOpenRateUsObservable.to(OpenAppInPlayStoreAction(this@MainActivity))
                    f.onOpenDevConsoleObservable.to(OpenDevConsoleAction(this@MainActivity))
                }
                is WebPageViewerFragment -> f.onCloseObservable.to(CloseWebPageViewerAction(this@MainActivity))
                is DevConsoleFragment -> f.onCloseObservable.to(CloseDevConsoleAction(this@MainActivity))
                is ComingSoonFragment -> f.getOnCloseScreenObservable().to(CloseComingSoonAction(this@MainActivity))
                is GameFragment -> {
                    f.onCloseObservable.to(CloseGameAction37(this@MainActivity))
                    f.onOpenGameObservable.to(OpenGameInfoWithCloseAction(this@MainActivity))
                    f.onShowUnlockGameDialogObservable.to { openUnlockGameDialog(it) }
                }
                is ChallengeFragment -> {
                    f.onCloseObservable.to(CloseChallengeAction(this@MainActivity))
                    f.onScheduleChallengeNotificationObservable.to(FragmentStartedScheduleNotification(this@MainActivity))
                }
                is UnlockGameDialogFragment -> {
                    f.onOpenGameObservable.to(OpenGameRequestAction45(this@MainActivity))
                    f.onCloseGameObservable.to(CloseGameAction49(this@MainActivity))
                }
                is GameDiscountDialogFragment -> f.onOpenGameRequestObservable.to(OpenGameRequestAction47(this@MainActivity))
                is GameSuggestionDialogFragment -> f.onCloseScreenObservable.to(CloseGameAction55(this@MainActivity))
                is NoConnectionDialogFragment -> {
                    f.onTryAgainObservable.to(RetryRewardedVideoRequestAction(this@MainActivity))
                    f.onCancelObservable.to(CancelRewardedVideoRequestAction(this@MainActivity))
                }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment) {
                viewModel.onDialogFragmentStopped()
            }
            fragmentDisposables.remove(f)?.dispose()
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            viewModel.onFragmentResumed(f)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            viewModel.onFragmentPaused(f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        Appodeal.setInterstitialCallbacks(interstitialCallbacks)
        Appodeal.setRewardedVideoCallbacks(rewardedVideoCallbacks)
        viewModel.init()
        val metrics = resources.displayMetrics
        viewModel.logWindowSize((metrics.widthPixels / metrics.density).toInt(), (metrics.heightPixels / metrics.density).toInt())
        logNotificationOpen(intent)

        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.container, SplashFragment.newInstance()) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logNotificationOpen(intent)
    }

    private fun logNotificationOpen(intent: Intent?) {
        when (intent?.action) {
            NotificationCoordinator.ACTION_LOG_CHALLENGE_NOTIFICATION_OPEN, NotificationUtil.NOTIFICATION_ACTION ->
                viewModel.logAppOpenedFromChallengePush()
            NotificationCoordinator.ACTION_LOG_DAILY_REWARD_NOTIFICATION_OPEN -> viewModel.logAppOpenedFromRewardPush()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        viewModel.refreshStreak()
        viewModel.refreshPurchases()

        fun <T : Any> Observable<T>.to(action: (T) -> Unit) {
            startedCompositeDisposable.add(observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) })
        }
        viewModel.onOpenOnboardingObservable.to { showScreen(OnboardingFragment.newInstance()) }
        viewModel.onOpenHomeScreenObservable.to { showScreen(HomeFragment.newInstance()) }
        viewModel.onOpenGameObservable.to { gameType -> openScreen(GameFragment.newInstance(gameType), TAG_GAME) }
        viewModel.onStartChallengeObservable.to(OpenChallengeFromOptionalAction(this))
        viewModel.onOpenUnlockGameDialogObservable.to { openUnlockGameDialog(it) }
        viewModel.onOpenPurchaseGameDialogObservable.to { request ->
            showDialog(PurchaseGameDialogFragment.newInstance(request.mode, request.gameType, request.sourceGameType))
        }
        viewModel.onOpenEarnCoinsDialogRequestObservable.to { request -> showDialog(CoinShopDialogFragment.newInstance(request)) }
        viewModel.onGameDiscountDialogRequestObservable.to { request ->
            showDialog(GameDiscountDialogFragment.newInstance(request.sourceGameType, request.sourceGameLevelId))
        }
        viewModel.onGameSuggestionDialogRequestObservable.to { request ->
            showDialog(GameSuggestionDialogFragment.newInstance(request.sourceGameType, request.sourceGameLevelId))
        }
        viewModel.onOpenRateAppDialogObservable.to { showDialog(RateAppDialogFragment.newInstance()) }
        viewModel.onOpenRateAppInStoreObservable.to { openAppInPlayStore(packageName) }
        viewModel.onShowInterstitialObservable.to { request -> showInterstitial(request) }
        viewModel.onWatchRewardedVideoObservable.to { request -> watchRewardedVideo(request) }
        viewModel.isWaitingForRewardedVideoObservable.to { waiting ->
            if (waiting) showDialog(PreloaderDialogFragment.newInstance(), TAG_DIALOG_PRELOADER)
            else dismissDialog(TAG_DIALOG_PRELOADER)
        }
        viewModel.onRewardedVideoFailedToLoadObservable.to { showDialog(NoConnectionDialogFragment.newInstance()) }
        viewModel.onShowDailyRewardDialogObservable.to { showDialog(DailyRewardDialogFragment.newInstance(), TAG_DIALOG_DAILY_REWARD) }
        viewModel.onCloseDailyRewardDialogObservable.to { dismissDialog(TAG_DIALOG_DAILY_REWARD) }
        viewModel.onScheduleDailyRewardNotificationObservable.to { schedule ->
            if (schedule) notificationCoordinator.scheduleDailyRewardNotification(this)
            else notificationCoordinator.cancelDailyRewardNotificationScheduling()
        }
        viewModel.onCoinsAddedObservable.to { info ->
            if (info.showFeedback) {
                showDialog(CoinsAddedFeedbackDialogFragment.newInstance(info.count, info.withOffer, info.multiplied, info.sourceGameType))
            }
        }
        viewModel.onPuzzleFeedbackObservable.to { type -> showDialog(PuzzleFeedbackDialogFragment.newInstance(type)) }
        viewModel.onPurchaseErrorObservable.to { showDialog(PurchaseErrorDialogFragment.newInstance(PurchaseError.OTHER)) }
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        viewModel.onStop()
    }

    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.commit { replace(R.id.container, fragment) }
    }

    private fun openScreen(fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            replace(R.id.container, fragment, tag)
            addToBackStack(tag)
        }
    }

    private fun closeScreen(tag: String) {
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun showDialog(dialog: DialogFragment, tag: String? = null) {
        if (!supportFragmentManager.isStateSaved && (tag == null || supportFragmentManager.findFragmentByTag(tag) == null)) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    private fun dismissDialog(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun showInterstitial(request: InterstitialRequest) {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            viewModel.updateInterstitialShownTime()
            Appodeal.show(this, Appodeal.INTERSTITIAL, request.placement)
        }
    }

    private fun watchRewardedVideo(request: RewardedVideoRequest) {
        when {
            Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) -> Appodeal.show(this, Appodeal.REWARDED_VIDEO, request.placement)
            request.fallback == RewardedVideoFallback.WAIT -> viewModel.startWaitingForRewardedVideo()
            else -> viewModel.showRewardedVideoError()
        }
    }

    private val interstitialCallbacks = object : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) = Unit
        override fun onInterstitialFailedToLoad() = viewModel.onInterstitialFailedToLoad()
        override fun onInterstitialShown() = viewModel.onInterstitialShown()
        override fun onInterstitialShowFailed() = viewModel.onInterstitialShowFailed()
        override fun onInterstitialClicked() = viewModel.onInterstitialClicked()
        override fun onInterstitialClosed() = Unit
        override fun onInterstitialExpired() = Unit
    }

    private val rewardedVideoCallbacks = object : RewardedVideoCallbacks {
        override fun onRewardedVideoLoaded(isPrecache: Boolean) = viewModel.onRewardedVideoLoaded()
        override fun onRewardedVideoFailedToLoad() = viewModel.onRewardedVideoFailedToLoad()
        override fun onRewardedVideoShown() = viewModel.onRewardedVideoShown()
        override fun onRewardedVideoShowFailed() = viewModel.onRewardedVideoShowFailed()
        override fun onRewardedVideoFinished(amount: Double, currency: String) = viewModel.onRewardedVideoFinished(amount, currency)
        override fun onRewardedVideoClosed(finished: Boolean) = viewModel.onRewardedVideoClosed(finished)
        override fun onRewardedVideoExpired() = Unit
        override fun onRewardedVideoClicked() = viewModel.onRewardedVideoClicked()
    }

    fun openSettings() = openScreen(SettingsFragment.newInstance(), TAG_SETTINGS)

    fun closeSettings() = closeScreen(TAG_SETTINGS)

    fun openPrivacyPolicy() =
        openScreen(WebPageViewerFragment.newInstance(PRIVACY_POLICY_URL, R.string.privacy_policy), TAG_WEB_PAGE_VIEWER)

    fun openTermsOfUse() =
        openScreen(WebPageViewerFragment.newInstance(TERMS_OF_USE_URL, R.string.terms_of_use), TAG_WEB_PAGE_VIEWER)

    fun closeWebPageViewer() = closeScreen(TAG_WEB_PAGE_VIEWER)

    fun openDevConsole() = openScreen(DevConsoleFragment.newInstance(), TAG_DEV_CONSOLE)

    fun closeDevConsole() = closeScreen(TAG_DEV_CONSOLE)

    fun openComingSoonScreen() = openScreen(ComingSoonFragment.newInstance(), TAG_COMING_SOON)

    fun closeComingSoon() = closeScreen(TAG_COMING_SOON)

    fun openChallenge() = openChallenge(null)

    fun openChallenge(gameType: GameType?) = openScreen(ChallengeFragment.newInstance(gameType), TAG_CHALLENGE)

    fun closeChallenge() = closeScreen(TAG_CHALLENGE)

    fun closeGame(gameType: GameType) = closeScreen(TAG_GAME)

    fun openUnlockGameDialog(request: ShowUnlockGameDialogRequest) =
        showDialog(UnlockGameDialogFragment.newInstance(request.gameType, request.source, request.sublevelPosition))

    fun openManageSubscription() = showDialog(ManageSubscriptionDialogFragment.newInstance())

    fun openAppInPlayStore(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        private const val PRIVACY_POLICY_URL = "https://lines.example/privacy-policy"
        private const val TERMS_OF_USE_URL = "https://lines.example/terms-of-use"
        private const val TAG_GAME = "game"
        private const val TAG_CHALLENGE = "challenge"
        private const val TAG_SETTINGS = "settings"
        private const val TAG_WEB_PAGE_VIEWER = "web_page_viewer"
        private const val TAG_DEV_CONSOLE = "dev_console"
        private const val TAG_COMING_SOON = "coming_soon"
        private const val TAG_DIALOG_PRELOADER = "preloader"
        private const val TAG_DIALOG_DAILY_REWARD = "daily_reward"
    }
}
