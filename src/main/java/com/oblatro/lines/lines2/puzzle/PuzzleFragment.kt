/*
 * Hosts one puzzle screen. It renders what the view model's observables emit (level, board,
 * progress, coins, feedback, the level-complete overlay and navigation) and forwards touches and
 * clicks back to the view model. Subscriptions are grouped by lifetime. The started group is
 * filled in onStart and cleared in onStop. The resumed group (clicks and banner) is filled in
 * onResume and cleared in onPause. The navigation and level-complete groups are rebuilt each time
 * their info arrives. The binding and the feedback helper exist only between onCreateView and
 * onDestroyView, so every subscriber that touches them must be cleared before the view is
 * destroyed.
 */
package com.oblatro.lines.lines2.puzzle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.lines2.R
import com.oblatro.lines.lines2.databinding.FragmentLines2PuzzleBinding
import com.oblatro.lines.lines2.level.LevelDto
import com.oblatro.lines.lines2.tutorial.HowToPlayFragment
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroyView.
     */
    private var _binding: FragmentLines2PuzzleBinding? = null

    /**
     * Throws NullPointerException outside the view window, for example from a subscriber that was
     * never cleared.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment by the viewModels delegate, so it outlives view recreation but not
     * the fragment itself.
     */
    private val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Makes viewModel.logPlayScreenOpen fire once per stretch of play: it is set when
     * hidden-overlay info is first seen and reset when the overlay shows. Infos hidden, hidden,
     * visible, hidden therefore log twice.
     */
    private var logPlayScreenOpenCalled = false

    // Back pressed callback

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        // Sends system back presses down the same close path as the back button and the
        // last-solved event.
        override fun handleOnBackPressed() {
            viewModel.close()
        }

    }

    // RxJava Disposables

    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Holds click and banner subscriptions that must only run while resumed. clear() keeps the
     * container usable, so the next onResume can refill it.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Holds the level-complete button clicks; it is emptied on each new LevelCompleteInfo so that
     * each button has one live subscriber bound to the latest info.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()

    /**
     * Holds the previous and next puzzle clicks, replaced on every LevelNavigationInfo.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * This is created in onCreateView from the binding views and released in onDestroyView, so it
     * must not be touched outside that window.
     */
    private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null

    /**
     * Has the same non-null contract as binding.
     */
    private val feedbackAnimationUtil get() = _feedbackAnimationUtil!!

    /**
     * Reads viewModel on each access, so a host subscribes straight to the view model's stream.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    // level color scheme

    private var levelColorScheme: LevelDto.ColorScheme = LevelDto.ColorScheme.getDefault()

    // region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so a view recreation doesn't
        // set the view model up again.
        viewModel.init()
        // Passing this as LifecycleOwner makes the callback follow the fragment's lifecycle;
        // onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLines2PuzzleBinding.inflate(inflater, container, false)

        _feedbackAnimationUtil = FeedbackAnimationUtil(
            feedbackImageView = binding.feedbackImageView,
            feedbackFadeView = binding.feedbackFadeView,
            feedbackRewardTextView = binding.feedbackRewardTextView,
        )

        // Clips the children to the outline of the layout's background shape.
        binding.backFrameLayout.clipToOutline = true
        // Uses the same badge call as the next and tip buttons, which pass -200, 0 and -100; here
        // the value is a positive 50.
        binding.adButton.showBadgeAsPrice(50)

        // Blocks until the level stream yields its first value, so the title and colors are set
        // before the view is returned; an empty Optional keeps the default scheme.
        viewModel.currentLevelObservable.blockingFirst()
            .orNull()?.let { showLevel(levelDto = it) }

        // Needs the inflated view's id, so it must follow inflation.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Every handler below touches views, so each hops to the main thread; all of them go into
        // startedCompositeDisposable, which onStop clears before onDestroyView nulls the binding.
        viewModel.onShowHowToPlayObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showHowToPlayDialog()
            }
            .let { startedCompositeDisposable.add(it) }

        // Only true acts: the demo title and demo colors replace those set by showLevel, and false
        // changes nothing.
        viewModel.demoModeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isDemo ->
                if (isDemo) {
                    binding.titleTextView.setText(R.string.lines_2_name)
                    levelColorScheme = LevelDto.ColorScheme.getDemo()
                    setupColorScheme()
                }
            }
            .let { startedCompositeDisposable.add(it) }

        // Closes the screen through the same call as the back press.
        viewModel.onLastPuzzleSolvedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.close() }
            .let { startedCompositeDisposable.add(it) }

        // Empty Optionals are filtered out, so a missing level never resets the title or colors.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { value -> value.isPresent }
            .map { value -> value.get() }
            .subscribe { levelDto -> showLevel(levelDto = levelDto) }
            .let { startedCompositeDisposable.add(it) }

        viewModel.levelProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelProgress ->
                binding.levelProgressView.levelProgress = levelProgress
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.board = board
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                    coins ->
                showPuzzleSuccess(coins)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleFailure()
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.navigationVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { visible ->
                setNavigationVisible(visible = visible)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.levelNavigationInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelNavigationInfo ->
                showLevelNavigationInfo(levelNavigationInfo = levelNavigationInfo)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.levelCompleteInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelCompleteInfo ->
                setLevelCompleteInfo(levelCompleteInfo = levelCompleteInfo)
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coinCount ->
                binding.coinBalanceTextView.text = "$coinCount"
            }.let { startedCompositeDisposable.add(it) }

        // Has no observeOn, unlike its neighbours, so the view model receives events on whatever
        // thread the puzzle view emits them.
        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe { motionEvent ->
                viewModel.onPuzzleMotionEvent(e = motionEvent)
            }
            .let { startedCompositeDisposable.add(it) }

        // Plays the coin reward animation through the feedback helper, so it relies on the view
        // still existing.
        viewModel.onCoinsAddedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coins ->
                feedbackAnimationUtil.showCoinsReward(reward = coins)
            }.let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        // Apply the current banner visibility right away
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        // Click subscriptions are recreated on every resume because onPause clears them.
        binding.backFrameLayout.clicks()
            .subscribe { viewModel.close() }
            .let { resumedCompositeDisposable.add(it) }

        binding.adButton.clicks()
            .subscribe { viewModel.watchAdForCoinsReward() }
            .let { resumedCompositeDisposable.add(it) }

        binding.tipButton.clicks()
            .subscribe { viewModel.showTip() }
            .let { resumedCompositeDisposable.add(it) }

        // The handled predicate always returns true, so the fader consumes every touch and nothing
        // beneath it is reached while it is visible.
        binding.levelCompleteFaderView
            .touches { true }
            .subscribe()
            .let { resumedCompositeDisposable.add(it) }

        // Picks up later banner changes; the current value was already applied synchronously
        // above.
        viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bannerVisibilityInfo ->
                adjustAdBanner(bannerVisibilityInfo)
            }
            .let { resumedCompositeDisposable.add(it) }

        // Called only after the resumed subscriptions exist, so emissions triggered by resuming
        // aren't missed.
        viewModel.resume()

        // Hides any leftover feedback image 300 ms after resuming.
        feedbackAnimationUtil.hideFeedbackImage(delay = 300L)
    }

    override fun onPause() {
        super.onPause()
        // Stops the clicks and banner updates before the view model is paused.
        resumedCompositeDisposable.clear()
        viewModel.pause()

        // Hides the banner whenever the screen leaves the foreground; onResume restores it from
        // the view model's current value.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        // These groups are filled from started-stream handlers, so they are emptied here too and
        // are rebuilt by the next emissions after onStart.
        levelNavigationCompositeDisposable.clear()
        levelCompleteCompositeDisposable.clear()
        // Stops any in-flight property animation on the feedback image.
        binding.feedbackImageView.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references lets the old view tree be collected; any later access through
        // the getters throws.
        _binding = null
        _feedbackAnimationUtil = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back handler for good when the fragment is destroyed.
        onBackPressedCallback.remove()
    }

    // endregion

    // region UI Updates

    private fun showLevel(levelDto: LevelDto) {
        // Called with the first level in onCreateView and with later levels from the started
        // stream.
        binding.titleTextView.text = levelDto.name
        levelColorScheme = levelDto.colorScheme
        setupColorScheme()
    }

    /**
     * Reads the levelColorScheme field, so callers assign it first; the same main and shadow pair
     * tints all four views.
     */
    private fun setupColorScheme() {
        // header
        binding.headerPanelView.setMainColor(mainColor = levelColorScheme.mainColor)
        binding.headerPanelView.setShadowColor(shadowColor = levelColorScheme.shadowColor)
        // progress
        binding.levelProgressView.setMainColor(mainColor = levelColorScheme.mainColor)
        binding.levelProgressView.setShadowColor(shadowColor = levelColorScheme.shadowColor)
        // restart button
        binding.restartLevelColorPressPanelView.setMainColor(mainColor = levelColorScheme.mainColor)
        binding.restartLevelColorPressPanelView.setShadowColor(shadowColor = levelColorScheme.shadowColor)
        // next button
        binding.nextLevelColorPressPanelView.setMainColor(mainColor = levelColorScheme.mainColor)
        binding.nextLevelColorPressPanelView.setShadowColor(shadowColor = levelColorScheme.shadowColor)
    }

    private fun setNavigationVisible(visible: Boolean) {
        // Fades alpha over 300 ms and leaves the layout's visibility untouched.
        binding.navigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (visible) 1.0f else 0.0f)
        }
    }

    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        // Disposes the earlier click subscriptions so that neither button ever has two handlers.
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.apply {
            // INVISIBLE keeps the button's space, so the layout doesn't shift; isEnabled mirrors
            // the same flag.
            visibility = if (levelNavigationInfo.hasPrevPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasPrevPuzzle
        }.clicks()
            .subscribe { viewModel.openPreviousPuzzle() }
            .let { levelNavigationCompositeDisposable.add(it) }

        binding.nextPuzzleButton.apply {
            visibility = if (levelNavigationInfo.hasNextPuzzle) View.VISIBLE else View.INVISIBLE
            isEnabled = levelNavigationInfo.hasNextPuzzle
            // A locked next puzzle shows -200 on the badge; an unlocked one shows 0.
            showBadgeAsPrice(if (levelNavigationInfo.nextPuzzleLocked) -200 else 0)
        }.clicks()
            .subscribe { viewModel.openNextPuzzle() }
            .let { levelNavigationCompositeDisposable.add(it) }

        // The tip badge shows infinity when tips are unlimited and -100 otherwise.
        binding.tipButton.apply {
            if (levelNavigationInfo.infiniteTips) showBadgeAsInfinity()
            else showBadgeAsPrice(-100)
        }
    }

    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {

        if (levelCompleteInfo.visible) {
            logPlayScreenOpenCalled = false

        } else if (!logPlayScreenOpenCalled) {
            logPlayScreenOpenCalled = true
            viewModel.logPlayScreenOpen()
        }

        // Drops the previous buttons' handlers; the ones added below capture this
        // levelCompleteInfo.
        levelCompleteCompositeDisposable.clear()

        // Next needs both ids. If either is null, the button reads Home, its icon is GONE and a
        // click calls goHome.
        val nextLevelVisible = levelCompleteInfo.run {
            nextLevelId != null && nextPuzzleId != null
        }

        // next level button

        binding.nextLevelTextView.text =
            if (nextLevelVisible) {
                "Next"
            } else {
                "Home"
            }

        binding.nextLevelImageView.visibility =
            if (nextLevelVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // level complete title

        if (levelCompleteInfo.visible) {
            // Set only when showing, so a fade-out keeps the old text. With no next level it reads
            // Final Puzzle for the last puzzle and All Figures otherwise.
            binding.levelCompleteTextView.text =
                if (nextLevelVisible) {
                    levelCompleteInfo.run { "$levelName\nCompleted!" }
                } else {
                    if (levelCompleteInfo.isLastPuzzle) {
                        "Final Puzzle\nCompleted!"
                    } else {
                        "All Figures\nCompleted!"
                    }
                }
        }

        // fader

        if (levelCompleteInfo.visible) {
            // Each overlay part becomes VISIBLE before fading in. On hide, GONE is set only in the
            // end action after the 300 ms fade, so the fade stays visible.
            binding.levelCompleteFaderView.visibility = View.VISIBLE
        }

        binding.levelCompleteFaderView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(
                if (levelCompleteInfo.visible) {
                    1.0f
                } else {
                    0.0f
                }
            )

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteFaderView.visibility = View.GONE
                }
            }
        }

        // stars

        if (levelCompleteInfo.visible) {
            // The stars animation is started only when showing; hiding just fades it out and
            // removes it.
            binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
            binding.levelCompleteStarsAnimationView.playAnimation()
        }

        binding.levelCompleteStarsAnimationView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(
                if (levelCompleteInfo.visible) {
                    1.0f
                } else {
                    0.0f
                }
            )

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteStarsAnimationView.visibility = View.GONE
                }
            }
        }

        // text

        if (levelCompleteInfo.visible) {
            binding.levelCompleteTextView.visibility = View.VISIBLE
        }

        binding.levelCompleteTextView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(
                if (levelCompleteInfo.visible) {
                    1.0f
                } else {
                    0.0f
                }
            )

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteTextView.visibility = View.GONE
                }
            }
        }

        // buttons

        if (levelCompleteInfo.visible) {
            binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
        }

        binding.levelCompleteNavigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(
                if (levelCompleteInfo.visible) {
                    1.0f
                } else {
                    0.0f
                }
            )

            if (!levelCompleteInfo.visible) {
                withEndAction {
                    binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
                }
            }
        }

        // navigation

        binding.nextLevelColorPressPanelView.clicks()
            .subscribe {
                // The ids are read at click time from the captured info, and the null check
                // matches nextLevelVisible.
                val nextLevelId = levelCompleteInfo.nextLevelId
                val nextPuzzleId = levelCompleteInfo.nextPuzzleId

                if (nextLevelId != null && nextPuzzleId != null) {
                    viewModel.openNextLevel(levelId = nextLevelId, puzzleId = nextPuzzleId)

                } else {
                    viewModel.goHome()
                }
            }.let { levelCompleteCompositeDisposable.add(it) }

        binding.restartLevelColorPressPanelView.clicks()
            .subscribe {
                // Restart is wired anew on each info, like the Next button.
                viewModel.restartLevel()
            }.let { levelCompleteCompositeDisposable.add(it) }
    }

    private fun showPuzzleSuccess(coins: Int) {
        // Passes the coins emitted by onPuzzleSuccessObservable as the reward amount.
        feedbackAnimationUtil.showPuzzleSuccess(reward = coins)
    }

    private fun showPuzzleFailure() {
        feedbackAnimationUtil.showPuzzleFailure()
    }

    private fun showHowToPlayDialog() {
        // Shown through the child fragment manager under a fixed tag.
        HowToPlayFragment.newInstance()
            .show(childFragmentManager, "lines_2_how_to_play")
    }

    // Synchronize fragment and ads banner visibility; 64 is the banner view ad type
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        // BANNER_GONE and LAYOUT_INVISIBLE both hide the SDK banner. The first keeps the container
        // visible and removes the banner view; the second keeps both views' space but shows
        // neither. BANNER_VISIBLE makes the views visible before calling show with the placement
        // banner_game_screen, and any other value is ignored.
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
            else -> {}
        }
    }

    // endregion

    companion object {

        /**
         * A plain factory that takes no arguments and sets no Bundle.
         */
        fun newInstance(): PuzzleFragment {
            return PuzzleFragment()
        }

    }

}
