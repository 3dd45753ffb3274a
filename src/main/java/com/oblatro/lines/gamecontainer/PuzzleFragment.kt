/*
 * Hosts one gameplay child fragment and connects it to PuzzleFragmentViewModel through Rx streams,
 * with the view model acting as the single source of screen state. onCreate passes the game type
 * from the arguments to the view model. onViewCreated then commits the matching gameplay fragment
 * synchronously, so gameplayContainer can be resolved in every later callback. onStart subscribes
 * view model state to views and to the container, and container requests back to the view model.
 * onResume adds result, click and banner subscriptions. Four CompositeDisposables each hold one
 * scope of subscriptions, and each is cleared at its matching teardown callback. A shared animator
 * pulses the ad button.
 */
package com.oblatro.lines.gamecontainer

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.game.base.LevelNavigationInfo
import com.oblatro.lines.game.base.LevelProgress
import com.oblatro.lines.ads.BannerVisibility
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.GameplayFragmentProvider
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.gamecontainer.databinding.FragmentPuzzleBinding
import com.oblatro.lines.ui.NavigationPriceButton
import com.oblatro.lines.ui.SegmentedBrainView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    /**
     * Back presses go to the view model's close instead of the default pop. The callback is
     * registered in onCreate with this fragment as owner and removed in onDestroy.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.close()
            }
        }
    /**
     * Holds subscriptions made in onStart; onStop clears them.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds subscriptions made in onResume; onPause clears them. Puzzle results, clicks and banner
     * changes are therefore forwarded only while the fragment is resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the level-complete panel's click handlers. They are rebuilt on every
     * setLevelCompleteInfo call so they capture the latest info, and onStop clears them.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()
    /**
     * Holds the prev and next button click handlers. They are rebuilt on every
     * showLevelNavigationInfo call and cleared in onStop.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()
    /**
     * Scales the ad button from 1 to 1.1 and back, 400 ms each way, repeating until cancelled. It
     * is started only when purchaseAdsFreeForcedObservable emits true.
     */
    private val adButtonAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
        duration = 400L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        // The update listener writes through binding. onStop cancels the animator before
        // onDestroyView nulls the binding, so no update arrives after that point.
        addUpdateListener {
            (it.animatedValue as Float).let {
                binding.adButton.scaleX = it
                binding.adButton.scaleY = it
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            // A cancel puts the button back to normal size; otherwise it would keep the scale it
            // had reached. pause in onPause does not fire this, so a paused pulse keeps its
            // current scale.
            override fun onAnimationCancel(animation: Animator) {
                binding.adButton.scaleX = 1f
                binding.adButton.scaleY = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    private val viewModel: PuzzleFragmentViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentPuzzleBinding? = null
    /**
     * Throws when used outside that window, for example by a handler that runs after the view is
     * destroyed.
     */
    private val binding: FragmentPuzzleBinding
        get() = _binding!!
    /**
     * The SAVE_DUDE game type uses the B frame; every other type uses A. The commit in
     * onViewCreated and every later lookup go through this property, so both resolve to the same
     * container.
     */
    private val containerViewId: Int
        get() =
            if (viewModel.gameType == "SAVE_DUDE") {
                R.id.gameplay_container_b_frame_layout
            } else {
                R.id.gameplay_container_a_frame_layout
            }
    /**
     * Finds the fragment committed in onViewCreated. It throws if read before that commit or after
     * the child is gone.
     */
    private val gameplayFragment: Fragment
        get() = childFragmentManager.findFragmentById(containerViewId)!!
    /**
     * The cast fails if the provider's fragment does not implement GameplayContainer.
     */
    private val gameplayContainer: GameplayContainer
        get() = gameplayFragment as GameplayContainer

    /**
     * Hilt sets this during attach, so it is ready before onViewCreated asks it for the gameplay
     * fragment.
     */
    @set:Inject
    lateinit var gameplayFragmentProvider: GameplayFragmentProvider

    /**
     * Lets the host react to close requests; the stream belongs to the view model.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable
    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable
    /**
     * Makes logPlayScreenOpen fire once per stretch in which the level-complete panel stays
     * hidden. Showing the panel resets it.
     */
    private var logPlayScreenOpenCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, an empty string becomes the game type.
        val gameType = requireArguments().getString(ARG_GAME_TYPE, "")
        // Must run before anything reads viewModel.gameType, which includes containerViewId,
        // tipsSupported and the provider call in onViewCreated.
        viewModel.init(gameType)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached here; the fragment manager attaches the returned view.
        _binding = FragmentPuzzleBinding.inflate(inflater, container, false)
        binding.previousPuzzleButton.showAsPrevButton()
        binding.nextPuzzleButton.showAsNextButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commitNow attaches the child synchronously, so gameplayContainer resolves in onStart.
        // replace removes any fragment already in that container, including one restored from
        // saved state.
        childFragmentManager.beginTransaction().apply {
            replace(containerViewId, gameplayFragmentProvider.get(viewModel.gameType))
            commitNow()
        }
        binding.backFrameLayout.clipToOutline = true
        // Sets the initial ad-button badge. purchaseAdsFreeForcedObservable later switches between
        // this look and the ads-free look.
        binding.adButton.showBadgeAsPrice(50)
        binding.tipButton.visibility = if (viewModel.tipsSupported) VISIBLE else GONE
        // Tells Appodeal which view in this layout receives banners; adjustAdBanner then shows or
        // hides them.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)
    }

    override fun onStart() {
        super.onStart()
        // Every stream is observed on the main thread because each handler touches views or the
        // child fragment.
        startedCompositeDisposable.add(
            viewModel.levelColorSchemeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { applyLevelColorScheme(it) }
        )
        startedCompositeDisposable.add(
            viewModel.coinCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.coinBalanceView.setCoinCount(it) }
        )
        startedCompositeDisposable.add(
            viewModel.coinBalanceVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.coinBalanceView.visibility = if (it) VISIBLE else GONE }
        )
        startedCompositeDisposable.add(
            viewModel.levelProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLevelProgress(it) }
        )
        startedCompositeDisposable.add(
            viewModel.hintObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A blank hint keeps the old text and only fades it out over 300 ms, so the
                    // text does not vanish before the fade ends. A non-blank hint replaces the
                    // text and fades in.
                    if (it.isNotBlank()) {
                        binding.hintTextView.text = it
                    }
                    binding.hintTextView.animate()
                        .setStartDelay(0)
                        .setDuration(300)
                        .alpha(if (it.isNotBlank()) 1f else 0f)
                }
        )
        startedCompositeDisposable.add(
            viewModel.unlockAllEnabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.setUnlockAllEnabled(it) }
        )
        startedCompositeDisposable.add(
            viewModel.currentLevelIdObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.setCurrentLevelId(it) }
        )
        // This is a second subscription to the same progress stream as showLevelProgress. The
        // container gets a number that starts at 1, so position 0 is sent as 1.
        startedCompositeDisposable.add(
            viewModel.levelProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    gameplayContainer.setCurrentPuzzleNumber(
                        it.currentPuzzlePosition + 1
                    )
                }
        )
        // From here, events flow from the container to the view model.
        startedCompositeDisposable.add(
            gameplayContainer.onPuzzleReadyToInteractObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onPuzzleReadyToInteract(it) }
        )
        startedCompositeDisposable.add(
            gameplayContainer.tipEnabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.setTipEnabled(it) }
        )
        // distinctUntilChanged skips resetting the image when the container emits the same
        // resource id again.
        startedCompositeDisposable.add(
            gameplayContainer.backgroundResIdObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.backgroundImageView.setImageResource(it) }
        )
        startedCompositeDisposable.add(
            gameplayContainer.onRewardRequest
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.requestRewardedVideo(it) }
        )
        // The container receives the reward type's enum name as a string, not the enum itself.
        startedCompositeDisposable.add(
            viewModel.onRewardedVideoResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.grantReward(it.reward.type.name) }
        )
        startedCompositeDisposable.add(
            viewModel.currentPuzzleInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.loadPuzzle(it) }
        )
        startedCompositeDisposable.add(
            viewModel.onClearSolutionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.clearSolution() }
        )
        startedCompositeDisposable.add(
            viewModel.onShowTipObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.showTip() }
        )
        startedCompositeDisposable.add(
            viewModel.onPuzzleNavigationClickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.onNavigationClicked() }
        )
        // blockingFirst waits on the calling thread for the first value and sets visibility
        // directly, with no fade. The subscription below then routes later values through
        // setNavigationVisible.
        binding.navigationConstraintLayout.visibility =
            if (viewModel.navigationVisibleObservable.blockingFirst()) VISIBLE else GONE
        startedCompositeDisposable.add(
            viewModel.navigationVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setNavigationVisible(it) }
        )
        startedCompositeDisposable.add(
            viewModel.levelNavigationInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLevelNavigationInfo(it) }
        )
        startedCompositeDisposable.add(
            viewModel.levelCompleteInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setLevelCompleteInfo(it) }
        )
        // Solving the last puzzle closes the screen the same way a back press does.
        startedCompositeDisposable.add(
            viewModel.onLastPuzzleSolvedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.close() }
        )
        // True switches the button and badge to the ads-free look and starts the pulse. False
        // restores the ad look and badge and cancels the pulse, and the cancel listener resets the
        // scale.
        startedCompositeDisposable.add(
            viewModel.purchaseAdsFreeForcedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        binding.adButton.showBadgeAsAdsFree()
                        binding.adButton.showButtonAsAdsFree()
                        adButtonAnimator.start()
                    } else {
                        binding.adButton.showButtonAsAd()
                        binding.adButton.showBadgeAsPrice(50)
                        adButtonAnimator.cancel()
                    }
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Everything added below is cleared in onPause, so no success, failure, hint or click is
        // forwarded while paused.
        resumedCompositeDisposable.add(
            gameplayContainer.onInteractedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onInteracted() }
        )
        resumedCompositeDisposable.add(
            gameplayContainer.onPuzzleSuccessObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onPuzzleSuccess(it) }
        )
        resumedCompositeDisposable.add(
            gameplayContainer.onPuzzleFailureObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onPuzzleFailure(it) }
        )
        // A null item is passed on as null; otherwise the result of orNull is passed to showHint.
        resumedCompositeDisposable.add(
            gameplayContainer.hintObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.showHint(it?.orNull()) }
        )
        // Applies the current banner state at once through blockingFirst; the subscription further
        // down applies later changes. onPause forces the banner gone again.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe { viewModel.close() }
        )
        resumedCompositeDisposable.add(
            binding.coinBalanceView.clicks()
                .subscribe { viewModel.openShop() }
        )
        resumedCompositeDisposable.add(
            binding.adButton.clicks()
                .subscribe { viewModel.onAdButtonClick(requireActivity()) }
        )
        resumedCompositeDisposable.add(
            binding.tipButton.clicks()
                .subscribe { viewModel.showTip() }
        )
        // Swallow touches on the fader so the puzzle below can't be touched
        resumedCompositeDisposable.add(
            binding.levelCompleteFaderView.touches { true }
                .subscribe()
        )
        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adjustAdBanner(it) }
        )
        // The child gameplay pauses or resumes as the view model emits, separately from this
        // fragment's own lifecycle.
        resumedCompositeDisposable.add(
            viewModel.gameplayResumed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { if (it) gameplayContainer.resume() else  gameplayContainer.pause() }
        )
        // Continues a pulse paused in onPause; ValueAnimator.resume does nothing unless the
        // animator is paused.
        adButtonAnimator.resume()
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        // Dropping these subscriptions first keeps clicks and results from reaching the view model
        // while it is being paused.
        resumedCompositeDisposable.clear()
        adjustAdBanner(BannerVisibility.BANNER_GONE)
        adButtonAnimator.pause()
        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()
        // Click handlers for navigation and level-complete are cleared too, and onStart's streams
        // rebuild them on the next start. Cancelling the view animations also skips their
        // withEndAction, so a fade-out cut short leaves its view at its current alpha and
        // visibility.
        startedCompositeDisposable.clear()
        levelCompleteCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()
        adButtonAnimator.cancel()
        binding.levelCompleteFaderView.animate().cancel()
        binding.levelCompleteStarsImageView.animate().cancel()
        binding.levelCompleteLinearLayout.animate().cancel()
        binding.levelCompleteNavigationConstraintLayout.animate().cancel()
        binding.navigationConstraintLayout.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        gameplayContainer.applyLevelColorScheme(levelColorScheme)
    }

    private fun showLevelProgress(levelProgress: LevelProgress) {
        // Tutorial levels show a fixed title. Otherwise the 0-based position is shown 1-based, so
        // position 4 gives "Puzzle 5".
        binding.titleTextView.text = if (levelProgress.isTutorial) {
            "Tutorial"
        } else {
            "Puzzle ${levelProgress.currentPuzzlePosition + 1}"
        }
    }

    private fun setNavigationVisible(visible: Boolean) {
        // A pending fade is cancelled first, so its end action cannot undo this request.
        binding.navigationConstraintLayout.animate().cancel()
        // Parsed as (visibility == VISIBLE) == visible, so it returns when the layout already is
        // in the requested state, alpha included.
        if (binding.navigationConstraintLayout.visibility == VISIBLE == visible &&
            binding.navigationConstraintLayout.alpha == (if (visible) 1f else 0f)
        ) {
            return
        }
        // Fades over 300 ms. Visibility changes only when the fade ends, so a cancelled fade
        // leaves visibility as it was.
        binding.navigationConstraintLayout.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (visible) 1f else 0f)
            .withEndAction {
                binding.navigationConstraintLayout.visibility = if (visible) VISIBLE else GONE
            }
    }

    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        // One enabled flag drives both navigation buttons and the ad and tip button state.
        // Previous and next are hidden (GONE) when no such puzzle exists.
        val state = if (levelNavigationInfo.enabled) {
            NavigationPriceButton.State.ACTIVE
        } else {
            NavigationPriceButton.State.INACTIVE
        }
        binding.previousPuzzleButton.apply {
            isEnabled = levelNavigationInfo.enabled
            visibility = if (levelNavigationInfo.hasPrevPuzzle) VISIBLE else GONE
        }
        binding.nextPuzzleButton.apply {
            isEnabled = levelNavigationInfo.enabled
            visibility = if (levelNavigationInfo.hasNextPuzzle) VISIBLE else GONE
        }
        binding.adButton.state = state
        // The tip button is inactive whenever tips are disabled, even when navigation is enabled.
        binding.tipButton.state = (
            if (!levelNavigationInfo.tipEnabled) {
                NavigationPriceButton.State.INACTIVE
            } else {
                state
            }
        )
        // Old handlers are cleared before new ones are added, so each emission leaves one click
        // handler per button instead of stacking them.
        levelNavigationCompositeDisposable.clear()
        levelNavigationCompositeDisposable.add(
            binding.previousPuzzleButton.clicks()
                .subscribe { viewModel.openPreviousPuzzle() }
        )
        binding.nextPuzzleButton.apply {
            // A locked next puzzle shows the price value -200 on the button; an unlocked one hides
            // the price.
            if (levelNavigationInfo.nextPuzzleLocked) {
                priceVisible = true
                price = -200
            } else {
                priceVisible = false
            }
        }
        levelNavigationCompositeDisposable.add(
            binding.nextPuzzleButton.clicks()
                .subscribe { viewModel.openNextPuzzle() }
        )
        binding.tipButton.apply {
            // Infinite tips replace the tip price badge with an infinity badge.
            if (levelNavigationInfo.infiniteTips) {
                showBadgeAsInfinity()
            } else {
                showBadgeAsPrice(-100)
            }
        }
    }

    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {
        // The panel states hidden, hidden, shown, hidden produce two logPlayScreenOpen calls: the
        // repeated hidden is skipped, and the shown state re-arms the flag.
        if (!levelCompleteInfo.visible) {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }
        levelCompleteCompositeDisposable.clear()
        // Both ids must be present. If either is null, the button reads "Home" and hides its
        // arrow, and the click handler below sends the user home.
        val hasNexLevel = levelCompleteInfo.nextLevelId != null &&
            levelCompleteInfo.nextPuzzleId != null
        binding.nextLevelTextView.text = if (hasNexLevel) {
            "Next"
        } else {
            "Home"
        }
        binding.nextLevelImageView.visibility = if (hasNexLevel) {
            VISIBLE
        } else {
            GONE
        }
        // The text is updated only when showing, so the old text stays visible while the panel
        // fades out.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.text =
                if (hasNexLevel) {
                    "${levelCompleteInfo.levelName}\nCompleted!"
                } else {
                    // With no next level, the last puzzle shows "Final Puzzle"; any other puzzle
                    // shows "All Figures".
                    if (levelCompleteInfo.isLastPuzzle) {
                        "Final Puzzle\nCompleted!"
                    } else {
                        "All Figures\nCompleted!"
                    }
                }
        }
        // The views are made visible before they fade in. When hiding, each view becomes GONE only
        // in its end action below.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteFaderView.visibility = VISIBLE
            binding.levelCompleteStarsImageView.visibility = VISIBLE
            binding.levelCompleteLinearLayout.visibility = VISIBLE
            binding.levelCompleteNavigationConstraintLayout.visibility = VISIBLE
        }
        // All four panel views use the same 300 ms fade with no delay, so they appear and
        // disappear together.
        binding.levelCompleteFaderView.animate()
            .apply {
                setStartDelay(0)
                setDuration(300)
                alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    withEndAction { binding.levelCompleteFaderView.visibility = GONE }
                }
            }
        binding.levelCompleteStarsImageView.animate()
            .apply {
                setStartDelay(0)
                setDuration(300)
                alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    withEndAction { binding.levelCompleteStarsImageView.visibility = GONE }
                }
            }
        binding.levelCompleteLinearLayout.animate()
            .apply {
                setStartDelay(0)
                setDuration(300)
                alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    withEndAction { binding.levelCompleteLinearLayout.visibility = GONE }
                }
            }
        binding.levelCompleteNavigationConstraintLayout.animate()
            .apply {
                setStartDelay(0)
                setDuration(300)
                alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    withEndAction {
                        binding.levelCompleteNavigationConstraintLayout.visibility = GONE
                    }
                }
            }
        // The handler reads the ids from this call's info and checks them for null again before
        // opening the next level.
        levelCompleteCompositeDisposable.add(
            binding.nextLevelColorPressPanelView.clicks()
                .subscribe {
                    val nextLevelId = levelCompleteInfo.nextLevelId
                    val nextPuzzleId = levelCompleteInfo.nextPuzzleId
                    if (nextLevelId != null && nextPuzzleId != null) {
                        viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                    } else {
                        viewModel.goHome()
                    }
                }
        )
        // Restart stays available in both cases, with or without a next level.
        levelCompleteCompositeDisposable.add(
            binding.restartLevelColorPressPanelView.clicks()
                .subscribe { viewModel.restartLevel() }
        )
    }

    /**
     * Checks thresholds from COUNT_11 down and returns the first count whose value levelCount
     * reaches. Anything below COUNT_8's value falls back to COUNT_5.
     */
    private fun getBrainSegmentCount(levelCount: Int): SegmentedBrainView.SegmentCount {
        return when {
            levelCount >= SegmentedBrainView.SegmentCount.COUNT_11.count -> {
                SegmentedBrainView.SegmentCount.COUNT_11
            }
            levelCount >= SegmentedBrainView.SegmentCount.COUNT_10.count -> {
                SegmentedBrainView.SegmentCount.COUNT_10
            }
            levelCount >= SegmentedBrainView.SegmentCount.COUNT_8.count -> {
                SegmentedBrainView.SegmentCount.COUNT_8
            }
            else -> {
                SegmentedBrainView.SegmentCount.COUNT_5
            }
        }
    }

    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        // 64 is the Appodeal banner view ad type
        when (bannerVisibilityInfo) {
            // Hides the Appodeal banner and its view, but keeps the surrounding layout VISIBLE.
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = VISIBLE
                binding.puzzleBannerView.visibility = GONE
            }
            // Both views become INVISIBLE, so they keep their layout space while hidden.
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = INVISIBLE
                binding.puzzleBannerView.visibility = INVISIBLE
            }
            // The views are made visible before Appodeal.show so the banner has a shown target.
            // "banner_game_screen" is passed as the placement name.
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.visibility = VISIBLE
                binding.puzzleBannerView.visibility = VISIBLE
                Appodeal.show(requireActivity(), 64, "banner_game_screen")
            }
        }
    }

    companion object {

        private const val ARG_GAME_TYPE = "game_type"

        /**
         * Stores the game type in the arguments, where it survives fragment recreation, and
         * onCreate reads it back.
         */
        fun newInstance(gameType: String): PuzzleFragment {
            return PuzzleFragment().apply {
                arguments = bundleOf(ARG_GAME_TYPE to gameType)
            }
        }
    }
}
