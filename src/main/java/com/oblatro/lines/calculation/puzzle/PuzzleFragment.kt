/*
 * Runs the calculation puzzle screen by wiring view-model streams to the views and view clicks
 * back to the view model. Subscriptions are grouped by lifecycle stage: those made in onStart are
 * cleared in onStop, and those made in onResume are cleared in onPause. Navigation-button clicks
 * and level-complete clicks each have their own container, which is cleared and refilled whenever
 * new info arrives. A puzzle success or failure disables previous/next navigation until the
 * feedback animation reports its end. Timers pause in onPause and while the how-to-play sheet is
 * open, and resume only when neither holds. The banner ad follows bannerVisibleObservable while
 * resumed and is forced to BANNER_GONE on pause.
 */
package com.oblatro.lines.calculation.puzzle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.calculation.R
import com.oblatro.lines.calculation.databinding.FragmentCalculationPuzzleBinding
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.calculation.level.LevelDto
import com.oblatro.lines.calculation.tutorial.HowToPlayFragment
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    companion object {

        /**
         * Tag under which the how-to-play sheet is added to the child fragment manager.
         */
        private const val HOW_TO_PLAY_TAG = "calculation_how_to_play"

        fun newInstance(): PuzzleFragment {
            return PuzzleFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException if it is read outside that window, for example by a subscription that
     * outlives the view.
     */
    private var _binding: FragmentCalculationPuzzleBinding? = null
    private val binding get() = _binding!!
    /**
     * Obtained through viewModels(), so the view model outlives view recreation and keeps its
     * state while the binding is rebuilt.
     */
    private val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from construction and registered in onCreate with this fragment as lifecycle owner,
     * so the dispatcher routes back presses to viewModel.close() only while the fragment is at
     * least started.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * True from showHowToPlayDialog until the sheet's dismissal callback runs; resumeTimers checks
     * it so that onResume does not restart the puzzle under the open sheet.
     */
    private var howToPlayOpened = false
    /**
     * Makes logPlayScreenOpen fire once per stretch in which the level-complete overlay is hidden.
     * For overlay emissions hidden, hidden, visible, hidden, it logs on the first and the fourth.
     */
    private var logPlayScreenOpenCalled = false

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the two overlay click subscriptions; it is cleared at the start of each
     * setLevelCompleteInfo call, so the click lambdas only ever capture the latest
     * LevelCompleteInfo.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Starts as the default scheme until showLevel or demo mode replaces it; setupColorScheme
     * reads this field rather than taking a parameter.
     */
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    /**
     * Passes the view model's stream through unchanged; the fragment itself raises close through
     * viewModel.close() on back press, on the back button and when the last puzzle is solved.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    /**
     * Set to false when success or failure feedback starts and back to true when
     * onAnimationEndObservable emits; previous/next clicks in between are ignored.
     */
    private var navigationEnabled: Boolean = true
    /**
     * Built in onCreateView from the views of the current binding. It must not be touched before
     * onCreateView or after onDestroyView.
     */
    private lateinit var feedbackAnimationUtil: FeedbackAnimationUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment instance creation, before any view exists, so the streams
        // read in onCreateView have been initialised.
        viewModel.init()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCalculationPuzzleBinding.inflate(inflater, container, false)
        feedbackAnimationUtil = FeedbackAnimationUtil(
            binding.feedbackImageView,
            binding.feedbackFadeView,
            binding.feedbackRewardTextView
        )
        // Clips the back button's children to the outline of its background.
        binding.backFrameLayout.clipToOutline = true

        // blockingFirst waits on the main thread for the first emission, so this relies on
        // currentLevelObservable having a value ready. It applies the title and colors before the
        // first frame; an empty value skips this, and the onStart subscription applies later
        // levels.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let(::showLevel)

        // Set on every inflation, because each new binding holds a new banner view with its own
        // id.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.onShowHowToPlayObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showHowToPlayDialog()
                }
        )

        // Only a true value acts: it switches title and scheme to the demo ones. False leaves the
        // current level's look, and any later level emission overrides demo through showLevel.
        startedCompositeDisposable.add(
            viewModel.demoModeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { demoMode ->
                    if (demoMode) {
                        binding.titleTextView.setText(R.string.calculation_name)
                        levelColorScheme = LevelColorScheme.getDemo()
                        setupColorScheme()
                    }
                }
        )

        // Empty Optionals are dropped, so the screen keeps showing the last level until a present
        // one arrives.
        startedCompositeDisposable.add(
            viewModel.currentLevelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe(::showLevel)
        )

        startedCompositeDisposable.add(
            viewModel.levelProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.levelProgressView.levelProgress = it }
        )

        startedCompositeDisposable.add(
            viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.puzzleView.board = it }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleSuccessObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showPuzzleSuccess)
        )

        // This feedback variant replays the success animation with a reward of 0 coins.
        startedCompositeDisposable.add(
            viewModel.onPuzzleSuccessFeedbackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleSuccess(0)
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleFailureObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleFailure()
                }
        )

        startedCompositeDisposable.add(
            viewModel.navigationVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setNavigationVisible(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.levelNavigationInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLevelNavigationInfo(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.levelCompleteInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setLevelCompleteInfo(it)
                }
        )

        // Solving the last puzzle takes the same close path as a back press.
        startedCompositeDisposable.add(
            viewModel.onLastPuzzleSolvedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.close()
                }
        )

        startedCompositeDisposable.add(
            viewModel.coinCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.coinBalanceTextView.text = it.toString()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onCoinsAddedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    feedbackAnimationUtil.showCoinsReward(it)
                }
        )

        // This stream has no observeOn, so the view model receives motion events on whatever
        // thread puzzleView emits them.
        startedCompositeDisposable.add(
            binding.puzzleView.getOnPuzzleMotionEventObservable()
                .subscribe {
                    viewModel.onPuzzleMotionEvent(it)
                }
        )

        // Ends the navigation lock set by showPuzzleSuccess and showPuzzleFailure.
        startedCompositeDisposable.add(
            feedbackAnimationUtil.onAnimationEndObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigationEnabled = true
                }
        )
    }

    @SuppressLint("CheckResult")
    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        // Clearing first leaves exactly one click subscription per button after each emission.
        // Without it, repeated emissions would stack subscriptions, and a single click would call
        // openPreviousPuzzle or openNextPuzzle several times.
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.apply {
            // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring views do
            // not shift when it disappears.
            visibility = if (levelNavigationInfo.hasPrevPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasPrevPuzzle

            clicks().subscribe {
                if (navigationEnabled) {
                    viewModel.openPreviousPuzzle()
                }
            }.let {
                levelNavigationCompositeDisposable.add(it)
            }
        }

        binding.nextPuzzleButton.apply {
            visibility = if (levelNavigationInfo.hasNextPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasNextPuzzle

            // A locked next puzzle shows a price badge of -200; an unlocked one shows 0.
            val badgeValue = if (levelNavigationInfo.nextPuzzleLocked) -200 else 0
            showBadgeAsPrice(badgeValue)

            clicks().subscribe {
                if (navigationEnabled) {
                    viewModel.openNextPuzzle()
                }
            }.let {
                levelNavigationCompositeDisposable.add(it)
            }
        }

        binding.tipButton.apply {
            if (levelNavigationInfo.infiniteTips) {
                showBadgeAsInfinity()
            } else {
                // Without infinite tips, the tip button shows a price badge of -100.
                showBadgeAsPrice(-100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad button badge is fixed at 50 and is set once per created view.
        binding.adButton.showBadgeAsPrice(50)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Applies the current banner state synchronously before the subscription below tracks
        // later changes. Like the call in onCreateView, blockingFirst blocks the main thread until
        // the stream has a value.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )

        resumedCompositeDisposable.add(
            binding.adButton.clicks()
                .subscribe {
                    viewModel.watchAdForCoinsReward()
                }
        )

        resumedCompositeDisposable.add(
            binding.tipButton.clicks()
                .subscribe {
                    viewModel.showTip()
                }
        )

        // Swallow all touches on the level complete overlay
        resumedCompositeDisposable.add(
            binding.levelCompleteFaderView.touches { true }
                .subscribe()
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )

        // Called after the click subscriptions exist, and skipped while the how-to-play sheet is
        // open.
        resumeTimers()

        // Fades out any feedback image left from before the pause over 300 ms.
        feedbackAnimationUtil.hideFeedbackImage(300L)
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the subscriptions but keeps the container usable, so onResume can add
        // to it again.
        resumedCompositeDisposable.clear()

        // Timers pause even if the sheet already paused them; resuming later still depends on
        // howToPlayOpened.
        pauseTimers()

        // The banner is hidden whenever the fragment pauses; onResume restores it from the
        // stream's current value.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    private fun pauseTimers() {
        viewModel.pause()
    }

    private fun resumeTimers() {
        if (howToPlayOpened) {
            return
        }

        viewModel.resume()
    }

    override fun onStop() {
        super.onStop()

        // The navigation and level-complete click subscriptions are rebuilt only when
        // levelNavigationInfoObservable or levelCompleteInfoObservable emits after the next
        // onStart.
        startedCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()
        levelCompleteCompositeDisposable.clear()

        // Cancels any running feedback image animation so it does not keep running while the
        // fragment is stopped.
        binding.feedbackImageView.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any read of binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    @SuppressLint("SetTextI18n")
    private fun showLevel(level: LevelDto) {
        binding.titleTextView.text = level.name
        // Replaces any demo scheme set from demoModeObservable.
        levelColorScheme = level.colorScheme
        setupColorScheme()
    }

    private fun setupColorScheme() {
        // The view model receives the scheme first; then the header, progress and both overlay
        // panels get its main and shadow colors.
        viewModel.setupColorScheme(levelColorScheme)
        binding.headerPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.levelProgressView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.restartLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.nextLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
    }

    private fun setNavigationVisible(visible: Boolean) {
        // Only alpha is animated; the views' visibility is left unchanged.
        binding.navigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (visible) 1.0f else 0.0f)
        }
    }

    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {
        // When the overlay is shown, the log flag resets; the first hidden emission after that
        // logs the play screen once.
        if (levelCompleteInfo.visible) {
            logPlayScreenOpenCalled = false
        } else if (!logPlayScreenOpenCalled) {
            logPlayScreenOpenCalled = true
            viewModel.logPlayScreenOpen()
        }

        levelCompleteCompositeDisposable.clear()

        // Both ids must be present. If either is null, the overlay offers Home, and the click
        // handler below calls goHome.
        val nextLevelAvailable = levelCompleteInfo.nextLevelId != null
                && levelCompleteInfo.nextPuzzleId != null

        binding.nextLevelTextView.text = if (nextLevelAvailable) "Next" else "Home"

        binding.nextLevelImageView.visibility =
            if (nextLevelAvailable) View.VISIBLE else View.GONE

        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.text = when {
                // Keeps the part of the name before the first " - ": "Level 3 - Forest" becomes
                // "Level 3\nCompleted!". isLastPuzzle is consulted only when there is no next
                // level.
                nextLevelAvailable -> levelCompleteInfo.levelName.split(" - ").first() + "\n" + "Completed!"
                levelCompleteInfo.isLastPuzzle -> "Final Puzzle\nCompleted!"
                else -> "All Figures\nCompleted!"
            }
        }

        // Each overlay view follows the same pattern: it is made visible before fading in, and on
        // hiding it fades out and then becomes GONE in the end action. A new animate() call
        // cancels the running animation, and a cancelled animation skips its end action, so
        // reshowing during a fade-out does not end with the view hidden.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteFaderView.visibility = View.VISIBLE
        }
        binding.levelCompleteFaderView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1.0f else 0.0f)

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteFaderView.visibility = View.GONE
                }
            }
        }

        if (levelCompleteInfo.visible) {
            // Every visible emission restarts the stars animation from the beginning.
            binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
            binding.levelCompleteStarsAnimationView.playAnimation()
        }

        binding.levelCompleteStarsAnimationView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1.0f else 0.0f)

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteStarsAnimationView.visibility = View.GONE
                }
            }
        }

        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.visibility = View.VISIBLE
        }
        binding.levelCompleteTextView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1.0f else 0.0f)

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteTextView.visibility = View.GONE
                }
            }
        }

        if (levelCompleteInfo.visible) {
            binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
        }
        binding.levelCompleteNavigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1.0f else 0.0f)

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
                }
            }
        }

        // The lambda reads the ids from the captured levelCompleteInfo at click time, choosing
        // between goHome and openNextLevel.
        levelCompleteCompositeDisposable.add(
            binding.nextLevelColorPressPanelView.clicks()
                .subscribe {
                    val nextLevelId = levelCompleteInfo.nextLevelId
                    val nextPuzzleId = levelCompleteInfo.nextPuzzleId
                    if (nextLevelId == null || nextPuzzleId == null) {
                        viewModel.goHome()
                    } else {
                        viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                    }
                }
        )

        levelCompleteCompositeDisposable.add(
            binding.restartLevelColorPressPanelView.clicks()
                .subscribe {
                    viewModel.restartLevel()
                }
        )
    }

    private fun showPuzzleSuccess(coins: Int) {
        // Locks navigation until the feedback animation reports its end.
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleSuccess(coins)
    }

    private fun showPuzzleFailure() {
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleFailure()
    }

    private fun showHowToPlayDialog() {
        // The flag is set before pausing so that an onResume while the sheet is open does not
        // restart the timers.
        howToPlayOpened = true
        // The puzzle stops under the sheet; the sheet's dismissal resumes it.
        pauseTimers()
        HowToPlayFragment
            .newInstance {
                howToPlayOpened = false
                resumeTimers()
            }
            .show(childFragmentManager, HOW_TO_PLAY_TAG)
    }

    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
            // BANNER_GONE hides the ad but keeps the container VISIBLE, with only the banner view
            // GONE. LAYOUT_INVISIBLE hides both while keeping their space. BANNER_VISIBLE makes
            // both views visible before Appodeal.show is called with the screen's placement name.
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.GONE
            }

            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.visibility = View.INVISIBLE
                binding.puzzleBannerView.visibility = View.INVISIBLE
            }

            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.VISIBLE
                Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_game_screen")
            }
        }
    }
}
