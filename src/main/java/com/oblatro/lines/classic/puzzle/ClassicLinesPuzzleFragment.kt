/*
 * Runs the line-drawing puzzle screen. It binds view-model streams to views and sends touches and
 * clicks back to the view model. onCreate prepares the view model and back handling, and
 * onCreateView inflates the layout and paints the current level at once. onStart subscribes to
 * game state, and onResume adds click, touch and banner subscriptions; onPause and onStop clear
 * them again in reverse. levelColorScheme is shared state: showLevel sets it, and it is read to
 * reset the drawn line colour and to paint the level-complete panels.
 */
package com.oblatro.lines.classic.puzzle

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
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
import com.oblatro.lines.classic.databinding.FragmentClassicPuzzleBinding
import com.oblatro.lines.classic.level.LevelColorScheme
import com.oblatro.lines.classic.level.LevelDto
import com.oblatro.lines.classic.tutorial.HowToPlayFragment
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Hilt supplies this fragment's dependencies, and its view model comes from viewModels(), so state
 * survives configuration changes while the view is rebuilt.
 */
@AndroidEntryPoint
class ClassicLinesPuzzleFragment : Hilt_ClassicLinesPuzzleFragment() {

    companion object {

        /**
         * Takes no arguments; everything the screen shows comes from the view model's streams.
         */
        fun newInstance(): ClassicLinesPuzzleFragment = ClassicLinesPuzzleFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so every subscription, animator or delayed action that touches views must end before
     * onDestroyView.
     */
    private var _binding: FragmentClassicPuzzleBinding? = null
    private val binding get() = _binding!!

    internal val viewModel: ClassicLinesPuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from construction, so the system back press always goes to viewModel.close(). It is
     * registered in onCreate with this fragment as lifecycle owner and removed in onDestroy.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Exposes the view model's close and go-home events so the host can react without reaching
     * into the view model.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onGoHomeObservable: Observable<Unit>
        get() = viewModel.onGoHomeObservable

    /**
     * Subscriptions are grouped by lifetime. These started ones run from onStart to onStop, and
     * the resumed ones from onResume to onPause. clear() is used rather than dispose(), so each
     * container can be filled again on the next start or resume.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Refilled on every setLevelCompleteInfo call and every showLevelNavigationInfo call, so each
     * button keeps only one click subscription.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()

    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var feedbackAnimationUtil: FeedbackAnimationUtil

    /**
     * One animator is reused for the success and failure tints. The update listener writes each
     * frame into the puzzle view through binding, which is why onStop cancels it.
     */
    private val drawnLineColorAnimator: ValueAnimator = ValueAnimator().apply {
        duration = 200
        addUpdateListener {
            val value = it.animatedValue as Int
            binding.puzzleView.solutionLineColor = value
        }
    }

    /**
     * Used until showLevel first replaces it. Only mainColor, shadowColor and figureColor are read
     * in this class.
     */
    private var levelColorScheme: LevelColorScheme =
        LevelColorScheme(
            Color.parseColor("#39A153"),
            Color.parseColor("#20793B"),
            Color.parseColor("#C5E8BE"),
            Color.parseColor("#FFFBF2"),
            Color.parseColor("#F8F3E6")
        )

    /**
     * Makes logPlayScreenOpen fire once per stretch of hidden level-complete emissions. For
     * example, emissions hidden, hidden, visible, hidden log on the first and fourth.
     */
    private var logPlayScreenOpenCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads currentLevelObservable synchronously.
        viewModel.init()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentClassicPuzzleBinding.inflate(inflater, container, false)
        feedbackAnimationUtil = FeedbackAnimationUtil(
            binding.feedbackImageView,
            binding.feedbackFadeView,
            binding.feedbackRewardTextView
        )
        binding.backFrameLayout.clipToOutline = true
        // blockingFirst waits on the main thread for the stream's first value. An empty value
        // leaves the default scheme in place; a present one paints the level before the onStart
        // subscription delivers anything.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let(
            ::showLevel
        )
        binding.adButton.showBadgeAsPrice(50)
        // Tells the ad SDK which view in this layout hosts the banner, before adjustAdBanner calls
        // show.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Every start begins with no drawn solution.
        viewModel.clearSolution()
        // Every view-model stream is moved to the main thread because each subscriber touches
        // views.
        startedCompositeDisposable.add(
            viewModel.onShowHowToPlayObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showHowToPlayDialog()
                }
        )
        // Empty emissions are dropped, so the last level shown stays on screen.
        startedCompositeDisposable.add(
            viewModel.currentLevelObservable.observeOn(AndroidSchedulers.mainThread()).filter {
                it.isPresent
            }.map {
                it.get()
            }.subscribe(
                ::showLevel
            )
        )
        startedCompositeDisposable.add(
            viewModel.levelProgressObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.levelProgressView.levelProgress = it
                }
        )
        startedCompositeDisposable.add(
            viewModel.puzzleLayoutObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.puzzleLayout = it
                }
        )
        startedCompositeDisposable.add(
            viewModel.puzzleSolutionObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.puzzleSolution = it
                    // An empty line list means the solution was cleared. Any success or failure
                    // tint still running is cancelled and the line goes back to the level's main
                    // colour; non-empty updates keep the current tint.
                    if (it.lines.isEmpty()) {
                        drawnLineColorAnimator.cancel()
                        binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
                    }
                }
        )
        startedCompositeDisposable.add(
            viewModel.onPuzzleSuccessObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleSuccess(it)
                }
        )
        startedCompositeDisposable.add(
            viewModel.onPuzzleFailureObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleFailure()
                }
        )
        startedCompositeDisposable.add(
            viewModel.navigationVisibleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setNavigationVisible(it)
                }
        )
        startedCompositeDisposable.add(
            viewModel.levelNavigationInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLevelNavigationInfo(it)
                }
        )
        startedCompositeDisposable.add(
            viewModel.levelCompleteInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setLevelCompleteInfo(it)
                }
        )
        startedCompositeDisposable.add(
            viewModel.coinCountObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.coinBalanceTextView.text = it.toString()
                }
        )
        startedCompositeDisposable.add(
            viewModel.onCoinsAddedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    feedbackAnimationUtil.showCoinsReward(it)
                }
        )
        // No observeOn here: events reach the view model on whatever thread the puzzle view emits
        // them.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable.subscribe {
                viewModel.onPuzzleMotionEvent(it)
            }
        )
        // Clears the view model's feedback flag once the feedback animation ends.
        startedCompositeDisposable.add(
            feedbackAnimationUtil.onAnimationEndObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                viewModel.setFeedbackVisible(false)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Applies the current banner state at once; the subscription added below then follows
        // later changes.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        resumedCompositeDisposable.add(
            binding.backFrameLayout.clicks().subscribe {
                viewModel.close()
            }
        )
        resumedCompositeDisposable.add(
            binding.adButton.clicks().subscribe {
                viewModel.watchAdForCoinsReward()
            }
        )
        resumedCompositeDisposable.add(
            binding.tipButton.clicks().subscribe {
                viewModel.showTip()
            }
        )
        // Swallow touches on the level complete overlay
        resumedCompositeDisposable.add(
            binding.levelCompleteFaderView.touches {
                // Active only between onResume and onPause; afterwards the overlay no longer
                // consumes touches.
                true
            }.subscribe()
        )
        resumedCompositeDisposable.add(
            binding.restartLevelColorPressPanelView.clicks().subscribe {
                viewModel.restartLevel()
            }
        )
        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )
        // Called after the resumed subscriptions are in place. onPause reverses the order,
        // clearing them before viewModel.pause().
        viewModel.resume()
        feedbackAnimationUtil.hideFeedbackImage(300)
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        viewModel.pause()
        // Hides the banner while the screen is not resumed, keeping its container visible.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
        // Clearing startedCompositeDisposable above also cancels any clearSolution still scheduled
        // by showPuzzleSuccess or showPuzzleFailure.
        levelCompleteCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()
        // A cancelled ViewPropertyAnimator skips its withEndAction, so a fade-out cut short here
        // does not switch its view to GONE.
        binding.feedbackImageView.animate().cancel()
        viewModel.setFeedbackVisible(false)

        binding.levelCompleteFaderView.animate().cancel()
        binding.levelCompleteStarsAnimationView.animate().cancel()
        binding.levelCompleteTextView.animate().cancel()
        binding.levelCompleteNavigationConstraintLayout.animate().cancel()

        drawnLineColorAnimator.cancel()
        // A tint interrupted mid-animation would otherwise stay on the line until the next
        // solution update.
        binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, which is why onStop has already cancelled everything that
        // reads it.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also registered with this fragment as lifecycle owner; removing it here detaches it
        // explicitly.
        onBackPressedCallback.remove()
    }

    /**
     * Stores the scheme for later colour resets and the level-complete panels. Main colour goes to
     * the header, the progress view and the drawn line, shadow colour to the shadows, and figure
     * colour to the puzzle outline.
     */
    private fun showLevel(level: LevelDto) {
        binding.titleTextView.text = level.name
        levelColorScheme = level.colorScheme
        binding.headerPanelView.setMainColor(levelColorScheme.mainColor)
        binding.headerPanelView.setShadowColor(levelColorScheme.shadowColor)
        binding.levelProgressView.setMainColor(levelColorScheme.mainColor)
        binding.levelProgressView.setShadowColor(levelColorScheme.shadowColor)
        binding.puzzleView.layoutLineColor = levelColorScheme.figureColor
        binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
    }

    private fun showLevelNavigationInfo(info: LevelNavigationInfo) {
        // Each emission rebinds both navigation buttons, so the old click subscriptions are
        // dropped first.
        levelNavigationCompositeDisposable.clear()

        val previousButton = binding.previousPuzzleButton
        previousButton.isEnabled = info.hasPrevPuzzle
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift. With
        // hasPrevPuzzle false the button is disabled and invisible.
        previousButton.visibility = when {
            info.hasPrevPuzzle -> View.VISIBLE
            else -> View.INVISIBLE
        }
        levelNavigationCompositeDisposable.add(
            previousButton.clicks().subscribe {
                viewModel.openPreviousPuzzle()
            }
        )

        val nextButton = binding.nextPuzzleButton
        nextButton.isEnabled = info.hasNextPuzzle
        nextButton.visibility = when {
            info.hasNextPuzzle -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // Badge is -200 when the next puzzle is locked, else 0.
        nextButton.showBadgeAsPrice(if (info.nextPuzzleLocked) -200 else 0)
        levelNavigationCompositeDisposable.add(
            nextButton.clicks().subscribe {
                viewModel.openNextPuzzle()
            }
        )

        val tipButton = binding.tipButton
        // The tip badge shows infinity in infinite-tip mode, else a price of -100.
        if (info.infiniteTips) {
            tipButton.showBadgeAsInfinity()
        } else {
            tipButton.showBadgeAsPrice(-100)
        }
    }

    private fun setNavigationVisible(visible: Boolean) {
        val navigationConstraintLayout = binding.navigationConstraintLayout
        // Only alpha is animated, over 300 ms from its current value; visibility is left
        // unchanged.
        navigationConstraintLayout.animate().apply {
            startDelay = 0
            duration = 300
            alpha(
                when {
                    visible -> 1f
                    else -> 0f
                }
            )
        }
    }

    private fun setLevelCompleteInfo(info: LevelCompleteInfo) {
        if (info.visible) {
            logPlayScreenOpenCalled = false
        } else {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        }
        // Drops the previous click handler so a click never uses ids from an older info.
        levelCompleteCompositeDisposable.clear()
        if (info.visible) {
            // Both ids are required. If nextPuzzleId is set but nextLevelId is null, the label
            // reads "Home", the arrow image is GONE, and a click calls goHome().
            val nextLevelAvailable = info.nextPuzzleId != null && info.nextLevelId != null
            binding.nextLevelTextView.text = when {
                nextLevelAvailable -> "Next"
                else -> "Home"
            }
            binding.nextLevelImageView.visibility = when {
                nextLevelAvailable -> View.VISIBLE
                else -> View.GONE
            }
            // The next-level text wins over isLastPuzzle; "All Figures" is used only when neither
            // holds.
            binding.levelCompleteTextView.text = when {
                nextLevelAvailable -> {
                    "${info.levelName}\nCompleted!"
                }
                info.isLastPuzzle -> {
                    "Final Puzzle\nCompleted!"
                }
                else -> {
                    "All Figures\nCompleted!"
                }
            }
            // Uses the scheme from the last showLevel call.
            binding.restartLevelColorPressPanelView.setMainColor(levelColorScheme.mainColor)
            binding.restartLevelColorPressPanelView.setShadowColor(levelColorScheme.shadowColor)
            binding.nextLevelColorPressPanelView.setMainColor(levelColorScheme.mainColor)
            binding.nextLevelColorPressPanelView.setShadowColor(levelColorScheme.shadowColor)
        }

        // Each overlay part follows this pattern. When shown it becomes VISIBLE before fading in,
        // so the fade is seen. When hidden it becomes GONE only in the end action, after the 300
        // ms fade-out.
        if (info.visible) {
            binding.levelCompleteFaderView.visibility = View.VISIBLE
        }
        binding.levelCompleteFaderView.animate().apply {
            startDelay = 0
            duration = 300
            alpha(
                when {
                    info.visible -> 1f
                    else -> 0f
                }
            )
            if (!info.visible) {
                withEndAction {
                    binding.levelCompleteFaderView.visibility = View.GONE
                }
            }
        }

        if (info.visible) {
            binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
            // The stars animation restarts on every visible emission.
            binding.levelCompleteStarsAnimationView.playAnimation()
        }
        binding.levelCompleteStarsAnimationView.animate().apply {
            startDelay = 0
            duration = 300
            alpha(
                when {
                    info.visible -> 1f
                    else -> 0f
                }
            )
            if (!info.visible) {
                withEndAction {
                    binding.levelCompleteStarsAnimationView.visibility = View.GONE
                }
            }
        }

        if (info.visible) {
            binding.levelCompleteTextView.visibility = View.VISIBLE
        }
        binding.levelCompleteTextView.animate().apply {
            startDelay = 0
            duration = 300
            alpha(
                when {
                    info.visible -> 1f
                    else -> 0f
                }
            )
            if (!info.visible) {
                withEndAction {
                    binding.levelCompleteTextView.visibility = View.GONE
                }
            }
        }

        if (info.visible) {
            binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
        }
        binding.levelCompleteNavigationConstraintLayout.animate().apply {
            startDelay = 0
            duration = 300
            alpha(
                when {
                    info.visible -> 1f
                    else -> 0f
                }
            )
            if (!info.visible) {
                withEndAction {
                    binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
                }
            }
        }

        // Registered even when the overlay is hidden. It captures this info's ids, which are
        // checked again at click time.
        levelCompleteCompositeDisposable.add(
            binding.nextLevelColorPressPanelView.clicks().subscribe {
                val nextLevelId = info.nextLevelId
                val nextPuzzleId = info.nextPuzzleId
                if (nextLevelId != null && nextPuzzleId != null) {
                    viewModel.openNextLevel(nextLevelId, nextPuzzleId)
                } else {
                    viewModel.goHome()
                }
            }
        )
    }

    /**
     * Plays the success feedback, tints the drawn line, and clears the solution 1000 ms later.
     */
    private fun showPuzzleSuccess(reward: Int) {
        feedbackAnimationUtil.showPuzzleSuccess(reward)

        // Cancelling first restarts the tint from the line's current colour. ArgbEvaluator blends
        // each ARGB channel separately over the animator's 200 ms.
        drawnLineColorAnimator.cancel()
        drawnLineColorAnimator.setIntValues(binding.puzzleView.solutionLineColor, 0xFF28CD33.toInt())
        drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
        drawnLineColorAnimator.start()

        // The delayed clearSolution is added to the started container, so onStop cancels it if the
        // screen stops within the second.
        startedCompositeDisposable.add(
            AndroidSchedulers.mainThread().scheduleDirect({
                viewModel.clearSolution()
            }, 1000, TimeUnit.MILLISECONDS)
        )
    }

    /**
     * Same sequence as showPuzzleSuccess, with the failure feedback and a different target colour.
     */
    private fun showPuzzleFailure() {
        feedbackAnimationUtil.showPuzzleFailure()

        drawnLineColorAnimator.cancel()
        drawnLineColorAnimator.setIntValues(binding.puzzleView.solutionLineColor, 0xFFE91145.toInt())
        drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
        drawnLineColorAnimator.start()

        startedCompositeDisposable.add(
            AndroidSchedulers.mainThread().scheduleDirect({
                viewModel.clearSolution()
            }, 1000, TimeUnit.MILLISECONDS)
        )
    }

    private fun showHowToPlayDialog() {
        // Shown as a child dialog under a fixed tag in this fragment's child manager.
        HowToPlayFragment.newInstance().show(
            childFragmentManager,
            "classic_how_to_play"
        )
    }

    /**
     * BANNER_GONE hides the SDK banner and its view but keeps the container VISIBLE.
     * BANNER_VISIBLE makes both views visible before calling show with a placement name.
     * LAYOUT_INVISIBLE makes both INVISIBLE, so their space is kept.
     */
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        when (bannerVisibilityInfo) {
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.GONE
            }
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.visibility = View.VISIBLE
                binding.puzzleBannerView.visibility = View.VISIBLE
                Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_game_screen")
            }
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
                binding.bannerConstraintLayout.visibility = View.INVISIBLE
                binding.puzzleBannerView.visibility = View.INVISIBLE
            }
        }
    }
}
