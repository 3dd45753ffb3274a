/*
 * Runs one puzzle screen. It forwards touches and button taps to PuzzleFragmentViewModel and draws
 * whatever that view model's observables emit: level, board, progress, coins, navigation and the
 * level-complete overlay. Subscriptions live in four CompositeDisposables. One spans onStart to
 * onStop and one spans onResume to onPause. The other two are cleared and refilled each time new
 * navigation or level-complete info arrives. The view model's timers are paused in onPause and
 * while the how-to-play sheet is open.
 */
package com.oblatro.lines.memory_eclipse.puzzle

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.memory_eclipse.R
import com.oblatro.lines.memory_eclipse.databinding.FragmentMemoryEclipsePuzzleBinding
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragment
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Hilt generates the Hilt_PuzzleFragment base class that this fragment extends, which performs
 * injection when the fragment attaches.
 */
@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    companion object {
        /**
         * Tag under which the how-to-play sheet is added to childFragmentManager.
         */
        private const val HOW_TO_PLAY_TAG = "memory_eclipse_how_to_play"

        /**
         * Takes no arguments; all screen state comes from the view model.
         */
        fun newInstance(): PuzzleFragment = PuzzleFragment()
    }

    private var _binding: FragmentMemoryEclipsePuzzleBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding: FragmentMemoryEclipsePuzzleBinding get() = _binding!!

    /**
     * Set while the how-to-play sheet is showing, so that an onResume in that time does not
     * restart the timers under it.
     */
    private var howToPlayOpened = false

    /**
     * Scoped to this fragment, so it outlives view recreation; init runs once in onCreate, not
     * once per view.
     */
    private val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from the start, so a back press always goes to viewModel.close() and never pops the
     * fragment directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Holds view-model subscriptions made in onStart; cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds click and banner subscriptions made in onResume; cleared in onPause.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the two overlay button subscriptions; refilled on every setLevelCompleteInfo call,
     * because each one captures that call's info.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()
    /**
     * Holds the previous and next button click subscriptions; refilled on every
     * showLevelNavigationInfo call.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Replaced by each shown level's scheme, or by LevelColorScheme.demo when demo mode turns on.
     */
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.default

    /**
     * Read by showLevelNavigationInfo, which changes the hint's visibility only in demo mode.
     */
    private var isDemo = false

    /**
     * Makes logPlayScreenOpen fire once per stretch in which the level-complete overlay is hidden.
     * It resets when the overlay becomes visible.
     */
    private var logPlayScreenOpenCalled = false

    /**
     * Exposed so the host can react when the view model asks to close the screen.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    // Puzzle navigation is blocked while a feedback animation is running.
    private var navigationEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is alive.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentMemoryEclipsePuzzleBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true
        // blockingFirst waits for the first emission, so title, colours and hint are set before
        // the view is first shown. An empty Optional leaves them until the onStart subscription
        // delivers a level.
        viewModel.currentLevelObservable.blockingFirst().orNull().also {
            if (it != null) {
                showLevel(it)
            }
        }
        // Built here because the feedback views exist only after inflation; released in
        // onDestroyView.
        _feedbackAnimationUtil = FeedbackAnimationUtil(
            binding.feedbackImageView,
            binding.feedbackFadeView,
            binding.feedbackRewardTextView
        )
        // Tells Appodeal which view in this layout hosts the banner.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Every subscription that touches views hops to the main thread with observeOn.
        startedCompositeDisposable.add(viewModel.onShowHowToPlayObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showHowToPlayDialog() })

        // This may deliver the same level already applied in onCreateView; showLevel only sets
        // values, so a repeat changes nothing.
        startedCompositeDisposable.add(viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { showLevel(it) })

        startedCompositeDisposable.add(viewModel.levelProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.levelProgressView.levelProgress = it })

        startedCompositeDisposable.add(viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.puzzleView.board = it })

        // Solving the last puzzle closes the screen through the same path as a back press.
        startedCompositeDisposable.add(viewModel.onLastPuzzleSolvedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.close() })

        // Only a true value changes the UI; false leaves the current title and colour scheme in
        // place.
        startedCompositeDisposable.add(viewModel.demoModeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isDemo = it
                if (isDemo) {
                    binding.titleTextView.setText(R.string.memory_eclipse_name)
                    levelColorScheme = LevelColorScheme.demo
                    setupColorScheme()
                }
            })

        startedCompositeDisposable.add(viewModel.onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinsRewarded -> showPuzzleSuccess(coinsRewarded) })

        startedCompositeDisposable.add(viewModel.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleFailure() })

        startedCompositeDisposable.add(viewModel.navigationVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setNavigationVisible(it) })

        startedCompositeDisposable.add(viewModel.levelNavigationInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLevelNavigationInfo(it) })

        startedCompositeDisposable.add(viewModel.levelCompleteInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setLevelCompleteInfo(it) })

        startedCompositeDisposable.add(viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceTextView.text = it.toString() })

        startedCompositeDisposable.add(viewModel.onCoinsAddedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { feedbackAnimationUtil.showCoinsReward(it) })

        // No observeOn here, so events reach the view model on whatever thread puzzleView emits
        // them.
        startedCompositeDisposable.add(binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe { viewModel.onPuzzleMotionEvent(it) })

        // Ends the navigation lock that showPuzzleSuccess and showPuzzleFailure set.
        startedCompositeDisposable.add(feedbackAnimationUtil.onAnimationEndObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigationEnabled = true })
    }

    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        // Clearing first leaves exactly one click subscription per button, even though this runs
        // on every emission.
        levelNavigationCompositeDisposable.clear()

        with(binding.previousPuzzleButton) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between puzzles.
            visibility = when (levelNavigationInfo.hasPrevPuzzle) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            isEnabled = levelNavigationInfo.hasPrevPuzzle
            levelNavigationCompositeDisposable.add(clicks().subscribe {
                // Taps during a feedback animation are dropped, not queued.
                if (navigationEnabled) {
                    viewModel.openPreviousPuzzle()
                }
            })
        }

        with(binding.nextPuzzleButton) {
            visibility = when (levelNavigationInfo.hasNextPuzzle) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            isEnabled = levelNavigationInfo.hasNextPuzzle
            // A locked next puzzle shows a badge of -200; an unlocked one shows 0.
            showBadgeAsPrice(if (levelNavigationInfo.nextPuzzleLocked) -200 else 0)
            levelNavigationCompositeDisposable.add(clicks().subscribe {
                if (navigationEnabled) {
                    viewModel.openNextPuzzle()
                }
            })
        }

        with(binding.tipButton) {
            // When tips are not infinite, the tip button badge shows -100.
            when (levelNavigationInfo.infiniteTips) {
                true -> showBadgeAsInfinity()
                else -> showBadgeAsPrice(-100)
            }
        }

        // In demo mode the hint is visible only on the first puzzle. For example, hasPrevPuzzle
        // false gives alpha 1 and true gives alpha 0.
        if (isDemo)
            binding.hintTextView.alpha = if (levelNavigationInfo.hasPrevPuzzle)
                0F else 1F
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view; the ad button badge is fixed at 50.
        binding.adButton.showBadgeAsPrice(50)
    }

    override fun onResume() {
        super.onResume()

        // Applies the current banner state at once. The subscription below then follows later
        // changes, and may apply the same value again if the observable replays it.
        viewModel.bannerVisibleObservable.blockingFirst().also {
            adjustAdBanner(it)
        }

        // Click handlers live only while resumed, so taps on a paused screen are not delivered.
        binding.backFrameLayout.run {
            resumedCompositeDisposable
                .add(clicks().subscribe {
                    viewModel.close()
                })
        }

        resumedCompositeDisposable.add(binding.adButton.clicks().subscribe {
            viewModel.watchAdForCoinsReward()
        })

        resumedCompositeDisposable.add(binding.tipButton.clicks().subscribe {
            viewModel.showTip()
        })

        // touches { true } consumes every touch on the fader, so taps do not reach the puzzle
        // beneath the overlay. The empty subscribe is needed because the listener is installed
        // only on subscription.
        resumedCompositeDisposable.add(binding.levelCompleteFaderView
            .touches { true }
            .subscribe())

        resumedCompositeDisposable.add(viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) })

        // Runs after the subscriptions above, so timer-driven emissions find live observers.
        resumeTimers()

        // Hides any feedback image left over from before the pause.
        feedbackAnimationUtil.hideFeedbackImage(300)
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        pauseTimers()
        // Hides the banner on pause; see the BANNER_GONE branch of adjustAdBanner.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    private fun pauseTimers() = viewModel.pause()

    private fun resumeTimers() {
        // While the sheet is open, the timers stay paused; howToPlayClosed resumes them later.
        if (howToPlayOpened) {
            return
        }

        viewModel.resume()
    }

    override fun onStop() {
        super.onStop()
        // Drops view-model subscriptions, so no emission touches the views while stopped.
        startedCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()
        // Stops any feedback image animation still running when the fragment stops.
        binding.feedbackImageView.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These clicks reference views of the binding that is being released.
        levelCompleteCompositeDisposable.clear()
        _feedbackAnimationUtil = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back callback when the fragment is destroyed.
        onBackPressedCallback.remove()
    }

    private fun showLevel(levelDto: LevelDto) {
        binding.titleTextView.text = levelDto.name
        levelColorScheme = levelDto.colorScheme
        // The hint starts visible only for the level whose id is 0.
        binding.hintTextView.alpha = if (levelDto.id == 0L) 1F else 0F
        setupColorScheme()
    }

    private fun setupColorScheme() {
        // The scheme also goes to the view model, then is applied to each themed panel.
        viewModel.setupColorScheme(levelColorScheme)

        with(binding.headerPanelView) {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        with(binding.levelProgressView) {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        with(binding.hintTextView) {
            backgroundTintList = ColorStateList.valueOf(levelColorScheme.mainColor)
        }

        with(binding.restartLevelColorPressPanelView) {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        with(binding.nextLevelColorPressPanelView) {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
    }

    /**
     * Only alpha is animated; the layout's visibility is left as it is.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.run {
            animate().also {
                it.startDelay = 0L
                it.duration = 300L
                it.alpha(if (visible) 1f else 0f)
            }
        }
    }

    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {
        if (!levelCompleteInfo.visible) {
            // A hidden overlay logs the play-screen open once. Later hidden emissions skip the log
            // until a visible one resets the flag.
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }
        levelCompleteCompositeDisposable.clear()

        // Both ids are needed; if either is null the button reads Home and leads to goHome.
        val hasNextLevel = levelCompleteInfo.nextLevelId != null &&
            levelCompleteInfo.nextPuzzleId != null

        binding.nextLevelTextView.text = if (hasNextLevel) "Next" else "Home"
        binding.nextLevelImageView.visibility = if (hasNextLevel) View.VISIBLE else View.GONE

        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.text =
                if (hasNextLevel) {
                    // Keeps the part before the first " - ". For example, "Forest - 3" becomes
                    // "Forest\nCompleted!".
                    levelCompleteInfo.levelName.split(" - ").first() + "\nCompleted!"
                } else {
                    if (levelCompleteInfo.isLastPuzzle) {
                        "Final Puzzle\nCompleted!"
                    } else {
                        "All Figures\nCompleted!"
                    }
                }
        }

        binding.levelCompleteFaderView.run {
            if (levelCompleteInfo.visible) {
                // Made VISIBLE before the fade-in so it can be seen. On fade-out it becomes GONE
                // only in the end action, after alpha reaches 0.
                visibility = View.VISIBLE
            }
            animate().also {
                it.startDelay = 0L
                it.duration = 300L
                it.alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        visibility = View.GONE
                    }
                }
            }
        }

        binding.levelCompleteStarsAnimationView.run {
            if (levelCompleteInfo.visible) {
                visibility = View.VISIBLE
                // The stars animation plays each time the overlay is shown.
                playAnimation()
            }
            animate().also {
                it.startDelay = 0L
                it.duration = 300L
                it.alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        visibility = View.GONE
                    }
                }
            }
        }

        binding.levelCompleteTextView.run {
            if (levelCompleteInfo.visible) {
                visibility = View.VISIBLE
            }
            animate().also {
                it.startDelay = 0L
                it.duration = 300L
                it.alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        visibility = View.GONE
                    }
                }
            }
        }

        binding.levelCompleteNavigationConstraintLayout.run {
            if (levelCompleteInfo.visible) {
                visibility = View.VISIBLE
            }
            animate().also {
                it.startDelay = 0L
                it.duration = 300L
                it.alpha(if (levelCompleteInfo.visible) 1f else 0f)
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        visibility = View.GONE
                    }
                }
            }
        }

        levelCompleteCompositeDisposable.add(binding.nextLevelColorPressPanelView
            .clicks()
            .subscribe {
                // Reads this call's levelCompleteInfo through the closure; that is why the
                // subscription is rebuilt on every call.
                val nextLevelId = levelCompleteInfo.nextLevelId
                val nextPuzzleId = levelCompleteInfo.nextPuzzleId
                if (nextLevelId == null || nextPuzzleId == null) {
                    viewModel.goHome()
                } else {
                    viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                }
            })

        levelCompleteCompositeDisposable.add(binding.restartLevelColorPressPanelView
            .clicks()
            .subscribe {
                viewModel.restartLevel()
            })

        if (levelCompleteInfo.visible) {
            // When the overlay appears, a fully visible hint fades out unless the next level's id
            // is 1. For example, nextLevelId 2 with alpha 1 fades it; nextLevelId 1 keeps it.
            if (levelCompleteInfo.nextLevelId != 1L && binding.hintTextView.alpha == 1F) {
                binding.hintTextView.animate().run {
                    alpha(0F)
                    setDuration(300L)
                    start()
                }
            }
        }
    }

    private fun showPuzzleSuccess(coinsRewarded: Int) {
        // Locks puzzle navigation until feedbackAnimationUtil signals that the animation has
        // ended.
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleSuccess(coinsRewarded)
    }

    private fun showPuzzleFailure() {
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleFailure()
    }

    /**
     * Sets howToPlayOpened before pausing, so an onResume during the sheet does not restart the
     * timers.
     */
    private fun showHowToPlayDialog() {
        howToPlayOpened = true
        // The puzzle stops under the sheet; the sheet's dismissal resumes it.
        pauseTimers()
        // The callback runs howToPlayClosed when the sheet closes.
        HowToPlayFragment.newInstance { howToPlayClosed() }
            .show(childFragmentManager, HOW_TO_PLAY_TAG)
    }

    private fun howToPlayClosed() {
        // Cleared before resumeTimers, which would otherwise return early.
        howToPlayOpened = false
        resumeTimers()
    }

    /**
     * Backing field for feedbackAnimationUtil; null outside the view's lifetime.
     */
    private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null
    /**
     * Created in onCreateView because the views only exist from then on. Valid only between
     * onCreateView and onDestroyView.
     */
    private val feedbackAnimationUtil: FeedbackAnimationUtil get() = _feedbackAnimationUtil!!

    /**
     * BANNER_GONE hides the ad and removes the banner view but keeps its container visible.
     * LAYOUT_INVISIBLE hides both and keeps their space. BANNER_VISIBLE shows the views before
     * asking Appodeal to show the banner. Any other value leaves everything unchanged.
     */
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.GONE
            }
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = View.INVISIBLE
                binding.puzzleBannerView.visibility = View.INVISIBLE
            }
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.VISIBLE
                Appodeal.show(requireActivity(), 64, "banner_game_screen")
            }
            else -> {
            }
        }
    }

}
