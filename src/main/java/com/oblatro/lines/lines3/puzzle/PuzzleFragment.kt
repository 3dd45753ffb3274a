package com.oblatro.lines.lines3.puzzle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.lines3.R
import com.oblatro.lines.lines3.databinding.FragmentLines3PuzzleBinding
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.oblatro.lines.lines3.level.LevelDto
import com.oblatro.lines.lines3.tutorial.HowToPlayFragment
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    /**
     * Scoped to this fragment, so every method below talks to the same instance; init is called on
     * it in onCreate.
     */
    private val viewModel : PuzzleFragmentViewModel by viewModels()

    /**
     * Exposes the view model's close and go-home events for the host to observe; no code in this
     * fragment subscribes to them.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
     * that window, so any subscription that touches views must be disposed before onDestroyView.
     */
    private var _binding: FragmentLines3PuzzleBinding? = null
    private val binding: FragmentLines3PuzzleBinding
        get() = _binding!!

    /**
     * Enabled from the start and registered with this fragment as lifecycle owner, so it takes
     * back presses only while the fragment is at least started. Each press asks the view model to
     * close instead of letting the default back handling run.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Holds the view-model subscriptions made in onStart and is cleared in onStop, so views are
     * not updated while the fragment is stopped.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Holds the click and banner subscriptions made in onResume; clearing it in onPause means each
     * resume adds one fresh set rather than duplicates.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Holds the previous and next button click handlers; cleared at the start of every
     * showLevelNavigationInfo call and in onStop.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Holds the level-complete Next and Restart click handlers; cleared at the start of every
     * setLevelCompleteInfo call and in onStop.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()

    /**
     * Replaced by each shown level or by the demo scheme, and read again when the board is first
     * laid out.
     */
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    /**
     * True while the how-to-play dialog is showing; resumeTimers returns early while it is set, so
     * onResume cannot restart timers the dialog paused.
     */
    private var howToPlayOpened: Boolean = false

    /**
     * Makes logPlayScreenOpen fire once per stretch in which the level-complete overlay is hidden;
     * it is reset whenever the overlay is shown.
     */
    private var logPlayScreenOpenCalled: Boolean = false

    private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null

    /**
     * Created on first use, which must come after onCreateView because it reads the binding.
     * Released in onDestroyView together with the binding.
     */
    private val feedbackAnimationUtil: FeedbackAnimationUtil
        get() = _feedbackAnimationUtil ?: FeedbackAnimationUtil(
            feedbackImageView = binding.feedbackImageView,
            feedbackFadeView = binding.feedbackFadeView,
            feedbackRewardTextView = binding.feedbackRewardTextView
        ).also { _feedbackAnimationUtil = it }

    /**
     * Both steps run once per fragment instance rather than once per view, so recreating the view
     * does not re-init the view model or add a second back callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher
            .addCallback(
                this,
                onBackPressedCallback
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        _binding =
            FragmentLines3PuzzleBinding.inflate(
                inflater,
                container,
                false
            )

        // Clips the back button frame's content to its outline.
        binding.backFrameLayout.clipToOutline = true

        // Reads the current level synchronously so the title and colors are set before the first
        // draw. blockingFirst waits on this thread until the first item arrives, and an empty
        // value leaves the defaults in place. The onStart subscription later applies this level
        // again along with any newer one.
        viewModel.currentLevelObservable
            .blockingFirst()
            .orNull()
            ?.let {
                showLevel(it)
            }

        // Tells Appodeal which view in this layout hosts the banner; adjustAdBanner later shows or
        // hides it.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only the ad button gets its badge here; the navigation and tip buttons get theirs in
        // showLevelNavigationInfo.
        binding.adButton.showBadgeAsPrice(50)

        // Board sizing waits for the first layout pass, because the puzzle view has no measured
        // width or height before it.
        addOnLayoutReadyListener()
    }

    /**
     * The view-model streams are observed on the main thread because every one of them updates
     * views; all of these subscriptions end together in onStop.
     */
    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.onShowHowToPlayObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showHowToPlayDialog()
                }
        )

        // Empty Optionals are filtered out, so an absent level leaves the current title and colors
        // as they are.
        startedCompositeDisposable.add(
            viewModel.currentLevelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe {
                    showLevel(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.levelProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.levelProgressView.levelProgress = it
                }
        )

        // Only a true value changes anything: it swaps in the demo title and demo color scheme,
        // while false keeps the current level's look.
        startedCompositeDisposable.add(
            viewModel.demoModeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        binding.titleTextView.setText(R.string.lines_3_name)
                        levelColorScheme = LevelColorScheme.getDemo()
                        setupColorScheme()
                    }
                }
        )

        // Solving the last puzzle closes the screen the same way a back press does.
        startedCompositeDisposable.add(
            viewModel.onLastPuzzleSolvedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.close()
                }
        )

        startedCompositeDisposable.add(
            viewModel.drawObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.draw = it
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleSuccessObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleSuccess(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleFailureObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleFailure()
                }
        )

        // The emitted pair goes unchanged to onStartTimer, which passes both values to the
        // countdown view.
        startedCompositeDisposable.add(
            viewModel.onStartTimerObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onStartTimer(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.onEndCountdownObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onEndTimer()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onMovesCountUpdateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.movesCounter.updateMovesCount(it)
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

        startedCompositeDisposable.add(
            viewModel.onInputDisabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                }
        )

        startedCompositeDisposable.add(
            viewModel.coinCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.coinBalanceTextView.text =
                        it.toString()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onCoinsAddedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    feedbackAnimationUtil.showCoinsReward(it)
                }
        )

        // Forwards board gestures from the puzzle view to the view model. No observeOn is applied,
        // so the handler runs on whatever thread the view emits on.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable
                .subscribe {
                    viewModel.onPuzzleMotionEvent(it)
                }
        )
    }

    /**
     * Rebuilds the previous and next buttons from the given info. Clearing first drops the old
     * click subscriptions, so repeated calls leave exactly one handler per button. A hidden button
     * uses INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.apply {
            visibility = if (levelNavigationInfo.hasPrevPuzzle) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            isEnabled = levelNavigationInfo.hasPrevPuzzle
        }.also { button ->
            levelNavigationCompositeDisposable.add(
                button.clicks()
                    .subscribe {
                        viewModel.openPreviousPuzzle()
                    }
            )
        }

        binding.nextPuzzleButton.apply {
            visibility = if (levelNavigationInfo.hasNextPuzzle) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            isEnabled = levelNavigationInfo.hasNextPuzzle

            val nextLockedCost = if (levelNavigationInfo.nextPuzzleLocked) {
                -200
            } else {
                0
            }

            showBadgeAsPrice(nextLockedCost)
        }.also { button ->
            levelNavigationCompositeDisposable.add(
                button.clicks()
                    .subscribe {
                        viewModel.openNextPuzzle()
                    }
            )
        }

        // The tip button shows an infinity badge when tips are unlimited and a price badge
        // otherwise; its click handler is attached in onResume, not here.
        binding.tipButton.apply {
            if (levelNavigationInfo.infiniteTips) {
                showBadgeAsInfinity()
            } else {
                showBadgeAsPrice(-100)
            }
        }
    }

    /**
     * Applies the current banner state right away through blockingFirst, then subscribes for later
     * changes, so the banner is correct from the first resumed frame.
     */
    override fun onResume() {
        super.onResume()

        adjustAdBanner(
            viewModel.bannerVisibleObservable.blockingFirst()
        )

        // Click handlers exist only while the fragment is resumed, so taps outside that window are
        // not forwarded to the view model.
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
            binding.skipPreviewPanel.clicks()
                .subscribe {
                    viewModel.skipPreview()
                }
        )

        resumedCompositeDisposable.add(
            binding.tipButton.clicks()
                .subscribe {
                    viewModel.showTip()
                }
        )

        // Swallow all touches on the fader so the board below stays inert
        resumedCompositeDisposable.add(
            binding.levelCompleteFaderView.touches { true }
                .subscribe()
        )

        resumedCompositeDisposable.add(
            viewModel.onShowTimerObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showTimerAtNavigation()
                }
        )

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )

        // Restarts the timers paused in onPause, unless the how-to-play dialog is still holding
        // them.
        resumeTimers()

        // Hides any feedback image left over from before the pause after a delay of 300. This is
        // also where the feedback helper is created on the first resume.
        feedbackAnimationUtil.hideFeedbackImage(delay = 300L)
    }

    /**
     * Undoes onResume: drops the click and banner subscriptions, pauses the timers and hides the
     * banner.
     */
    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()

        pauseTimers()

        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    /**
     * Pauses the view model and both timer views together; called from onPause and when the
     * how-to-play dialog opens.
     */
    private fun pauseTimers() {
        viewModel.pause()
        binding.tipTimer.pause()
        binding.timerCountdownView.pause()
    }

    /**
     * Counterpart of pauseTimers, called from onResume and from the dialog's close callback.
     */
    private fun resumeTimers() {
        if(howToPlayOpened) {
            return
        }

        viewModel.resume()
        binding.tipTimer.resume()
        binding.timerCountdownView.resume()
    }

    /**
     * Ends all started-scope subscriptions, including the navigation and level-complete click
     * handlers that onStart's streams set up, and cancels any running feedback image animation.
     */
    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()

        levelNavigationCompositeDisposable.clear()

        levelCompleteCompositeDisposable.clear()

        binding.feedbackImageView.animate().cancel()
    }

    /**
     * Drops the feedback helper before the binding, because the helper holds views from that
     * binding. The next access after a new onCreateView builds a fresh helper against the new
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _feedbackAnimationUtil = null
        _binding = null
    }

    /**
     * Detaches the back callback from the activity's dispatcher when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        onBackPressedCallback.remove()
    }

    /**
     * Waits for the first global layout, then sizes the board. A puzzle view that is taller than
     * wide is made square: 1080 wide by 1500 tall becomes 1080 by 1080, and the view model
     * receives 1080 by 1080. Otherwise the measured size is passed as is, for example 1200 by 900.
     * The listener then reapplies the color scheme to the counters and removes itself, so
     * setupConfig runs once per created view.
     */
    private fun addOnLayoutReadyListener() {
        val viewTreeObserver = binding.root.viewTreeObserver
        viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width = binding.puzzleView.width
                    val height = binding.puzzleView.height

                    val layoutParams: Lines3LayoutParams
                    if (height > width) {
                        // The size sent to the view model is this square target, not the height
                        // measured in this pass.
                        binding.puzzleView.updateHeight(width)
                        layoutParams =
                            Lines3LayoutParams(
                                isTutorial = false,
                                width = width,
                                height = width
                            )
                    } else {
                        layoutParams =
                            Lines3LayoutParams(
                                isTutorial = false,
                                width = width,
                                height = height
                            )
                    }

                    viewModel.setupConfig(layoutParams)

                    binding.movesCounter.setup(levelColorScheme)
                    binding.timerCountdownView.setup(levelColorScheme)

                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Switches to countdown mode. The skip control appears, and zero-length animations show the
     * countdown and hide the moves counter at once, which also replaces any fade still running
     * from onEndTimer. Only a progress value of exactly 1.0f reports the end to the view model.
     */
    private fun onStartTimer(timerInfo: Pair<Long, Long>) {
        binding.skipPreview.visibility = View.VISIBLE

        binding.timerCountdownView.animate()
            .alpha(1f)
            .setDuration(0)
            .start()

        binding.movesCounter.animate()
            .alpha(0f)
            .setDuration(0)
            .start()

        binding.timerCountdownView.startCountdown(timerInfo.first, timerInfo.second) { progress ->
            if (progress == 1.0f) {
                viewModel.onCountdownEnd()
            }
        }
    }

    /**
     * Reverses onStartTimer: hides the skip control, cancels both timers, then fades the countdown
     * out and the moves counter in over FADE_ANIM_DURATIONS, which is 250 ms.
     */
    private fun onEndTimer() {
        binding.skipPreview.visibility = View.GONE

        binding.timerCountdownView.cancel()
        binding.tipTimer.cancel()

        binding.timerCountdownView.animate()
            .alpha(0f)
            .setDuration(FADE_ANIM_DURATIONS)
            .start()

        binding.movesCounter.animate()
            .alpha(1f)
            .setDuration(FADE_ANIM_DURATIONS)
            .start()
    }

    /**
     * Called both synchronously from onCreateView and from the onStart subscription; it stores the
     * level's scheme before applying it.
     */
    private fun showLevel(level: LevelDto) {
        binding.titleTextView.text = level.name
        levelColorScheme = level.colorScheme

        setupColorScheme()
    }

    /**
     * Sends levelColorScheme to the view model and repaints every themed view. The header,
     * progress, skip-preview and both level-complete panels all get the same main and shadow
     * colors.
     */
    private fun setupColorScheme() {
        viewModel.setupColorScheme(levelColorScheme)

        binding.movesCounter.setup(levelColorScheme)
        binding.timerCountdownView.setup(levelColorScheme)

        binding.headerPanelView.apply {
            mainColor = levelColorScheme.mainColor
            shadowColor = levelColorScheme.shadowColor
        }

        binding.levelProgressView.apply {
            mainColor = levelColorScheme.mainColor
            shadowColor = levelColorScheme.shadowColor
        }

        binding.skipPreviewPanel.apply {
            mainColor = levelColorScheme.mainColor
            shadowColor = levelColorScheme.shadowColor
        }

        binding.restartLevelColorPressPanelView.apply {
            mainColor = levelColorScheme.mainColor
            shadowColor = levelColorScheme.shadowColor
        }

        binding.nextLevelColorPressPanelView.apply {
            mainColor = levelColorScheme.mainColor
            shadowColor = levelColorScheme.shadowColor
        }
    }

    /**
     * Fades the navigation row over 300 ms; only alpha changes, and the row's visibility stays as
     * it is.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.animate()
            .apply {
                startDelay = 0
                duration = 300
                alpha(if (visible) 1f else 0f)
            }
    }

    private fun setLevelCompleteInfo(
        levelCompleteInfo: LevelCompleteInfo
    ) {
        // Logs the play screen once per hidden stretch. For the sequence hidden, hidden, visible,
        // hidden, the log fires on the first and fourth calls.
        if (!levelCompleteInfo.visible) {
            if(!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }

        levelCompleteCompositeDisposable.clear()

        // Both ids must be present to offer a next level; if either is missing, the button reads
        // Home.
        val hasNextLevel = levelCompleteInfo.nextLevelId != null &&
                levelCompleteInfo.nextPuzzleId != null

        binding.nextLevelTextView.text =
            if (hasNextLevel) {
                "Next"
            } else {
                "Home"
            }

        binding.nextLevelImageView.visibility =
            if (hasNextLevel) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The heading uses the level name when a next level exists; otherwise it picks one of two
        // fixed texts based on isLastPuzzle.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.text =
                if (hasNextLevel) {
                    "${levelCompleteInfo.levelName}\nCompleted!"
                } else {
                    if (levelCompleteInfo.isLastPuzzle) {
                        "Final Puzzle\nCompleted!"
                    } else {
                        "All Figures\nCompleted!"
                    }
                }
        }

        // The overlay views all follow one pattern. A shown view becomes VISIBLE before fading to
        // alpha 1. A hidden view fades to 0 and only becomes GONE in the end action, so its
        // fade-out stays visible.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteFaderView.visibility = View.VISIBLE
        }

        binding.levelCompleteFaderView.animate()
            .apply {
                startDelay = 0
                duration = 300
                alpha(
                    if (levelCompleteInfo.visible) 1f else 0f
                )
            }
            .also {
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        binding.levelCompleteFaderView.visibility = View.GONE
                    }
                }
            }

        if (levelCompleteInfo.visible) {
            binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
            binding.levelCompleteStarsAnimationView.playAnimation()
        }

        binding.levelCompleteStarsAnimationView.animate()
            .apply {
                startDelay = 0
                duration = 300
                alpha(
                    if (levelCompleteInfo.visible) 1f else 0f
                )
            }
            .also {
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        binding.levelCompleteStarsAnimationView.visibility = View.GONE
                    }
                }
            }

        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.visibility = View.VISIBLE
        }

        binding.levelCompleteTextView.animate()
            .apply {
                startDelay = 0
                duration = 300
                alpha(
                    if (levelCompleteInfo.visible) 1f else 0f
                )
            }
            .also {
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        binding.levelCompleteTextView.visibility = View.GONE
                    }
                }
            }

        if (levelCompleteInfo.visible) {
            binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
        }

        // The condition here is written inverted, but it gives the same alpha as the other three
        // views.
        binding.levelCompleteNavigationConstraintLayout.animate()
            .apply {
                startDelay = 0
                duration = 300
                alpha(
                    if (!levelCompleteInfo.visible) 0f else 1f
                )
            }
            .also {
                if (!levelCompleteInfo.visible) {
                    it.withEndAction {
                        binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
                    }
                }
            }

        // The handler captures this call's info, and the set is cleared on each call, so a tap
        // always uses the latest info. With both ids it opens that level and puzzle; otherwise it
        // goes home, matching the Next or Home label.
        levelCompleteCompositeDisposable.add(
            binding.nextLevelColorPressPanelView.clicks()
                .subscribe {
                    val nextLevelId = levelCompleteInfo.nextLevelId
                    val nextPuzzleId = levelCompleteInfo.nextPuzzleId

                    if(nextLevelId != null && nextPuzzleId != null) {
                        viewModel.openNextLevel(
                            levelId = nextLevelId,
                            puzzleId = nextPuzzleId
                        )
                    } else {
                        viewModel.goHome()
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

    /**
     * Animates the moves counter and shows the success feedback with the reward the view model
     * emitted.
     */
    private fun showPuzzleSuccess(reward: Int) {
        binding.movesCounter.animateMoves()

        feedbackAnimationUtil.showPuzzleSuccess(reward)
    }

    private fun showPuzzleFailure() {
        feedbackAnimationUtil.showPuzzleFailure()
    }

    /**
     * Shows the tip timer label for an animation of duration 2400 and hides it again in the
     * animation's completion callback.
     */
    private fun showTimerAtNavigation() {
        binding.tipTime.visibility = View.VISIBLE

        val duration = 2400L

        binding.tipTimer.startAnimation(
            duration = duration
        ) {
            binding.tipTime.visibility = View.GONE
        }
    }

    /**
     * Sets the flag and pauses the timers before showing the dialog, so a later onResume cannot
     * restart them. The dialog's callback clears the flag and resumes the timers. The dialog is
     * added through childFragmentManager under HOW_TO_PLAY_TAG.
     */
    private fun showHowToPlayDialog() {
        howToPlayOpened = true
        pauseTimers()

        val newFragment = HowToPlayFragment.newInstance {
            howToPlayOpened = false

            resumeTimers()
        }

        newFragment.show(childFragmentManager, HOW_TO_PLAY_TAG)
    }

    companion object {
        /**
         * Used only by the fades in onEndTimer.
         */
        private const val FADE_ANIM_DURATIONS: Long = 250

        private const val HOW_TO_PLAY_TAG = "lines_3_how_to_play"

        fun newInstance() = PuzzleFragment()
    }

    /**
     * Maps the banner state onto Appodeal and the two banner views. LAYOUT_INVISIBLE hides the ad
     * and keeps the banner area's space with both views INVISIBLE. BANNER_VISIBLE makes both views
     * visible before asking Appodeal to show the ad with the banner_game_screen placement.
     * BANNER_GONE hides the ad and the banner view, and onPause always passes BANNER_GONE.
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

                Appodeal.show(
                    requireActivity(),
                    64,
                    "banner_game_screen"
                )
            }
            else -> {
            }
        }
    }
}
