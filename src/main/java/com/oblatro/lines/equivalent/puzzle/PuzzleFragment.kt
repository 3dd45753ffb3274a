/*
 * Shows one puzzle screen and keeps it in step with PuzzleFragmentViewModel through RxJava
 * streams: the view model emits level, board, progress, coin, feedback and level-complete state,
 * and the fragment forwards touches, clicks and lifecycle pauses back to it. Subscriptions are
 * grouped by how long they live: started ones run from onStart to onStop, resumed ones from
 * onResume to onPause, and navigation and level-complete click handlers are replaced on each new
 * emission. The view binding and the feedback animator exist only between onCreateView and
 * onDestroyView. Back press, the back button and solving the last puzzle all go through
 * viewModel.close(), which the host sees on onCloseObservable.
 */
package com.oblatro.lines.equivalent.puzzle

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.equivalent.R
import com.oblatro.lines.equivalent.databinding.FragmentEquivalentPuzzleBinding
import com.oblatro.lines.equivalent.level.LevelColorScheme
import com.oblatro.lines.equivalent.level.LevelDto
import com.oblatro.lines.equivalent.tutorial.HowToPlayFragment
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentEquivalentPuzzleBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from the start, so a system back press never pops the fragment directly; it asks the
     * view model to close instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Passes the view model's stream through so the host can react to the close request.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    /**
     * Set from demoModeObservable; in demo mode the hint's visibility follows whether a previous
     * puzzle exists.
     */
    private var isDemo: Boolean = false
    /**
     * While true, resumeTimers does nothing, so onResume cannot restart timers under the open
     * how-to-play sheet.
     */
    private var howToPlayOpened = false
    /**
     * Cleared in onStop, so these subscriptions never touch views while the fragment is stopped.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Cleared in onPause, so click handlers only fire while the screen is in the foreground.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the level-complete button handlers for the latest LevelCompleteInfo; cleared before
     * each new one and in onDestroyView.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()
    /**
     * Makes logPlayScreenOpen run once per stretch in which the level-complete overlay is hidden;
     * showing the overlay re-arms it.
     */
    private var logPlayScreenOpenCalled: Boolean = false

    /**
     * False while a success or failure feedback animation plays; previous and next clicks are
     * ignored until the animation's end event sets it back.
     */
    private var navigationEnabled: Boolean = true
    /**
     * Dropped in onDestroyView so the next view gets an animator bound to its own views.
     */
    private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null
    /**
     * Built on first use for each view, so the binding must exist at that point.
     */
    private val feedbackAnimationUtil: FeedbackAnimationUtil
        get() = _feedbackAnimationUtil ?: FeedbackAnimationUtil(
            binding.feedbackImageView,
            binding.feedbackFadeView,
            binding.feedbackRewardTextView
        ).also { _feedbackAnimationUtil = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()

        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEquivalentPuzzleBinding.inflate(inflater, container, false)

        binding.backFrameLayout.clipToOutline = true

        // blockingFirst waits on the calling main thread for the first emission, so the level's
        // title and colors are applied before the view is first drawn; an empty Optional leaves
        // the default scheme until a level arrives.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }

        // Must follow inflation, since the banner view's id comes from the inflated layout and
        // later Appodeal.show calls target it.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Every stream that touches views is moved to the main thread with observeOn before its
        // subscriber runs.
        viewModel.onShowHowToPlayObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showHowToPlayDialog()
            }.addTo(startedCompositeDisposable)

        viewModel.demoModeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isDemo = it

                // Only a true value changes the title and colors; false keeps whatever the current
                // level set.
                if (isDemo) {
                    binding.titleTextView.setText(R.string.equivalent_name)
                    levelColorScheme = LevelColorScheme.getDemo()
                    setupColorScheme()
                }
            }.addTo(startedCompositeDisposable)

        viewModel.onLastPuzzleSolvedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.close()
            }.addTo(startedCompositeDisposable)

        // Empty Optionals are dropped, so the screen keeps showing the last level until a new one
        // arrives.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                it.isPresent
            }
            .map {
                it.get()
            }
            .subscribe {
                showLevel(it)
            }.addTo(startedCompositeDisposable)

        viewModel.levelProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.levelProgressView.levelProgress = it
            }.addTo(startedCompositeDisposable)

        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.board = it
            }.addTo(startedCompositeDisposable)

        viewModel.onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleSuccess(it)
            }.addTo(startedCompositeDisposable)

        viewModel.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleFailure()
            }.addTo(startedCompositeDisposable)

        viewModel.navigationVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setNavigationVisible(it)
            }.addTo(startedCompositeDisposable)

        viewModel.levelNavigationInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLevelNavigationInfo(it)
            }.addTo(startedCompositeDisposable)

        viewModel.levelCompleteInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setLevelCompleteInfo(it)
            }.addTo(startedCompositeDisposable)

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.coinBalanceTextView.text = it.toString()
            }.addTo(startedCompositeDisposable)

        viewModel.onCoinsAddedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedbackAnimationUtil.showCoinsReward(it)
            }.addTo(startedCompositeDisposable)

        // No observeOn here: motion events go to the view model on whichever thread the puzzle
        // view emits them.
        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe({
                viewModel.onPuzzleMotionEvent(it)
            }).addTo(startedCompositeDisposable)

        // Reading feedbackAnimationUtil here builds it for the current view if needed; each
        // finished animation re-enables puzzle navigation.
        feedbackAnimationUtil.onAnimationEndObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigationEnabled = true
            }
            .addTo(startedCompositeDisposable)
    }

    /**
     * Rebuilds both arrow buttons from the latest info; old click handlers are cleared first,
     * otherwise every emission would add another handler and one tap would open several puzzles.
     */
    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            visibility = if (levelNavigationInfo.hasPrevPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasPrevPuzzle
            clicks().subscribe {
                if (navigationEnabled) {
                    viewModel.openPreviousPuzzle()
                }
            }.addTo(levelNavigationCompositeDisposable)
        }

        binding.nextPuzzleButton.apply {
            visibility = if (levelNavigationInfo.hasNextPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasNextPuzzle
            // A locked next puzzle shows a badge of -200, an unlocked one shows 0.
            showBadgeAsPrice(
                if (levelNavigationInfo.nextPuzzleLocked) -200 else 0
            )
            clicks().subscribe {
                if (navigationEnabled) {
                    viewModel.openNextPuzzle()
                }
            }.addTo(levelNavigationCompositeDisposable)
        }

        if (isDemo) {
            // In demo mode the hint is fully shown only on the first puzzle, where hasPrevPuzzle
            // is false.
            binding.hintTextView.alpha = if (levelNavigationInfo.hasPrevPuzzle) 0f else 1f
        }

        binding.tipButton.apply {
            if (levelNavigationInfo.infiniteTips) {
                showBadgeAsInfinity()
            } else {
                showBadgeAsPrice(-100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once per view; the badge value does not change afterwards.
        binding.adButton.showBadgeAsPrice(50)
    }

    override fun onResume() {
        super.onResume()

        // The current banner state is applied synchronously before the subscription below, which
        // then handles later changes.
        val visible = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(visible)

        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }.addTo(resumedCompositeDisposable)

        binding.adButton.clicks()
            .subscribe {
                viewModel.watchAdForCoinsReward()
            }.addTo(resumedCompositeDisposable)

        binding.tipButton.clicks()
            .subscribe {
                viewModel.showTip()
            }.addTo(resumedCompositeDisposable)

        // consume all touches on the level-complete overlay
        binding.levelCompleteFaderView.touches { true }
            .subscribe()
            .addTo(resumedCompositeDisposable)

        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adjustAdBanner(it)
            }.addTo(resumedCompositeDisposable)

        // Skipped while the how-to-play sheet is open; the sheet's dismissal resumes instead.
        resumeTimers()

        feedbackAnimationUtil.hideFeedbackImage(300L)
    }

    override fun onPause() {
        super.onPause()

        // Stops the click and banner subscriptions made in onResume; onResume subscribes them
        // again.
        resumedCompositeDisposable.clear()

        pauseTimers()
        // The BANNER_GONE branch hides the ad and collapses the banner view while the screen is
        // paused.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    private fun pauseTimers() {
        viewModel.pause()
    }

    private fun resumeTimers() {
        if (howToPlayOpened) {
            return // skip resume
        }

        viewModel.resume()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
        // Navigation handlers are dropped too; the next levelNavigationInfoObservable emission
        // after onStart recreates them.
        levelNavigationCompositeDisposable.clear()

        // Stops any feedback image animation so it does not keep running after the fragment stops.
        binding.feedbackImageView.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Order matters: handlers and the animator reference views of this binding, so they are
        // released before the binding is dropped.
        levelCompleteCompositeDisposable.clear()
        _feedbackAnimationUtil = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back callback for good once the fragment is destroyed.
        onBackPressedCallback.remove()
    }

    private fun showLevel(level: LevelDto) {
        binding.titleTextView.setText(level.name)
        levelColorScheme = level.colorScheme
        // The hint is shown only for the level with id 0 and hidden on every other level.
        binding.hintTextView.alpha = if (level.id == 0L) 1f else 0f

        setupColorScheme()
    }

    /**
     * Sends the scheme to the view model and tints the header, progress bar, hint background and
     * both level-complete buttons with its main and shadow colors; called for each shown level and
     * when demo mode turns on.
     */
    private fun setupColorScheme() {
        viewModel.setupColorScheme(levelColorScheme)

        binding.headerPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.levelProgressView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.hintTextView.backgroundTintList =
            ColorStateList.valueOf(levelColorScheme.mainColor)

        binding.restartLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }

        binding.nextLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
    }

    /**
     * Fades the navigation bar over 300 ms by alpha only; its visibility flag is not changed.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (visible) 1f else 0f)
    }

    @SuppressLint("SetTextI18n")
    private fun setLevelCompleteInfo(info: LevelCompleteInfo) {
        if (info.visible) {
            logPlayScreenOpenCalled = false
        } else {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        }

        levelCompleteCompositeDisposable.clear()

        // A next level exists only when both ids are non-null; otherwise the button reads Home and
        // its arrow image is removed.
        val hasNextLevel = info.nextLevelId != null && info.nextPuzzleId != null

        binding.nextLevelTextView.text = if (hasNextLevel) "Next" else "Home"
        binding.nextLevelImageView.visibility = if (hasNextLevel) View.VISIBLE else View.GONE

        if (info.visible) {
            // The title keeps the part of the level name before the first " - ": "Forest - 3"
            // gives "Forest\nCompleted!". Without a next level it depends on isLastPuzzle.
            binding.levelCompleteTextView.text = if (hasNextLevel) {
                "${info.levelName.split(" - ").first()}\nCompleted!"
            } else {
                if (info.isLastPuzzle) {
                    "Final Puzzle\nCompleted!"
                } else {
                    "All Figures\nCompleted!"
                }
            }
        }

        // Each overlay view follows the same pattern: made VISIBLE before fading in so the fade is
        // seen, and set GONE only in the end action after fading out so it stops taking touches.
        if (info.visible) {
            binding.levelCompleteFaderView.visibility = View.VISIBLE
        }
        binding.levelCompleteFaderView.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (info.visible) 1f else 0f)
            .apply {
                if (!info.visible) {
                    withEndAction {
                        binding.levelCompleteFaderView.visibility = View.GONE
                    }
                }
            }

        if (info.visible) {
            binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
            binding.levelCompleteStarsAnimationView.playAnimation()
        }
        binding.levelCompleteStarsAnimationView.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (info.visible) 1f else 0f)
            .apply {
                if (!info.visible) {
                    withEndAction {
                        binding.levelCompleteStarsAnimationView.visibility = View.GONE
                    }
                }
            }

        if (info.visible) {
            binding.levelCompleteTextView.visibility = View.VISIBLE
        }
        binding.levelCompleteTextView.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (info.visible) 1f else 0f)
            .apply {
                if (!info.visible) {
                    withEndAction {
                        binding.levelCompleteTextView.visibility = View.GONE
                    }
                }
            }

        if (info.visible) {
            binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
        }
        binding.levelCompleteNavigationConstraintLayout.animate()
            .setStartDelay(0)
            .setDuration(300)
            .alpha(if (info.visible) 1f else 0f)
            .apply {
                if (!info.visible) {
                    withEndAction {
                        binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
                    }
                }
            }

        // Captures this info; earlier handlers were cleared above, so a tap always uses the latest
        // next ids. The ids are copied to locals so both null checks hold.
        binding.nextLevelColorPressPanelView.clicks()
            .subscribe {
                val nextLevelId = info.nextLevelId
                val nextPuzzleId = info.nextPuzzleId
                if (nextLevelId != null && nextPuzzleId != null) {
                    viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                } else {
                    viewModel.goHome()
                }
            }.addTo(levelCompleteCompositeDisposable)

        binding.restartLevelColorPressPanelView.clicks()
            .subscribe {
                viewModel.restartLevel()
            }.addTo(levelCompleteCompositeDisposable)

        // When the overlay appears, a fully shown hint fades out unless the next level has id 1.
        if (info.visible && info.nextLevelId != 1L && binding.hintTextView.alpha == 1f) {
            binding.hintTextView.animate()
                .alpha(0.0f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * Navigation stays disabled until the feedback animation's end event re-enables it.
     */
    private fun showPuzzleSuccess(reward: Int) {
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleSuccess(reward)
    }

    private fun showPuzzleFailure() {
        navigationEnabled = false
        feedbackAnimationUtil.showPuzzleFailure()
    }

    /**
     * The flag is set before pausing and cleared in the dismissal callback before resuming;
     * otherwise resumeTimers would skip its call.
     */
    private fun showHowToPlayDialog() {
        howToPlayOpened = true
        // The puzzle stops under the sheet; the sheet's dismissal resumes it.
        pauseTimers()

        val fragment = HowToPlayFragment.newInstance {
            howToPlayOpened = false
            resumeTimers()
        }
        fragment.show(childFragmentManager, HOW_TO_PLAY_TAG)
    }

    /**
     * LAYOUT_INVISIBLE hides the ad and keeps the banner area's space blank; BANNER_VISIBLE shows
     * the views before asking Appodeal to show the banner for the game screen placement;
     * BANNER_GONE hides the ad and collapses the banner view inside a visible container.
     */
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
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

            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val HOW_TO_PLAY_TAG = "equivalent_how_to_play"

        /**
         * Takes no arguments; the view model supplies all level state.
         */
        fun newInstance(): PuzzleFragment {
            return PuzzleFragment()
        }
    }
}
