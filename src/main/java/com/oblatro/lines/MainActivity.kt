/*
 * Turns screen and view-model events into fragment transactions, dialogs, ad shows and view-model
 * calls. onCreate hooks up lifecycle callbacks for the whole fragment tree and the ad SDK's
 * callbacks, starts the view model, and adds the splash screen on a fresh launch only. Navigation
 * goes through three helpers keyed by tag. showScreen empties the back stack and replaces the
 * screen. openScreen replaces or overlays the screen and pushes an entry named by the tag.
 * closeScreen pops back through that entry. Dialogs go through showDialog, which drops them once
 * state is saved and keeps tagged ones single.
 */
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
import com.appodeal.ads.AdRevenueCallbacks
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.ads.RewardedVideoFallback
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.braintest.container.BrainTestFragment
import com.oblatro.lines.braintest.library.BrainTestHomeFragment
import com.oblatro.lines.challenge.ChallengeFragment
import com.oblatro.lines.classic.ClassicLinesFragment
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
import com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragment
import com.oblatro.lines.gamediscount.GameDiscountDialogFragment
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragment
import com.oblatro.lines.home.ComingSoonFragment
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.home.HomeTab
import com.oblatro.lines.home.ProfileFragment
import com.oblatro.lines.onboarding.ClassicLinesOnboardingFragment
import com.oblatro.lines.onboarding.OnboardingFragment
import com.oblatro.lines.onboarding.StaticOnboardingFragment
import com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragment
import com.oblatro.lines.onboarding.questionnaire.QuestionnaireOnboardingFragment
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallVariant
import com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragment
import com.oblatro.lines.paywall.variant2usplist2products.PaywallVariant2UspList2ProductsFragment
import com.oblatro.lines.paywall.variant3trialinstructionv1.PaywallVariant3TrialInstructionV1Fragment
import com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1Fragment
import com.oblatro.lines.purchase.CoinShopDialogFragment
import com.oblatro.lines.purchase.PaywallDetails
import com.oblatro.lines.purchase.PaywallDetails.RemoteConfigParameters
import com.oblatro.lines.purchase.PaywallVariants
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.PurchaseError
import com.oblatro.lines.sequence.SequenceFragment
import com.oblatro.lines.testconsole.TestConsoleFragment
import com.oblatro.lines.webtoweb.iqtestreport.WebIqTestReportFragment
import com.oblatro.lines.webtoweb.iqtestreport.WebIqTestReportPostCloseAction
import com.oblatro.lines.webtoweb.login.WebLoginFragment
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

    /**
     * Used only when the view model asks to schedule or cancel the daily reward notification.
     */
    @Inject
    lateinit var notificationCoordinator: NotificationCoordinator

    /** The legacy game screens ask this one for the coin shop popup. */
    @Inject
    lateinit var legacyCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator

    /**
     * Built on first read from the store, factory and creation extras the three producers supply;
     * the same instance is returned after that. The fragment callbacks and ad callbacks below also
     * read it.
     */
    val viewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        MainActivityViewModelStoreProducer(this),
        MainActivityViewModelFactoryProducer(this),
        MainActivityCreationExtrasProducer(null, this)
    )

    private lateinit var binding: ActivityMainBinding

    /**
     * Holds the onStart subscriptions. onStop clears it rather than disposing it, because a
     * disposed CompositeDisposable would dispose every later add and the next onStart could not
     * subscribe.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * One composite per started fragment, keyed by instance; the entry lives from
     * onFragmentStarted to onFragmentStopped.
     */
    private val fragmentDisposables = HashMap<Fragment, CompositeDisposable>()

    /**
     * Registered with recursive set to true, so child fragments also pass through these callbacks.
     * Started and stopped handle them by type like any other fragment, while resumed and paused
     * filter them out.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Every dialog start is matched by a stop call in onFragmentStopped, so the view model
            // sees paired calls for each dialog.
            if (f is DialogFragment) {
                viewModel.onDialogFragmentStarted()
            }
            val disposables = CompositeDisposable()
            // put returns the composite already stored for this fragment, if any, and disposing it
            // keeps one set of handlers per fragment. After a normal stop the entry was removed,
            // so put returns null and nothing is disposed.
            fragmentDisposables.put(f, disposables)?.dispose()
            // Every fragment event is delivered on the main thread, where fragment transactions
            // and dialogs must be made. It is also tied to this fragment's composite, so the
            // fragment's stop ends it.
            fun <T : Any> Observable<T>.into(action: (T) -> Unit) {
                disposables.add(observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) })
            }
            // A when takes only the first matching branch, so a fragment of two listed types gets
            // only the earlier branch's handlers. A fragment of no listed type still gets an empty
            // composite.
            when (f) {
                is SplashFragment -> f.onWaitingTimeElapsedObservable.into(SplashWaitElapsedAction(this@MainActivity))
                is HomeFragment -> {
                    f.onOpenGameObservable.into(OpenGameInfoAction(this@MainActivity))
                    f.onOpenChallengeObservable.into(OpenChallengeAction(this@MainActivity))
                }
                is ChallengeHomeFragment -> f.getOnStartChallengeObservable().into(OpenChallengeFromOptionalAction(this@MainActivity))
                is ProfileFragment -> f.onOpenSettingsObservable.into(OpenSettingsAction(this@MainActivity))
                is SettingsFragment -> {
                    f.onCloseObservable.into(CloseSettingsAction(this@MainActivity))
                    f.onOpenPrivacyPolicyObservable.into(OpenPrivacyPolicyAction(this@MainActivity))
                    f.onOpenTermsOfUseObservable.into(OpenTermsOfUseAction(this@MainActivity))
                    f.onOpenRateUsObservable.into(OpenAppInPlayStoreAction(this@MainActivity))
                    f.onOpenDevConsoleObservable.into(OpenDevConsoleAction(this@MainActivity))
                    f.onOpenManageSubscriptionObservable.into(OpenManageSubscriptionAction(this@MainActivity))
                }
                is WebPageViewerFragment -> f.onCloseObservable.into(CloseWebPageViewerAction(this@MainActivity))
                is DevConsoleFragment -> f.onCloseObservable.into(CloseDevConsoleAction(this@MainActivity))
                is ComingSoonFragment -> f.getOnCloseScreenObservable().into(CloseComingSoonAction(this@MainActivity))
                is GameFragment -> {
                    f.onCloseObservable.into(CloseGameAction(this@MainActivity))
                    f.onOpenGameObservable.into(OpenGameInfoWithCloseAction(this@MainActivity))
                    f.onShowUnlockGameDialogObservable.into { openUnlockGameDialog(it) }
                }
                is ChallengeFragment -> {
                    f.onCloseObservable.into(CloseChallengeAction(this@MainActivity))
                    f.onScheduleChallengeNotificationObservable.into(FragmentStartedScheduleNotification(this@MainActivity))
                }
                is UnlockGameDialogFragment -> {
                    f.onOpenGameObservable.into(UnlockDialogOpenGameAction(this@MainActivity))
                    f.onCloseGameObservable.into(UnlockDialogCloseGameAction(this@MainActivity))
                }
                is GameDiscountDialogFragment -> f.onOpenGameRequestObservable.into(GameDiscountOpenGameAction(this@MainActivity))
                is GameSuggestionDialogFragment -> {
                    f.onCloseScreenObservable.into(GameSuggestionCloseGameAction(this@MainActivity))
                    f.openGameObservable.into(GameSuggestionOpenGameAction(this@MainActivity))
                }
                is PurchaseGameDialogFragment -> f.openGameObservable.into(PurchaseGameOpenGameAction(this@MainActivity))
                is BrainTestHomeFragment -> f.onOpenBrainTestObservable.into { request ->
                    openScreen(BrainTestFragment.newInstance(request.brainTestId, request.analyticsSource), TAG_BRAIN_TEST)
                }
                is BrainTestFragment -> {
                    // The library branch above opens this screen under TAG_BRAIN_TEST, so closing
                    // pops back through that entry, and the paywall handler can find it by tag.
                    f.onCloseObservable.into { closeScreen(TAG_BRAIN_TEST) }
                    // Opened as an overlay, so it is added on top instead of replacing. The brain
                    // test fragment stays in the manager, which the paywall close handler needs in
                    // order to find it and close its report.
                    f.onOpenBrainTestReportPaywallObservable.into { request ->
                        // Over the report, which stays unseen until the paywall closes with a purchase.
                        openScreen(PaywallVariant4TestResult2ProductV1Fragment.newInstance(0, TEST_RESULT_PAYWALL_ID, "",
                            request.brainTestId, PaywallVariants.VARIANT_4_TEST_RESULT_2_PRODUCT_V1), TAG_PAYWALL, overlay = true)
                    }
                }
                is NoConnectionDialogFragment -> {
                    f.onTryAgainObservable.into(RetryRewardedVideoRequestAction(this@MainActivity))
                    f.onCancelObservable.into(CancelRewardedVideoRequestAction(this@MainActivity))
                }
                is QuestionnaireOnboardingFragment -> {
                    // The request id ONBOARDING_PAYWALL_REQUEST_ID marks this paywall so its close
                    // handler completes onboarding. openPaywall matches the variant against
                    // literal names, so a variant outside them opens nothing.
                    f.onOnboardingCompletedObservable.into { info ->
                        openPaywall(OpenPaywallRequest(ONBOARDING_PAYWALL_REQUEST_ID,
                            PaywallDetails(PurchaseCoordinator.PAYWALL_ID_ONBOARDING, "", PaywallVariants.VARIANT_1_ONBOARDING, emptyList(), emptyMap()),
                            addToBackStack = true, showInOverlay = false, closeActionSuccess = "", postCloseAction = "",
                            arguments = listOf(OpenPaywallRequest.ARG_GENDER to info.gender, OpenPaywallRequest.ARG_PRIMARY_GOAL to info.primaryGoal,
                                OpenPaywallRequest.ARG_IMPROVEMENT_AREA_LIST to info.improvementAreaList)))
                    }
                    f.onStartWebLoginObservable.into { openWebLogin(StartWebLoginRequest("onboarding")) }
                }
                is Clever1OnboardingFragment -> f.onOnboardingCompleteObservable.into(FragmentStartedOnClever1OnboardingComplete(this@MainActivity))
                is StaticOnboardingFragment -> f.onOnboardingCompleteObservable.into(FragmentStartedOnStaticOnboardingComplete(this@MainActivity))
                is ClassicLinesOnboardingFragment -> f.getOnOnboardingCompleteObservable().into(FragmentStartedOnClassicLinesOnboardingComplete(this@MainActivity))
                is ClassicLinesFragment -> f.onCloseObservable.into(CloseClassicLinesCallback(this@MainActivity))
                is SequenceFragment -> f.onCloseObservable.into(FragmentStartedCloseSequence(this@MainActivity))
                is PaywallVariant -> {
                    // closeScreen pops the paywall entry first, then the checks run on the
                    // fragment this lambda captured. A request id of 1 completes onboarding, and a
                    // CANCEL reason closes the report of a brain test fragment found by tag.
                    f.onCloseObservable.into { reason ->
                        closeScreen(TAG_PAYWALL)
                        // The onboarding paywall is the questionnaire onboarding's last screen.
                        if (f.requestId == ONBOARDING_PAYWALL_REQUEST_ID) viewModel.onOnboardingComplete()
                        // A paid test's report stays unseen when its paywall closes without a purchase.
                        if (reason == ClosePaywallReason.CANCEL) {
                            (supportFragmentManager.findFragmentByTag(TAG_BRAIN_TEST) as? BrainTestFragment)?.closeBrainTestReport()
                        }
                    }
                    f.onOpenPrivacyPolicyObservable.into(OpenPrivacyPolicyAction(this@MainActivity))
                    f.onOpenTermsOfUseObservable.into(OpenTermsOfUseAction(this@MainActivity))
                }
                is WebLoginFragment -> f.onCloseObservable.into { closeScreen(TAG_WEB_LOGIN) }
                is TestConsoleFragment -> f.onCloseObservable.into { supportFragmentManager.popBackStack() }
                // The premium level dialog's subscription button opens the level paywall; the game returns when it closes.
                is PremiumLevelUnlockDialogFragment -> f.onOpenPaywallObservable.into {
                    // Request id 0, not ONBOARDING_PAYWALL_REQUEST_ID (1), so closing this paywall
                    // does not complete onboarding. With showInOverlay false it replaces the
                    // current screen under the paywall tag.
                    openPaywall(OpenPaywallRequest(0,
                        PaywallDetails(PurchaseCoordinator.PAYWALL_ID_LEVEL, "", PaywallVariants.VARIANT_3_TRIAL_INSTRUCTION_V1, emptyList(), emptyMap()),
                        addToBackStack = true, showInOverlay = false, closeActionSuccess = "", postCloseAction = "", arguments = emptyList()))
                }
                is WebIqTestReportFragment -> f.onCloseObservable.into { action ->
                    closeScreen(TAG_WEB_IQ_TEST_REPORT)
                    // The games card's close shows Home's Games tab; Home has no tests tab, so the
                    // tests card's close only closes.
                    if (action == WebIqTestReportPostCloseAction.OPEN_GAMES_TAB) {
                        // closeScreen only queues the pop. Running it now removes the report, so
                        // the lookup below finds the fragment left in the container instead of the
                        // report being closed.
                        supportFragmentManager.executePendingTransactions()
                        (supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.selectTab(HomeTab.Type.GAMES)
                    }
                }
            }
        }

        // Disposing here stops the fragment's events while it is stopped; if it starts again,
        // onFragmentStarted subscribes afresh.
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment) {
                viewModel.onDialogFragmentStopped()
            }
            fragmentDisposables.remove(f)?.dispose()
        }

        // Only the activity's own screens and dialogs: the daily reward's start check reads which
        // screen was left last.
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f.parentFragment == null) viewModel.onFragmentResumed(f)
        }

        // Filters the same way as resumed, so the view model gets a pause for each resume it was
        // told of.
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            if (f.parentFragment == null) viewModel.onFragmentPaused(f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the splash commit below, so the start of that fragment and of every
        // fragment restored from saved state reaches the handlers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        // The callback objects are properties built when the activity is constructed, so they
        // exist before these calls.
        Appodeal.setInterstitialCallbacks(interstitialCallbacks)
        Appodeal.setRewardedVideoCallbacks(rewardedVideoCallbacks)
        Appodeal.setBannerCallbacks(bannerCallbacks)
        Appodeal.setAdRevenueCallbacks(AdRevenueCallbacks { revenueInfo -> viewModel.onAdRevenueReceive(revenueInfo) })
        viewModel.init()
        val metrics = resources.displayMetrics
        // Window size in density-independent pixels, truncated: for example, 1080 px wide at
        // density 2.625 gives 411.43, logged as 411.
        viewModel.logWindowSize((metrics.widthPixels / metrics.density).toInt(), (metrics.heightPixels / metrics.density).toInt())
        // The launch intent is logged here; onNewIntent logs the intents that reach the activity
        // after it exists.
        logNotificationOpen(intent)

        // Only on a fresh start: after recreation the fragment manager has already restored the
        // screens and back stack, and a second splash would replace the restored screen.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { replace(R.id.container, SplashFragment.newInstance()) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logNotificationOpen(intent)
    }

    private fun logNotificationOpen(intent: Intent?) {
        // A null intent or an unknown action logs nothing; two different actions both count as
        // opening from the challenge push.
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

        // Each onStart subscribes anew, and every subscription goes into
        // startedCompositeDisposable, which onStop clears, so these handlers run only between
        // onStart and onStop.
        fun <T : Any> Observable<T>.into(action: (T) -> Unit) {
            startedCompositeDisposable.add(observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) })
        }
        // Onboarding and home go through showScreen, which empties the back stack, so Back cannot
        // return to the splash or earlier screens.
        viewModel.onOpenOnboardingObservable.into { showScreen(OnboardingFragment.newInstance()) }
        viewModel.onOpenHomeScreenObservable.into { showScreen(HomeFragment.newInstance()) }
        viewModel.onOpenGameObservable.into { gameType -> openScreen(GameFragment.newInstance(gameType), TAG_GAME) }
        viewModel.onStartChallengeObservable.into(OpenChallengeFromOptionalAction(this))
        viewModel.onOpenUnlockGameDialogObservable.into { openUnlockGameDialog(it) }
        viewModel.onOpenPurchaseGameDialogObservable.into { request ->
            showDialog(PurchaseGameDialogFragment.newInstance(request.mode, request.gameType, request.sourceGameType))
        }
        viewModel.onOpenEarnCoinsDialogRequestObservable.into { request -> showDialog(CoinShopDialogFragment.newInstance(request)) }
        // The legacy game screens' request type is converted with toCoinShopRequest before the
        // same dialog is shown.
        legacyCoinShopDialogRequestCoordinator.onOpenEarnCoinsDialogRequestObservable.into { request ->
            showDialog(CoinShopDialogFragment.newInstance(request.toCoinShopRequest()))
        }
        viewModel.onGameDiscountDialogRequestObservable.into { request ->
            showDialog(GameDiscountDialogFragment.newInstance(request.sourceGameType, request.sourceGameLevelId))
        }
        viewModel.onGameSuggestionDialogRequestObservable.into { request ->
            showDialog(GameSuggestionDialogFragment.newInstance(request.sourceGameType, request.sourceGameLevelId))
        }
        viewModel.onOpenRateAppDialogObservable.into { showDialog(RateAppDialogFragment.newInstance()) }
        viewModel.onOpenRateAppInStoreObservable.into { openAppInPlayStore(packageName) }
        viewModel.onShowInterstitialObservable.into { request -> showInterstitial(request) }
        viewModel.onWatchRewardedVideoObservable.into { request -> watchRewardedVideo(request) }
        // The preloader is tagged, so a repeated true does not show a second one, and false
        // dismisses it even after state was saved.
        viewModel.isWaitingForRewardedVideoObservable.into { waiting ->
            if (waiting) showDialog(PreloaderDialogFragment.newInstance(), TAG_DIALOG_PRELOADER)
            else dismissDialog(TAG_DIALOG_PRELOADER)
        }
        viewModel.onRewardedVideoFailedToLoadObservable.into { showDialog(NoConnectionDialogFragment.newInstance()) }
        // Also tagged: showDialog skips it while one is already there, and the close event
        // dismisses it by tag.
        viewModel.onShowDailyRewardDialogObservable.into { showDialog(DailyRewardDialogFragment.newInstance(), TAG_DIALOG_DAILY_REWARD) }
        viewModel.onCloseDailyRewardDialogObservable.into { dismissDialog(TAG_DIALOG_DAILY_REWARD) }
        viewModel.onScheduleDailyRewardNotificationObservable.into { schedule ->
            if (schedule) notificationCoordinator.scheduleDailyRewardNotification(this)
            else notificationCoordinator.cancelDailyRewardNotificationScheduling()
        }
        // Coins added without showFeedback show nothing.
        viewModel.onCoinsAddedObservable.into { info ->
            if (info.showFeedback) {
                showDialog(CoinsAddedFeedbackDialogFragment.newInstance(info.count, info.withOffer, info.multiplied, info.sourceGameType))
            }
        }
        viewModel.onPuzzleFeedbackObservable.into { type -> showDialog(PuzzleFeedbackDialogFragment.newInstance(type)) }
        // Every purchase error event shows the generic OTHER error, whatever the event carried.
        viewModel.onPurchaseErrorObservable.into { showDialog(PurchaseErrorDialogFragment.newInstance(PurchaseError.OTHER)) }
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        viewModel.onStop()
    }

    private fun showScreen(fragment: Fragment) {
        // A null name with INCLUSIVE pops every back stack entry before the replace. Both
        // operations are queued in order, so the new screen ends up alone and Back leaves the
        // activity.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.commit { replace(R.id.container, fragment) }
    }

    /** Shows [fragment] in the container, in place of the screen there or, as an [overlay], over it. */
    private fun openScreen(fragment: Fragment, tag: String, overlay: Boolean = false) {
        // The tag names both the fragment and its back stack entry: closeScreen pops by the entry
        // name, and the paywall handler finds the brain test by the fragment tag.
        supportFragmentManager.commit {
            // replace removes what the container shows. add keeps it underneath and attached, so
            // the screen below keeps its state until the overlay is popped.
            if (overlay) add(R.id.container, fragment, tag) else replace(R.id.container, fragment, tag)
            addToBackStack(tag)
        }
    }

    private fun closeScreen(tag: String) {
        // Pops the newest entry with this name and every entry above it; a name with no entry pops
        // nothing. For example, with game, settings and web_page_viewer on the stack, closing
        // settings also closes the web page.
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun showDialog(dialog: DialogFragment, tag: String? = null) {
        // show commits a transaction, which would throw after the state is saved, so the dialog is
        // dropped then. A tag allows one dialog with that tag at a time, and untagged dialogs are
        // never deduplicated.
        if (!supportFragmentManager.isStateSaved && (tag == null || supportFragmentManager.findFragmentByTag(tag) == null)) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * A missing dialog is a no-op; the state-loss variant lets this run after onSaveInstanceState.
     */
    private fun dismissDialog(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun showInterstitial(request: InterstitialRequest) {
        // Nothing happens when no interstitial is loaded. The shown time is updated just before
        // the show call, not from the shown callback.
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            viewModel.updateInterstitialShownTime()
            Appodeal.show(this, Appodeal.INTERSTITIAL, request.placement)
        }
    }

    private fun watchRewardedVideo(request: RewardedVideoRequest) {
        // Checked in order: a loaded video is shown at once; otherwise the WAIT fallback puts the
        // view model into waiting, and any other fallback reports an error.
        when {
            Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) -> Appodeal.show(this, Appodeal.REWARDED_VIDEO, request.placement)
            request.fallback == RewardedVideoFallback.WAIT -> viewModel.startWaitingForRewardedVideo()
            else -> viewModel.showRewardedVideoError()
        }
    }

    /**
     * Only failures, shows, show failures and clicks reach the view model; load, close and expiry
     * events are ignored.
     */
    private val interstitialCallbacks = object : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) = Unit
        override fun onInterstitialFailedToLoad() = viewModel.onInterstitialFailedToLoad()
        override fun onInterstitialShown() = viewModel.onInterstitialShown()
        override fun onInterstitialShowFailed() = viewModel.onInterstitialShowFailed()
        override fun onInterstitialClicked() = viewModel.onInterstitialClicked()
        override fun onInterstitialClosed() = Unit
        override fun onInterstitialExpired() = Unit
    }

    /**
     * Only a shown banner is passed on.
     */
    private val bannerCallbacks = object : BannerCallbacks {
        override fun onBannerLoaded(height: Int, isPrecache: Boolean) = Unit
        override fun onBannerFailedToLoad() = Unit
        override fun onBannerShown() = viewModel.onBannerShown()
        override fun onBannerShowFailed() = Unit
        override fun onBannerClicked() = Unit
        override fun onBannerExpired() = Unit
    }

    /**
     * Every rewarded video event except expiry goes to the view model, including the finish amount
     * and currency and whether the close came after the video finished.
     */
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

    /**
     * Untagged, so showDialog does not stop a second unlock dialog from opening over the first.
     */
    fun openUnlockGameDialog(request: ShowUnlockGameDialogRequest) =
        showDialog(UnlockGameDialogFragment.newInstance(request.gameType, request.source, request.sublevelPosition))

    /**
     * Picks the fragment by the variant name; an unknown name returns before openScreen, so the
     * request opens nothing.
     */
    fun openPaywall(request: OpenPaywallRequest) {
        val details = request.paywallDetails
        // Read once and passed to every variant: whatever the request holds under ARG_GAME_TYPE.
        val gameType = request.getString(OpenPaywallRequest.ARG_GAME_TYPE)
        val fragment = when (details.variant) {
            "VARIANT_1_ONBOARDING" -> PaywallVariant1OnboardingFragment.newInstance(
                request.id, details.id,
                request.getString(OpenPaywallRequest.ARG_GENDER),
                request.getString(OpenPaywallRequest.ARG_PRIMARY_GOAL),
                request.getList(OpenPaywallRequest.ARG_IMPROVEMENT_AREA_LIST),
                gameType, details.screenDesignId,
                details.getRemoteConfigParameterAsString(RemoteConfigParameters.MAIN_BUTTON_CTA_TEXT_PRODUCT_0),
                details.getRemoteConfigParameterAsString(RemoteConfigParameters.MAIN_BUTTON_CTA_TEXT_PRODUCT_1),
                details.getRemoteConfigParameterAsString(RemoteConfigParameters.MAIN_BUTTON_CTA_TEXT_PRODUCT_2),
                details.getRemoteConfigParameterAsBoolean(RemoteConfigParameters.MAIN_BUTTON_ZERO_PRICE_ENABLED),
                details.getRemoteConfigParameterAsBoolean(RemoteConfigParameters.IS_SPECIAL_OFFER_ENABLED),
                details.getRemoteConfigParameterAsInt(RemoteConfigParameters.SPECIAL_OFFER_RANK),
                details.getRemoteConfigParameterAsInt(RemoteConfigParameters.TARGET_RANK),
                details.getRemoteConfigParameterAsString(RemoteConfigParameters.SPECIAL_OFFER_TITLE),
            )
            "VARIANT_2_USP_LIST_2_PRODUCTS" ->
                PaywallVariant2UspList2ProductsFragment.newInstance(request.id, details.id, gameType, details.screenDesignId)
            "VARIANT_3_TRIAL_INSTRUCTION_V1" -> PaywallVariant3TrialInstructionV1Fragment.newInstance(
                request.id, details.id, PaywallVariant3TrialInstructionV1Fragment.PURCHASE_BUTTON_VARIANT_START_TO_PLAY,
                gameType, details.screenDesignId,
            )
            "VARIANT_4_TEST_RESULT_2_PRODUCT_V1" -> PaywallVariant4TestResult2ProductV1Fragment.newInstance(
                request.id, details.id, gameType, request.getString(OpenPaywallRequest.ARG_BRAIN_TEST_ID), details.screenDesignId,
            )
            else -> return
        }
        // Every variant shares TAG_PAYWALL, so the close handler's closeScreen pops whichever
        // paywall is newest, plus anything opened over it.
        openScreen(fragment, TAG_PAYWALL, request.showInOverlay)
    }

    fun openWebLogin(request: StartWebLoginRequest) =
        openScreen(WebLoginFragment.newInstance(request.analyticsSource), TAG_WEB_LOGIN)

    fun openWebIqTestReport(request: ShowWebIqTestReportRequest) =
        openScreen(WebIqTestReportFragment.newInstance(request.iqScore, request.gameSmallPreviewResId), TAG_WEB_IQ_TEST_REPORT)

    fun openManageSubscription() = showDialog(ManageSubscriptionDialogFragment.newInstance())

    fun openAppInPlayStore(packageName: String) {
        try {
            // The store app handles the market scheme. When no activity does,
            // ActivityNotFoundException sends the same package to the store's web page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * The TAG constants name fragments and back stack entries at once.
     * ONBOARDING_PAYWALL_REQUEST_ID is 1 while the other paywall requests here use 0, which is how
     * the paywall close handler tells them apart.
     */
    companion object {
        private const val PRIVACY_POLICY_URL = "https://lines.example/privacy-policy"
        private const val TERMS_OF_USE_URL = "https://lines.example/terms-of-use"
        private const val TAG_GAME = "game"
        private const val TAG_CHALLENGE = "challenge"
        private const val TAG_SETTINGS = "settings"
        private const val TAG_WEB_PAGE_VIEWER = "web_page_viewer"
        private const val TAG_DEV_CONSOLE = "dev_console"
        private const val TAG_COMING_SOON = "coming_soon"
        private const val TAG_PAYWALL = "paywall"
        private const val TAG_WEB_LOGIN = "web_login"
        private const val TAG_WEB_IQ_TEST_REPORT = "web_iq_test_report"
        private const val TAG_BRAIN_TEST = "brain_test"
        private const val TEST_RESULT_PAYWALL_ID = "test_result"
        private const val ONBOARDING_PAYWALL_REQUEST_ID = 1
        private const val TAG_DIALOG_PRELOADER = "preloader"
        private const val TAG_DIALOG_DAILY_REWARD = "daily_reward"
    }
}
