/*
 * Runs the puzzle screen: it embeds a GameFragment in a child container and mirrors the streams of
 * PuzzleFragmentViewModel onto header, navigation, level-complete and ad views. onStart subscribes
 * to the view model's state streams and onResume wires clicks and the banner. onPause and onStop
 * clear those subscriptions again. Four CompositeDisposables keep these lifetimes apart, and the
 * level-complete and navigation ones are also cleared whenever new info arrives, so each button
 * has one live handler. Back presses, the back button and the game's exit callback all route to
 * viewModel.close(), and the view model's close and go-home streams are exposed for the host to
 * observe.
 */
package com.oblatro.lines.savedude.puzzle

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.game.LevelColorScheme
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.savedude.R
import com.oblatro.lines.savedude.catalog.LevelDto
import com.oblatro.lines.savedude.databinding.FragmentSaveDudePuzzleBinding
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment(), AndroidFragmentApplication.Callbacks {

    companion object {
        /**
         * The hint text fades in only while currentPuzzleIdObservable emits this id; any other id
         * fades it out.
         */
        private const val TUTORIAL_PUZZLE_ID = 0L
        fun newInstance(): PuzzleFragment {
            return PuzzleFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter below.
     */
    private var _binding : FragmentSaveDudePuzzleBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment; init() runs in onCreate, before onCreateView reads
     * currentLevelObservable.
     */
    internal val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from creation. Because it is added with this fragment as lifecycle owner, the
     * dispatcher calls it only while the fragment is started.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Each disposable has its own clearing point: started in onStop, resumed in onPause,
     * level-complete and level-navigation both at the start of their show methods and in onStop.
     */
    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val levelCompleteCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val levelNavigationCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Default colors used until adjustForLevel stores the scheme of the first level shown.
     */
    private var levelColorScheme = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793b"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )

    /**
     * Makes logPlayScreenOpen fire once per stretch in which the level-complete overlay stays
     * hidden; it is reset each time the overlay is shown.
     */
    private var logPlayScreenOpenCalled = false

    /**
     * Re-read from the view model on every access rather than cached.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Must come before onCreateView, which blocks on currentLevelObservable.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveDudePuzzleBinding.inflate(inflater, container, false)
        binding.backFrameLayout.clipToOutline = true

        // commitNow attaches the game fragment synchronously, so it exists before the view is
        // returned; replace swaps out any game fragment left from an earlier view.
        childFragmentManager.beginTransaction()
            .replace(R.id.game_fragment_container_view, GameFragment.newInstance())
            .commitNow()

        // blockingFirst holds the calling thread until the stream emits, so the title and colors
        // are set before the first draw; an absent level leaves the default scheme.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            adjustForLevel(it)
        }

        // Registers the banner container before onResume calls adjustAdBanner, which may show the
        // banner in it.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)
        binding.adButton.showBadgeAsPrice(50)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Every subscription here moves to the main thread because each one touches views.
        startedCompositeDisposable += viewModel
            .currentPuzzleIdObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Animations start from the current alpha, so repeated ids only retarget the fade
                // and cause no flicker.
                if (it == TUTORIAL_PUZZLE_ID) {
                    binding.hintTextView.animate()
                        .setStartDelay(0L)
                        .setDuration(200L)
                        .alpha(1f)
                } else {
                    binding.hintTextView.animate()
                        .setStartDelay(0L)
                        .setDuration(200L)
                        .alpha(0f)
                }
            }

        // Unwraps the optional level; later emissions re-theme the screen, as onCreateView did for
        // the first one.
        startedCompositeDisposable += viewModel
            .currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe {
                it?.let { adjustForLevel(it) }
            }

        startedCompositeDisposable += viewModel
            .levelProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { levelProgressInfo ->
                binding.levelProgressView.levelProgress = levelProgressInfo
            }

        startedCompositeDisposable += viewModel
            .navigationVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setNavigationVisible(it) }

        startedCompositeDisposable += viewModel
            .levelNavigationInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLevelNavigationInfo(it) }

        startedCompositeDisposable += viewModel
            .levelCompleteInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLevelCompleteInfo(it) }

        startedCompositeDisposable += viewModel
            .onPuzzleSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleSuccess(it) }

        startedCompositeDisposable += viewModel
            .onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleFailure() }

        startedCompositeDisposable += viewModel.coinCountObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.coinBalanceTextView.text = it.toString() }

        // Goes through the lazily built helper, which is tied to the current binding's views.
        startedCompositeDisposable += viewModel.onCoinsAddedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { feedbackAnimationUtil.showCoinsReward(it) }
    }

    override fun onResume() {
        super.onResume()

        // Applies the current banner state synchronously, so the banner is right as soon as the
        // screen resumes; the subscription below keeps it in step afterwards.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        resumedCompositeDisposable += viewModel.bannerVisibleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustAdBanner(it) }

        // Same close path as the system back press.
        resumedCompositeDisposable += binding.backFrameLayout
            .clicks()
            .subscribe { viewModel.close() }

        // Consume all touches on the fader so they don't reach the views behind it
        resumedCompositeDisposable += binding.levelCompleteFaderView
            .touches { true }
            .subscribe()

        resumedCompositeDisposable += binding.adButton
            .clicks()
            .subscribe { viewModel.watchAdForCoinsReward() }

        // Fades out any feedback image left over from before the pause, over 300 ms.
        feedbackAnimationUtil.hideFeedbackImage(300L)
    }

    override fun onPause() {
        super.onPause()

        // The banner is always hidden on pause; onResume restores it from the stream's current
        // value.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        // Once these are cleared, the level-complete and navigation buttons have no click handlers
        // until their streams emit again.
        startedCompositeDisposable.clear()
        levelCompleteCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()

        // Stops running fades on views that may be detached or rebuilt. A cancelled fade does not
        // run its withEndAction, so visibility stays as it was at cancel time.
        binding.hintTextView.animate().cancel()

        binding.feedbackImageView.animate().cancel()

        binding.navigationConstraintLayout.animate().cancel()

        binding.levelCompleteFaderView.animate().cancel()
        binding.levelCompleteStarsAnimationView.animate().cancel()
        binding.levelCompleteTextView.animate().cancel()
        binding.levelCompleteNavigationConstraintLayout.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper keeps references to the old binding's views; nulling it makes the getter
        // build a new one from the next binding.
        _feedbackAnimationUtil = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    /**
     * Called by the game backend when the game asks to exit; it is handled like a back press.
     */
    override fun exit() {
        viewModel.close()
    }

    /**
     * Stores the level's scheme and applies its main and shadow colors to the four themed panels;
     * only the root background uses bg1Color.
     */
    private fun adjustForLevel(levelDto: LevelDto) {
        binding.rootConstraintLayout.setBackgroundColor(levelDto.colorScheme.bg1Color)
        binding.titleTextView.text = levelDto.name

        levelColorScheme = levelDto.colorScheme
        binding.headerPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.levelProgressView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.restartColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.nextLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
    }

    /**
     * Changes only alpha, so the view's visibility and layout stay as they are.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.animate()
            .setStartDelay(0L)
            .setDuration(300L)
            .alpha(if (visible) 1f else 0f)
    }

    private fun showPuzzleSuccess(reward: Int) {
        feedbackAnimationUtil.showPuzzleSuccess(reward)
    }

    private fun showPuzzleFailure() {
        feedbackAnimationUtil.showPuzzleFailure()
    }

    /**
     * Clears earlier handlers first, so each button has exactly one click subscription bound to
     * the latest info.
     */
    private fun showLevelNavigationInfo(info: LevelNavigationInfo) {
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.apply {
            val enabled = info.hasPrevPuzzle
            // INVISIBLE rather than GONE keeps the button's space, so the title area does not
            // shift between puzzles.
            visibility = if (enabled) View.VISIBLE else View.INVISIBLE
            isEnabled = enabled

            levelNavigationCompositeDisposable += clicks().subscribe {
                viewModel.openPreviousPuzzle()
            }
        }

        binding.nextPuzzleButton.apply {
            val enabled = info.hasNextPuzzle
            visibility = if (enabled) View.VISIBLE else View.INVISIBLE
            isEnabled = enabled

            showBadgeAsPrice(if (info.nextPuzzleLocked) -200 else 0)

            levelNavigationCompositeDisposable += clicks().subscribe {
                viewModel.openNextPuzzle()
            }
        }
    }

    /**
     * Fades the level-complete overlay in or out and rebinds its two buttons to this info.
     */
    private fun showLevelCompleteInfo(info: LevelCompleteInfo) {
        levelCompleteCompositeDisposable.clear()

        // Example: the sequence hidden, hidden, visible, hidden logs on the first hidden, skips
        // the second, resets on visible and logs again on the last.
        if (!info.visible) {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }

        // Both ids are required. For example, nextLevelId 3 with nextPuzzleId null gives "Home",
        // hides the arrow image and makes the button call goHome.
        val nextLevelAvailable = info.nextLevelId != null && info.nextPuzzleId != null
        binding.nextLevelTextView.text = if (nextLevelAvailable) "Next" else "Home"
        binding.nextLevelImageView.isVisible = nextLevelAvailable

        // The text is changed only when showing, so a fading-out overlay keeps its old text; the
        // when checks next level first, then last puzzle.
        if (info.visible) binding.levelCompleteTextView.text = when {
            nextLevelAvailable -> "${info.levelName}\nCompleted!"
            info.isLastPuzzle -> "Final Puzzle\nCompleted!"
            else -> "All Puzzles\nCompleted!"
        }

        // Each overlay view is made visible before it fades in. When hiding, it becomes GONE only
        // in the end action, after the 300 ms fade finishes.
        if (info.visible) binding.levelCompleteFaderView.isVisible = true
        binding.levelCompleteFaderView.animate()
            .setStartDelay(0L)
            .setDuration(300L)
            .alpha(if (info.visible) 1f else 0f)
            .apply { if (!info.visible) withEndAction { binding.levelCompleteFaderView.isVisible = false } }

        if (info.visible) {
            binding.levelCompleteStarsAnimationView.isVisible = true
            binding.levelCompleteStarsAnimationView.playAnimation()
        }
        binding.levelCompleteStarsAnimationView.animate()
            .setStartDelay(0L)
            .setDuration(300L)
            .alpha(if (info.visible) 1f else 0f)
            .apply { if (!info.visible) withEndAction { binding.levelCompleteStarsAnimationView.isVisible = false } }

        if (info.visible) binding.levelCompleteTextView.isVisible = true
        binding.levelCompleteTextView.animate()
            .setStartDelay(0L)
            .setDuration(300L)
            .alpha(if (info.visible) 1f else 0f)
            .apply { if (!info.visible) withEndAction { binding.levelCompleteTextView.isVisible = false } }

        if (info.visible) binding.levelCompleteNavigationConstraintLayout.isVisible = true
        binding.levelCompleteNavigationConstraintLayout.animate()
            .setStartDelay(0L)
            .setDuration(300L)
            .alpha(if (info.visible) 1f else 0f)
            .apply { if (!info.visible) withEndAction { binding.levelCompleteNavigationConstraintLayout.isVisible = false } }

        // The handler reads the ids from this info; the next info clears it and binds a new one.
        levelCompleteCompositeDisposable += binding.nextLevelColorPressPanelView.clicks().subscribe {
            val nextLevelId = info.nextLevelId
            val nextPuzzleId = info.nextPuzzleId
            if (nextLevelId != null && nextPuzzleId != null) {
                viewModel.openNextLevel(nextLevelId, nextPuzzleId)
            } else {
                viewModel.goHome()
            }
        }

        levelCompleteCompositeDisposable += binding.restartColorPressPanelView.clicks().subscribe {
            viewModel.restartLevel()
        }
    }

    /**
     * Built on first use from the current binding's views and dropped in onDestroyView.
     */
    private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null
    private val feedbackAnimationUtil: FeedbackAnimationUtil
        get() = _feedbackAnimationUtil ?: FeedbackAnimationUtil(
            binding.feedbackImageView,
            binding.feedbackFadeView,
            binding.feedbackRewardTextView
        ).also { _feedbackAnimationUtil = it }

    /**
     * BANNER_GONE hides the banner view but keeps its container visible. LAYOUT_INVISIBLE keeps
     * the space of both views while hiding them. BANNER_VISIBLE makes the views visible before
     * asking Appodeal to show the banner with the "banner_game_screen" placement.
     */
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.isVisible = true
                binding.puzzleBannerView.isVisible = false
            }
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.isInvisible = true
                binding.puzzleBannerView.isInvisible = true
            }
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.isVisible = true
                binding.puzzleBannerView.isVisible = true
                Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_game_screen")
            }
            else -> {}
        }
    }
}
