/*
 * Runs the sequence puzzle screen. It inflates the layout, copies view-model streams onto views,
 * and sends clicks and puzzle touches back to the view model. Subscriptions are grouped by
 * lifecycle. Those made in onStart live in one composite cleared in onStop, and click handlers
 * made in onResume live in another cleared in onPause. Navigation and level-complete buttons each
 * get their own composite, cleared and rebound whenever new info arrives. The view binding and the
 * cached feedback animator exist only between onCreateView and onDestroyView. The
 * navigationEnabled flag blocks previous/next clicks while success or failure feedback plays.
 * Timers are paused on pause and while the how-to-play sheet is open.
 */
package com.oblatro.lines.sequence.puzzle

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.google.common.base.Optional
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.sequence.R
import com.oblatro.lines.sequence.databinding.FragmentSequencePuzzleBinding
import com.oblatro.lines.sequence.level.LevelColorScheme
import com.oblatro.lines.sequence.level.LevelDto
import com.oblatro.lines.sequence.tutorial.HowToPlayFragment
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {
    private var viewBinding: FragmentSequencePuzzleBinding? = null
    /**
     * Throws outside the onCreateView..onDestroyView window, because viewBinding is null there.
     */
    private val binding get() = viewBinding!!

    /**
     * True while the how-to-play sheet is showing. resumeTimers checks it so that onResume does
     * not restart the puzzle under the sheet.
     */
    private var howToPlayOpened = false

    /**
     * Makes logPlayScreenOpen fire once for each stretch in which the level-complete overlay is
     * hidden. Showing the overlay resets it, so the next hide logs again.
     */
    private var logPlayScreenOpenCalled = false

    val viewModel: PuzzleFragmentViewModel by viewModels()
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onGoHomeObservable: Observable<Unit> get() = viewModel.onGoHomeObservable

    /**
     * Enabled from construction and registered in onCreate with this fragment as lifecycle owner.
     * While the fragment is started, back goes to viewModel.close() instead of the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private val startedCompositeDisposable = CompositeDisposable()

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Holds the next-level and restart click subscriptions. It is cleared on every
     * setLevelCompleteInfo call, so those buttons never act on stale info.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()

    /**
     * Holds the previous/next button clicks. They are rebuilt on each showLevelNavigationInfo call
     * and dropped in onStop.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Replaced by the level's scheme in showLevel, or by the demo scheme when demo mode turns on.
     * setupColorScheme reads it.
     */
    private var levelColorScheme = LevelColorScheme.default

    /**
     * Gates previous/next puzzle clicks. showPuzzleSuccess and showPuzzleFailure set it false, and
     * it becomes true again only when the feedback animation reports its end.
     */
    private var navigationEnabled = true

    private var feedbackAnimationUtilInstance: FeedbackAnimationUtil? = null

    /**
     * Built on first access from the current binding, then cached. onDestroyView drops the cache,
     * so the next view gets an instance bound to its own views. Reading it while no view exists
     * throws through binding.
     */
    private val feedbackAnimationUtil: FeedbackAnimationUtil
        get() = feedbackAnimationUtilInstance ?: FeedbackAnimationUtil(
            binding.feedbackImageView, binding.feedbackFadeView, binding.feedbackRewardTextView
        ).also { feedbackAnimationUtilInstance = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists, ahead of the stream reads in
        // onCreateView and onStart.
        viewModel.init()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSequencePuzzleBinding.inflate(inflater, container, false)
        binding.apply {
            backFrameLayout.clipToOutline = true
        }
        // blockingFirst waits on the main thread for the first value, so the title and colors are
        // set before the view is returned. An absent Optional leaves the defaults until the
        // onStart subscription delivers a level.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }

        // Tells Appodeal which view in this layout hosts the banner. adjustAdBanner later shows or
        // hides it.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.onShowHowToPlayObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showHowToPlayDialog()
            }
            .run(startedCompositeDisposable::add)
        // Absent values are filtered out, so an empty Optional never clears the current title or
        // colors.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter(Optional<LevelDto>::isPresent)
            .map(Optional<LevelDto>::get)
            .subscribe { level ->
                showLevel(level)
            }
            .run(startedCompositeDisposable::add)
        viewModel.levelProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress ->
                binding.levelProgressView.levelProgress = progress
            }
            .run(startedCompositeDisposable::add)
        // Only a true value changes anything. False leaves the current title and color scheme in
        // place.
        viewModel.demoModeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { demoModeEnabled ->
                if (demoModeEnabled) {
                    binding.titleTextView.setText(R.string.sequence_name)
                    levelColorScheme = LevelColorScheme.demo
                    setupColorScheme()
                }
            }
            .run(startedCompositeDisposable::add)
        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.board = board
            }
            .run(startedCompositeDisposable::add)
        viewModel.keyBoardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { keyBoard ->
                binding.keyPuzzleView.keyBoard = keyBoard
            }
            .run(startedCompositeDisposable::add)
        viewModel.onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { reward ->
                showPuzzleSuccess(reward)
            }
            .run(startedCompositeDisposable::add)
        viewModel.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleFailure()
            }
            .run(startedCompositeDisposable::add)
        viewModel.navigationVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { visible ->
                setNavigationVisible(visible)
            }
            .run(startedCompositeDisposable::add)
        viewModel.levelNavigationInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelNavigationInfo ->
                showLevelNavigationInfo(levelNavigationInfo)
            }
            .run(startedCompositeDisposable::add)
        viewModel.levelCompleteInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelCompleteInfo ->
                setLevelCompleteInfo(levelCompleteInfo)
            }
            .run(startedCompositeDisposable::add)
        viewModel.onLastPuzzleSolvedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.close()
            }
            .run(startedCompositeDisposable::add)
        // The key view and the hint text crossfade over 300 ms. Exactly one of them fades in and
        // the other fades out.
        viewModel.onKeyViewShowObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show ->
                if (show) {
                    binding.keyPuzzleView.animate().alpha(1f).setDuration(300).start()
                    binding.hintTextView.animate().alpha(0f).setDuration(300).start()
                } else {
                    binding.keyPuzzleView.animate().alpha(0f).setDuration(300).start()
                    binding.hintTextView.animate().alpha(1f).setDuration(300).start()
                }
            }
            .run(startedCompositeDisposable::add)
        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount ->
                binding.coinBalanceTextView.text = coinCount.toString()
            }
            .run(startedCompositeDisposable::add)
        viewModel.onCoinsAddedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinsRewarded ->
                feedbackAnimationUtil.showCoinsReward(coinsRewarded)
            }
            .run(startedCompositeDisposable::add)
        // This stream is not moved to the main thread, so events reach the view model on whatever
        // thread the puzzle view emits them.
        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe { event ->
                viewModel.onPuzzleMotionEvent(event)
            }
            .run(startedCompositeDisposable::add)
        // This is the only place navigationEnabled is turned back on after success or failure
        // feedback.
        feedbackAnimationUtil.onAnimationEndObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigationEnabled = true
            }
            .run(startedCompositeDisposable::add)
    }

    /**
     * Rebinds the previous/next buttons from fresh info. Hidden buttons use INVISIBLE rather than
     * GONE, so the layout keeps their space. Clearing first drops the old click subscriptions;
     * otherwise one click would call the view model once per earlier binding.
     */
    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        levelNavigationCompositeDisposable.clear()
        binding.apply {
            previousPuzzleButton.visibility = if (levelNavigationInfo.hasPrevPuzzle) VISIBLE else INVISIBLE
            previousPuzzleButton.isEnabled = levelNavigationInfo.hasPrevPuzzle
            previousPuzzleButton.clicks()
                .subscribe {
                    if (navigationEnabled) {
                        viewModel.openPreviousPuzzle()
                    }
                }
                .run(levelNavigationCompositeDisposable::add)
            nextPuzzleButton.visibility = if (levelNavigationInfo.hasNextPuzzle) VISIBLE else INVISIBLE
            nextPuzzleButton.isEnabled = levelNavigationInfo.hasNextPuzzle
            // The badge shows a price of -200 when the next puzzle is locked and 0 otherwise.
            nextPuzzleButton.showBadgeAsPrice(if (levelNavigationInfo.nextPuzzleLocked) -200 else 0)
            nextPuzzleButton.clicks()
                .subscribe {
                    if (navigationEnabled) {
                        viewModel.openNextPuzzle()
                    }
                }
                .run(levelNavigationCompositeDisposable::add)
            // The tip button shows an infinity badge when tips are unlimited, otherwise a price of
            // -100.
            if (levelNavigationInfo.infiniteTips) {
                tipButton.showBadgeAsInfinity()
            } else {
                tipButton.showBadgeAsPrice(-100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Set once per view, since the ad button's badge does not depend on level state.
            adButton.showBadgeAsPrice(+50)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the current banner state synchronously, before the view is interactive. The
        // subscription below then follows later changes.
        viewModel.bannerVisibleObservable.blockingFirst().run(::adjustAdBanner)
        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .run(resumedCompositeDisposable::add)
        binding.adButton.clicks()
            .subscribe {
                viewModel.watchAdForCoinsReward()
            }
            .run(resumedCompositeDisposable::add)
        binding.tipButton.clicks()
            .subscribe {
                viewModel.showTip()
            }
            .run(resumedCompositeDisposable::add)
        // Consume all touches on the fader so they don't reach the views below it
        binding.levelCompleteFaderView.touches { true }
            .subscribe()
            .run(resumedCompositeDisposable::add)
        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisibilityInfo ->
                adjustAdBanner(bannerVisibilityInfo)
            }.run(resumedCompositeDisposable::add)
        // Skipped while the how-to-play sheet is open.
        resumeTimers()
        // Fades out any feedback image left on screen from before the pause, over 300 ms.
        feedbackAnimationUtil.hideFeedbackImage(300L)
    }

    override fun onPause() {
        super.onPause()
        // Only the resume-level click and banner subscriptions are dropped here. Those made in
        // onStart keep running until onStop.
        resumedCompositeDisposable.clear()
        pauseTimers()
        // Hides the banner whenever the screen is paused, whatever the view model last reported.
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
        // The navigation button subscriptions are not in the started composite, so they are
        // cleared separately.
        startedCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()
        // Cancels any running animation on the feedback image view.
        binding.feedbackImageView.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        // Drops the cached animator, which holds views of the destroyed layout.
        feedbackAnimationUtilInstance = null
        // setLevelCompleteInfo binds these buttons again when the next view starts.
        levelCompleteCompositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is removed explicitly here, in addition to its lifecycle-bound
        // registration.
        onBackPressedCallback.remove()
    }

    /**
     * Called both from onCreateView, with the first level, and from the onStart stream.
     */
    private fun showLevel(level: LevelDto) {
        binding.titleTextView.setText(level.name)
        levelColorScheme = level.colorScheme
        setupColorScheme()
    }

    private fun setupColorScheme() {
        // The view model receives the scheme before the panels are tinted with it.
        viewModel.setupColorScheme(levelColorScheme)
        binding.headerPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.levelProgressView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.hintTextView.backgroundTintList = ColorStateList.valueOf(levelColorScheme.mainColor)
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
     * Only alpha is animated. Visibility is left unchanged, unlike the level-complete views, which
     * also go GONE.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.apply {
            val navigationVisibleAnimator = animate()
            navigationVisibleAnimator.startDelay = 0
            navigationVisibleAnimator.duration = 300
            navigationVisibleAnimator.alpha(if (visible) 1f else 0f)
        }
    }

    /**
     * Shows or hides the level-complete overlay and rebinds its two buttons to this info. The
     * play-screen log fires on the first hidden state after creation or after any shown state. For
     * example, hidden, hidden, shown, hidden logs twice: on the first and on the last call.
     */
    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {
        if (!levelCompleteInfo.visible) {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }

        levelCompleteCompositeDisposable.clear()
        // Both ids are needed for a next level. For example, a nextLevelId with a null
        // nextPuzzleId gives the "Home" label, hides the arrow image and makes the click go home.
        val hasNextLevel = levelCompleteInfo.nextLevelId != null && levelCompleteInfo.nextPuzzleId != null
        binding.nextLevelTextView.text = if (hasNextLevel) "Next" else "Home"
        binding.nextLevelImageView.visibility = if (hasNextLevel)
            VISIBLE
        else
            GONE
        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.text = if (hasNextLevel) {
                // Keeps only the text before the first " - ". For example, "Forest - 3" becomes
                // "Forest\nCompleted!". A name without that separator is used whole.
                val newLevelName = levelCompleteInfo.levelName.split(" - ").first()
                "$newLevelName\nCompleted!"
            } else {
                if (levelCompleteInfo.isLastPuzzle) {
                    "Final Puzzle\nCompleted!"
                } else {
                    "All Figures\nCompleted!"
                }
            }
        }
        // Each overlay view follows the same pattern. It is made VISIBLE before fading in to alpha
        // 1. On hide, it fades to 0 and becomes GONE only in the end action, so the fade-out stays
        // visible.
        if (levelCompleteInfo.visible) {
            binding.levelCompleteFaderView.apply {
                visibility = VISIBLE
            }
        }
        binding.levelCompleteFaderView.apply {
            val levelCompleteVisibleAnimator = animate()
            levelCompleteVisibleAnimator.startDelay = 0
            levelCompleteVisibleAnimator.duration = 300
            levelCompleteVisibleAnimator.alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) {
                levelCompleteVisibleAnimator.withEndAction {
                    binding.levelCompleteFaderView.visibility = GONE
                }
            }
        }
        if (levelCompleteInfo.visible) {
            binding.levelCompleteStarsAnimationView.apply {
                visibility = VISIBLE
            }
            // The stars animation restarts each time the overlay is shown.
            binding.levelCompleteStarsAnimationView.playAnimation()
        }
        binding.levelCompleteStarsAnimationView.apply {
            val levelCompleteVisibleAnimator = animate()
            levelCompleteVisibleAnimator.startDelay = 0
            levelCompleteVisibleAnimator.duration = 300
            levelCompleteVisibleAnimator.alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) {
                levelCompleteVisibleAnimator.withEndAction {
                    binding.levelCompleteStarsAnimationView.visibility = GONE
                }
            }
        }
        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.apply {
                visibility = VISIBLE
            }
        }
        binding.levelCompleteTextView.apply {
            val levelCompleteVisibleAnimator = animate()
            levelCompleteVisibleAnimator.startDelay = 0
            levelCompleteVisibleAnimator.duration = 300
            levelCompleteVisibleAnimator.alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) {
                levelCompleteVisibleAnimator.withEndAction {
                    binding.levelCompleteTextView.visibility = GONE
                }
            }
        }
        if (levelCompleteInfo.visible) {
            binding.levelCompleteNavigationConstraintLayout.apply {
                visibility = VISIBLE
            }
        }
        binding.levelCompleteNavigationConstraintLayout.apply {
            val levelCompleteNavigationAnimator = animate()
            levelCompleteNavigationAnimator.startDelay = 0
            levelCompleteNavigationAnimator.duration = 300
            levelCompleteNavigationAnimator.alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) {
                levelCompleteNavigationAnimator.withEndAction {
                    binding.levelCompleteNavigationConstraintLayout.visibility = GONE
                }
            }
        }
        // The lambda captures this call's levelCompleteInfo. Because the composite was cleared
        // above, only the latest info drives the click.
        binding.nextLevelColorPressPanelView
            .clicks()
            .subscribe {
                val nextLevelId = levelCompleteInfo.nextLevelId
                val nextPuzzleId = levelCompleteInfo.nextPuzzleId
                if (nextLevelId != null && nextPuzzleId != null) {
                    viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                } else {
                    viewModel.goHome()
                }
            }.run(levelCompleteCompositeDisposable::add)
        // Restart is bound again with every info update, whether the overlay is shown or hidden.
        binding.restartLevelColorPressPanelView
            .clicks()
            .subscribe {
                viewModel.restartLevel()
            }.run(levelCompleteCompositeDisposable::add)
    }

    /**
     * Navigation clicks are blocked before the animation starts, so a fast tap cannot switch
     * puzzles mid-feedback.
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
     * Sets the flag before pausing, so an onResume during the sheet does not resume the timers.
     */
    private fun showHowToPlayDialog() {
        howToPlayOpened = true
        // The puzzle stops under the sheet; the sheet's dismissal resumes it.
        pauseTimers()
        // The dismissal callback clears the flag before calling resumeTimers. Otherwise
        // resumeTimers would return early and leave the puzzle paused.
        HowToPlayFragment.newInstance {
            howToPlayOpened = false
            resumeTimers()
        }.show(childFragmentManager, HOW_TO_PLAY_TAG)
    }

    /**
     * BANNER_GONE hides the ad and the banner view but keeps the container VISIBLE.
     * LAYOUT_INVISIBLE hides both while keeping their space. BANNER_VISIBLE makes both visible
     * before asking Appodeal to show the banner with this placement name. Any other value changes
     * nothing.
     */
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.GONE
                return
            }
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.visibility = View.INVISIBLE
                binding.puzzleBannerView.visibility = View.INVISIBLE
                return
            }
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.VISIBLE
                Appodeal.show(requireActivity(), 64, "banner_game_screen")
            }
            else -> {
                return
            }
        }
    }

    companion object {
        /**
         * Tag used for the how-to-play sheet in the child fragment manager.
         */
        private const val HOW_TO_PLAY_TAG = "sequence_how_to_play"

        /**
         * Takes no arguments; the fragment gets its level state from the view model, not from a
         * Bundle.
         */
        fun newInstance(): PuzzleFragment {
            return PuzzleFragment()
        }
    }
}
