/*
 * Hosts one puzzle game screen: it places a gameplay child fragment chosen by game type, then
 * binds the view model's Rx streams to the header, progress views, hint, navigation buttons,
 * level-complete overlay and ad banner. Data flows both ways: view model streams drive the child
 * through GameplayContainer calls, and the child's streams (interaction, feedback, hints,
 * readiness, tip availability) feed back into the view model. Subscriptions are grouped by
 * lifetime, started ones cleared in onStop and resumed ones in onPause, while level-complete and
 * navigation groups are also rebuilt on each emission. The child must exist before onStart,
 * because every gameplayContainer access looks it up by container id.
 */
package com.oblatro.lines.game.base

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.oblatro.lines.ads.BannerVisibility
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.databinding.FragmentPuzzleBinding
import com.oblatro.lines.ui.NavigationPriceButton
import com.oblatro.lines.view.SegmentedBrainView.SegmentCount
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Dependencies are injected through Hilt. The fragment also serves as the libGDX fragment
 * callbacks, so a libGDX child can call exit on it.
 */
@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment(), AndroidFragmentApplication.Callbacks {
    /**
     * Supplies the gameplay fragment for a GameType; it is used only once, in onViewCreated.
     */
    @set:Inject
    lateinit var gameplayFragmentProvider: GameplayFragmentProvider

    /**
     * Holds the game type after init in onCreate and owns every stream this fragment observes.
     */
    private val viewModel: PuzzleFragmentViewModel by viewModels()

    /**
     * Enabled from creation, so back always goes through viewModel.close instead of popping the
     * back stack directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Holds subscriptions made in onStart and is cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds subscriptions made in onResume and is cleared in onPause, so taps and gameplay events
     * are dropped while paused.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the level-complete button clicks and is cleared before each rebind in
     * setLevelCompleteInfo and in onStop.
     */
    private val levelCompleteCompositeDisposable = CompositeDisposable()
    /**
     * Holds the previous and next puzzle clicks and is cleared before each rebind in
     * showLevelNavigationInfo and in onStop.
     */
    private val levelNavigationCompositeDisposable = CompositeDisposable()

    /**
     * Pulses the ad button between 100% and 110% scale, reversing every 400 ms without end. It
     * runs only while the ads-free upsell is forced, and it is paused and resumed with the
     * fragment.
     */
    private val adButtonAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
        duration = 400
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        // The listener reads binding, which throws once binding_ is null. onStop cancels this
        // animator before onDestroyView clears the binding.
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.adButton.scaleX = value
            binding.adButton.scaleY = value
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) {
                // Cancelling leaves the scale at its current value, so reset it
                binding.adButton.scaleX = 1f
                binding.adButton.scaleY = 1f
            }
        })
    }

    /**
     * Null until the first progress emission, so the first value shown never triggers the bump
     * animation.
     */
    private var prevNeuroplasticityProgress: Float? = null

    /**
     * Plays one 400 ms bump from 1 to 1.1 and back to 1 on the progress row. It does not repeat,
     * so it runs again only when start is called again.
     */
    private val neuroplasticityProgressAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 400
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.neuroplasticityProgressLinearLayout.scaleX = value
            binding.neuroplasticityProgressLinearLayout.scaleY = value
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) {
                // Cancelling leaves the scale at its current value, so reset it
                binding.neuroplasticityProgressLinearLayout.scaleX = 1f
                binding.neuroplasticityProgressLinearLayout.scaleY = 1f
            }
        })
    }

    /**
     * Makes logPlayScreenOpen fire once each time the level-complete overlay goes from shown (or
     * unset) to hidden, not on every hidden emission.
     */
    private var logPlayScreenOpenCalled = false

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = binding_!!
    private var binding_: FragmentPuzzleBinding? = null

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onGoHomeObservable: Observable<Unit> get() = viewModel.onGoHomeObservable

    /**
     * SAVE_DUDE uses container B and every other type uses container A. The same id serves to add
     * the child and to find it again later.
     */
    private val containerViewId: Int
        get() = when (viewModel.gameType) {
            GameType.SAVE_DUDE -> R.id.gameplay_container_b_frame_layout
            else -> R.id.gameplay_container_a_frame_layout
        }

    /**
     * Throws if the child is missing. onViewCreated commits it with commitNow, so it is already in
     * place when onStart runs.
     */
    private val gameplayFragment get() = childFragmentManager.findFragmentById(containerViewId)!!

    /**
     * The cast requires every fragment returned by gameplayFragmentProvider to implement
     * GameplayContainer.
     */
    private val gameplayContainer: GameplayContainer
        get() = gameplayFragment as GameplayContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires the argument bundle from newInstance. A bare PuzzleFragment() has no arguments,
        // so requireArguments throws.
        val gameType = requireArguments().getSerializable(ARG_GAME_TYPE) as GameType
        viewModel.init(gameType)

        // Bound to this fragment's lifecycle, so the dispatcher calls the callback only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentPuzzleBinding.inflate(inflater, container, false).also {
        binding_ = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add gameplay fragment
        childFragmentManager.beginTransaction().also {
            // commitNow runs the transaction at once rather than queuing it. That makes the child
            // findable by id in the lines that follow and in onStart. replace swaps out any child
            // already in that container.
            val gameplayFragment = gameplayFragmentProvider.get(viewModel.gameType)
            it.replace(containerViewId, gameplayFragment)
            it.commitNow()
        }

        binding.backFrameLayout.apply {
            // Clips the back button's content to its outline shape.
            clipToOutline = true
        }

        // The header brain highlights the current level and fades completed levels, while the
        // overlay brain below does the opposite and shows glints.
        binding.progressBrainView.apply {
            activeSegmentHighlighted = true
            completeSegmentsTransparent = true
            glintsEnabled = false
        }

        binding.levelCompleteBrainView.apply {
            activeSegmentHighlighted = false
            completeSegmentsTransparent = false
            glintsEnabled = true
        }

        // Default ad badge. The purchaseAdsFreeForcedObservable subscriber switches between this
        // price badge and the ads-free badge later on.
        binding.adButton.showBadgeAsPrice(50)
        binding.tipButton.isVisible = viewModel.tipsSupported

        // Tells the Appodeal SDK which view to render banners into, before adjustAdBanner first
        // shows or hides one in onResume.
        Appodeal.setBannerViewId(binding.puzzleBannerView.id)
    }

    override fun onStart() {
        super.onStart()

        viewModel.levelColorSchemeObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { applyLevelColorScheme(it) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.titleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.titleTextView.setText(it) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.coinCountObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.coinBalanceTextView.setText(it.toString()) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.levelProgressObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLevelProgress(it) }
                .apply { startedCompositeDisposable.add(this) }

        // A blank hint fades the view out but keeps the old text, so the text does not vanish at
        // the start of the fade. A non-blank hint replaces the text and fades it in.
        viewModel.hintObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    if (!text.isBlank()) {
                        binding.hintTextView.text = text
                    }

                    binding.hintTextView.animate().apply {
                        startDelay = 0L
                        duration = 300L
                        alpha(if (text.isBlank()) 0f else 1f)
                    }
                }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.currentLevelIdObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { levelId -> gameplayContainer.setCurrentLevelId(levelId) }
                .apply { startedCompositeDisposable.add(this) }

        // Converts the zero-based position into a 1-based number for the child. For example,
        // currentPuzzlePosition 0 is sent as puzzle 1.
        viewModel.levelProgressObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { levelProgress -> gameplayContainer.setCurrentPuzzleNumber(levelProgress.currentPuzzlePosition + 1) }
                .apply { startedCompositeDisposable.add(this) }

        // These two streams go from the child to the view model. They stay subscribed while
        // paused, unlike the interaction and feedback streams in onResume.
        gameplayContainer.onPuzzleReadyToInteractObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { puzzleReadyToInteract -> viewModel.onPuzzleReadyToInteract(puzzleReadyToInteract) }
                .apply { startedCompositeDisposable.add(this) }

        gameplayContainer.tipEnabledObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { tipEnabled -> viewModel.setTipEnabled(tipEnabled) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.currentPuzzleInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.loadPuzzle(it.id, it.iteration, it.position) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.onClearSolutionObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.clearSolution() }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.onShowTipObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.showTip() }
                .apply { startedCompositeDisposable.add(this) }

        // Navigation
        viewModel.onPuzzleNavigationClickObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { gameplayContainer.onNavigationClicked() }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.navigationVisibleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { setNavigationVisible(it) }
                .apply { startedCompositeDisposable.add(this) }

        viewModel.levelNavigationInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLevelNavigationInfo(it) }
                .apply { startedCompositeDisposable.add(this) }

        // Level complete
        viewModel.levelCompleteInfoObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { setLevelCompleteInfo(it) }
                .apply { startedCompositeDisposable.add(this) }

        // Solving the last puzzle goes through the same close path as the back button.
        viewModel.onLastPuzzleSolvedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.close() }
                .apply { startedCompositeDisposable.add(this) }

        // AdsFree button
        viewModel.purchaseAdsFreeForcedObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { adsFreeUpsellRequired ->
                    if (adsFreeUpsellRequired) {
                        binding.adButton.showBadgeAsAdsFree()
                        binding.adButton.showButtonAsAdsFree()
                        adButtonAnimator.start()
                    } else {
                        binding.adButton.showButtonAsAd()
                        binding.adButton.showBadgeAsPrice(50)
                        adButtonAnimator.cancel()
                    }
                }
                .apply { startedCompositeDisposable.add(this) }
    }

    override fun onResume() {
        super.onResume()

        // Interaction, feedback and hint events from the child are forwarded only while resumed.
        // Events emitted while paused are not delivered.
        gameplayContainer.onInteractedObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.onInteracted()
            }
            .apply { resumedCompositeDisposable.add(this) }

        gameplayContainer.onPuzzleFeedbackObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { puzzleFeedback -> viewModel.onPuzzleFeedback(puzzleFeedback) }
                .apply { resumedCompositeDisposable.add(this) }

        // optionalHint can itself be null, and so can its contents. Either case reaches showHint
        // as null.
        gameplayContainer.hintObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { optionalHint -> viewModel.showHint(optionalHint?.orNull()) }
                .apply { resumedCompositeDisposable.add(this) }

        // Reads the current banner state synchronously so the banner is laid out at once. The
        // subscription below then handles later changes.
        val bannerVisibilityInfo = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(bannerVisibilityInfo)

        binding.backFrameLayout.clicks()
                .subscribe { viewModel.close() }
                .apply { resumedCompositeDisposable.add(this) }

        binding.adButton.clicks()
                .subscribe { viewModel.onAdButtonClick(requireActivity()) }
                .apply { resumedCompositeDisposable.add(this) }

        binding.tipButton.clicks()
                .subscribe { viewModel.showTip() }
                .apply { resumedCompositeDisposable.add(this) }

        // Returning true consumes every touch on the fader, so taps while the overlay is up never
        // reach the gameplay underneath.
        binding.levelCompleteFaderView.touches { true }
                .subscribe()
                .apply { resumedCompositeDisposable.add(this) }

        viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { adjustAdBanner(it) }
                .apply { resumedCompositeDisposable.add(this) }

        // The view model decides whether gameplay runs. The child is paused or resumed only
        // through this stream, and not directly from the fragment lifecycle.
        viewModel.gameplayResumed.observeOn(AndroidSchedulers.mainThread())
                .subscribe { gamePlayResumed ->
                    if (gamePlayResumed) {
                        gameplayContainer.resume()
                    } else {
                        gameplayContainer.pause()
                    }
                }
                .apply { resumedCompositeDisposable.add(this) }

        // Resuming continues animators that onPause paused mid-run. It has no effect on an
        // animator that is not running.
        adButtonAnimator.resume()
        neuroplasticityProgressAnimator.resume()
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()

        resumedCompositeDisposable.clear()
        // Hides the banner on every pause. onResume restores it from bannerVisibleObservable.
        adjustAdBanner(BannerVisibility.BANNER_GONE)
        adButtonAnimator.pause()
        neuroplasticityProgressAnimator.pause()
        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
        levelCompleteCompositeDisposable.clear()
        levelNavigationCompositeDisposable.clear()

        adButtonAnimator.cancel()
        neuroplasticityProgressAnimator.cancel()
        // Stops any overlay fades still running, so their end actions do not fire after the view
        // is stopped.
        binding.levelCompleteFaderView.animate().cancel()
        binding.levelCompleteBlurOvalView.animate().cancel()
        binding.levelCompleteLinearLayout.animate().cancel()
        binding.levelCompleteNavigationConstraintLayout.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view binding so views are not retained after destruction. Animators and
        // subscriptions touching binding were already stopped in onPause and onStop.
        binding_ = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The callback was tied to this lifecycle when added. Removing it here also detaches it
        // explicitly.
        onBackPressedCallback.remove()
    }

    /**
     * Save the Dude's libGDX child asks its parent to exit; that takes the same close path as back.
     */
    override fun exit() {
        viewModel.close()
    }

    /**
     * Pushes the level's main and shadow colours into every tinted view in this screen, then lets
     * the child recolour its own content.
     */
    private fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        binding.headerPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.levelCompleteBlurOvalView.ovalColor = levelColorScheme.mainColor
        binding.levelProgressView.setShadowColor(levelColorScheme.shadowColor)
        binding.levelCompleteTextView.setTextColor(levelColorScheme.mainColor)
        binding.restartLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.nextLevelColorPressPanelView.apply {
            setMainColor(levelColorScheme.mainColor)
            setShadowColor(levelColorScheme.shadowColor)
        }
        binding.hintTextView.backgroundTintList = ColorStateList.valueOf(levelColorScheme.mainColor)

        gameplayContainer.applyLevelColorScheme(levelColorScheme)
    }

    private fun showLevelProgress(levelProgress: LevelProgress) {
        // INVISIBLE, not GONE, keeps the header layout the same size during tutorial levels.
        binding.levelProgressView.visibility = if (levelProgress.isTutorial) View.INVISIBLE else View.VISIBLE
        binding.brainFrameLayout.visibility = if (levelProgress.isTutorial) View.INVISIBLE else View.VISIBLE
        // Rounds progress to a whole percent. For example, 0.456 becomes 45.6 and shows as 46.
        val percentage = (100f * levelProgress.neuroplasticityProgress).roundToInt()
        binding.neuroplasticityProgressTextView.text = "$percentage".toString()

        // Animate neuroplasticity progress when it changes
        if (prevNeuroplasticityProgress != null && prevNeuroplasticityProgress != levelProgress.neuroplasticityProgress) {
            neuroplasticityProgressAnimator.start()
        }
        prevNeuroplasticityProgress = levelProgress.neuroplasticityProgress

        binding.levelProgressView.levelProgress = levelProgress
        binding.progressBrainView.apply {
            // Level ids are Long and are narrowed to Int for segment numbers. Each unlocked level
            // id marks one segment as complete.
            activeSegmentNumber = levelProgress.currentLevelId.toInt()
            setCompleteSegmentNumberSet(levelProgress.unlockedLevelIdList.map { it.toInt() })
            segmentCount = getBrainSegmentCount(levelProgress.levelCount)
        }
    }

    /**
     * Fades navigation in or out over 300 ms by changing alpha only. Visibility is untouched, so
     * the hidden views still take up layout space.
     */
    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (visible) 1f else 0f)
        }
    }

    private fun showLevelNavigationInfo(levelNavigationInfo: LevelNavigationInfo) {
        // With navigation disabled, existing buttons show as inactive. A missing previous or next
        // puzzle hides that button entirely, whatever the enabled flag.
        val activeState = if (levelNavigationInfo.enabled) {
            NavigationPriceButton.State.ACTIVE
        } else {
            NavigationPriceButton.State.INACTIVE
        }

        binding.previousPuzzleButton.apply {
            state = if (levelNavigationInfo.hasPrevPuzzle) activeState else NavigationPriceButton.State.INVISIBLE
        }

        binding.nextPuzzleButton.apply {
            state = if (levelNavigationInfo.hasNextPuzzle) activeState else NavigationPriceButton.State.INVISIBLE
        }

        // The ad button has no missing case, so it always follows the enabled flag.
        binding.adButton.apply {
            state = activeState
        }

        // The tip button becomes inactive when tips are off, even if navigation is enabled.
        binding.tipButton.apply {
            state = if (levelNavigationInfo.tipEnabled) activeState else NavigationPriceButton.State.INACTIVE
        }

        // Drops the old click handlers before binding new ones, so repeated emissions do not stack
        // up extra openPreviousPuzzle or openNextPuzzle calls.
        levelNavigationCompositeDisposable.clear()

        binding.previousPuzzleButton.clicks().subscribe {
            viewModel.openPreviousPuzzle()
        }.apply { levelNavigationCompositeDisposable.add(this) }

        // run returns the Disposable from subscribe, which the apply below adds to the group. The
        // badge value is -200 for a locked next puzzle and 0 otherwise.
        binding.nextPuzzleButton.run {
            showBadgeAsPrice(if (levelNavigationInfo.nextPuzzleLocked) -200 else 0)
            this.clicks().subscribe {
                viewModel.openNextPuzzle()
            }
        }.apply { levelNavigationCompositeDisposable.add(this) }

        binding.tipButton.apply {
            // Infinite tips show an infinity badge instead of the -100 price badge.
            if (levelNavigationInfo.infiniteTips) {
                showBadgeAsInfinity()
            } else {
                showBadgeAsPrice(-100)
            }
        }
    }

    private fun setLevelCompleteInfo(levelCompleteInfo: LevelCompleteInfo) {
        // Example: hidden logs once and sets the flag; another hidden does nothing; shown clears
        // the flag; the next hidden logs again.
        if (!levelCompleteInfo.visible) {
            if (!logPlayScreenOpenCalled) {
                logPlayScreenOpenCalled = true
                viewModel.logPlayScreenOpen()
            }
        } else {
            logPlayScreenOpenCalled = false
        }

        // The click handlers below capture this levelCompleteInfo, so they are rebound on every
        // emission to act on the latest next ids.
        levelCompleteCompositeDisposable.clear()

        // "Next" opens the next level when one is available, otherwise the button leads home
        val nextAvailable = levelCompleteInfo.nextLevelId != null && levelCompleteInfo.nextPuzzleId != null

        // Both ids must be present for Next. If either is null, the button reads Home and its
        // arrow image is hidden.
        binding.nextLevelTextView.text = if (nextAvailable) {
            "Next"
        } else {
            "Home"
        }
        binding.nextLevelImageView.isVisible = nextAvailable

        if (levelCompleteInfo.visible) {
            // Only with no next level does the title distinguish the final puzzle from a finished
            // figure set.
            binding.levelCompleteTextView.text = when {
                nextAvailable -> "${levelCompleteInfo.levelName}\nCompleted!"
                else -> if (levelCompleteInfo.isLastPuzzle) {
                    "Final Puzzle\nCompleted!"
                } else {
                    "All Figures\nCompleted!"
                }
            }
        }

        // Show views before fading them in
        if (levelCompleteInfo.visible) {
            // The fade-out end actions set these views to GONE, so they must be made visible
            // before the alpha animations below can show them again.
            binding.levelCompleteFaderView.visibility = View.VISIBLE
            binding.levelCompleteBlurOvalView.visibility = View.VISIBLE
            binding.levelCompleteLinearLayout.visibility = View.VISIBLE

            binding.levelCompleteBrainView.apply {
                visibility = if (levelCompleteInfo.isTutorial) View.INVISIBLE else View.VISIBLE
                activeSegmentNumber = levelCompleteInfo.currentLevelId.toInt()
                // Marks every level from 1 through the current one as complete. For example,
                // currentLevelId 3 marks segments 1, 2 and 3.
                setCompleteSegmentNumberSet((1..levelCompleteInfo.currentLevelId.toInt()).toList())
                segmentCount = getBrainSegmentCount(levelCompleteInfo.levelCount)
            }

            binding.tutorialCompleteImageView.apply {
                visibility = if (levelCompleteInfo.isTutorial) View.VISIBLE else View.INVISIBLE
            }

            binding.levelCompleteNavigationConstraintLayout.apply { visibility = View.VISIBLE }
        }

        // All four overlay parts fade together over 300 ms. On hide, each part becomes GONE only
        // after its own fade ends, so it stops taking up layout and touches.
        binding.levelCompleteFaderView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) withEndAction { binding.levelCompleteFaderView.visibility = View.GONE }
        }

        binding.levelCompleteBlurOvalView.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) withEndAction { binding.levelCompleteBlurOvalView.visibility = View.GONE }
        }

        binding.levelCompleteLinearLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) withEndAction { binding.levelCompleteLinearLayout.visibility = View.GONE }
        }

        binding.levelCompleteNavigationConstraintLayout.animate().apply {
            startDelay = 0L
            duration = 300L
            alpha(if (levelCompleteInfo.visible) 1f else 0f)
            if (!levelCompleteInfo.visible) withEndAction { binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE }
        }

        // Uses the ids captured when this info arrived. With both present it opens that level, and
        // otherwise it goes home, matching the Next or Home label set above.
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
                .apply { levelCompleteCompositeDisposable.add(this) }

        binding.restartLevelColorPressPanelView.clicks()
                .subscribe { viewModel.restartLevel() }
                .apply { levelCompleteCompositeDisposable.add(this) }
    }

    /**
     * Thresholds are checked from largest to smallest, so the result is the largest segment count
     * whose count is at or below level. For example, a level count at or above COUNT_10.count but
     * below COUNT_11.count gets COUNT_10. Anything below COUNT_8.count falls back to COUNT_5.
     */
    private fun getBrainSegmentCount(level: Int): SegmentCount = when {
        level >= SegmentCount.COUNT_11.count -> SegmentCount.COUNT_11
        level >= SegmentCount.COUNT_10.count -> SegmentCount.COUNT_10
        level >= SegmentCount.COUNT_8.count -> SegmentCount.COUNT_8
        else -> SegmentCount.COUNT_5
    }

    // Ad type 64 is the banner view placed in puzzleBannerView
    private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
        // GONE hides the ad and collapses puzzleBannerView while keeping the outer layout.
        // LAYOUT_INVISIBLE hides the ad but keeps both views' space as INVISIBLE. VISIBLE shows
        // both views before asking Appodeal to show the ad with the "banner_game_screen"
        // placement.
        when (bannerVisibilityInfo) {
            BannerVisibility.BANNER_GONE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.isVisible = true
                binding.puzzleBannerView.isVisible = false
            }
            BannerVisibility.LAYOUT_INVISIBLE -> {
                Appodeal.hide(requireActivity(), 64)
                binding.bannerConstraintLayout.isInvisible = true
                binding.puzzleBannerView.isInvisible = true
            }
            BannerVisibility.BANNER_VISIBLE -> {
                binding.bannerConstraintLayout.isVisible = true
                binding.puzzleBannerView.isVisible = true
                Appodeal.show(requireActivity(), 64, "banner_game_screen")
            }
        }
    }

    companion object {
        private const val ARG_GAME_TYPE = "game_type"

        /**
         * Stores the game type in the argument bundle so onCreate can read it after the fragment
         * is recreated, as long as GameType is Serializable.
         */
        fun newInstance(gameType: GameType): PuzzleFragment {
            return PuzzleFragment().apply {
                arguments = bundleOf(ARG_GAME_TYPE to gameType)
            }
        }
    }
}
