/*
 * Hosts one challenge game. It puts a child gameplay fragment, chosen by game type, into one of
 * two containers. It links the view model and that child both ways: view-model streams drive the
 * HUD (head-up display: timer, score, navigation buttons, freeze overlay, banner), and the child's
 * puzzle events are sent back to the view model. Subscriptions come in two groups: one lives from
 * onStart to onStop, the other from onResume to onPause. The animators and the timer view are
 * paused and resumed with the fragment. Because getContainerViewId is read again on every lookup,
 * the game type must stay the same while the view exists, or later lookups will search the wrong
 * container.
 */
package com.oblatro.lines.challenge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.oblatro.lines.challenge.databinding.FragmentChallengeGameplayBinding
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.GameplayFragmentProvider
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.ui.NavigationPriceButton
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Implements AndroidFragmentApplication.Callbacks so that a libGDX child fragment can call exit on
 * this parent.
 */
@AndroidEntryPoint
class GameplayFragment : Hilt_GameplayFragment(), AndroidFragmentApplication.Callbacks {

    companion object {

        /**
         * Passes no arguments bundle; the game to show is read from the view model in
         * onViewCreated.
         */
        fun newInstance(): GameplayFragment {
            return GameplayFragment()
        }
    }
    
    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel by viewModels<GameplayFragmentViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentChallengeGameplayBinding? = null
    private val binding get() = _binding!!

    /**
     * Setter-injected by Hilt before onViewCreated uses it to build the child fragment for the
     * game type.
     */
    @set:Inject
    lateinit var gameplayFragmentProvider: GameplayFragmentProvider

    /**
     * Cleared in onStop and refilled in each onStart. clear is used rather than dispose so the
     * same container accepts new subscriptions after a restart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Cleared in onPause and refilled in each onResume, so button clicks and banner or pause
     * changes only reach the view model while the fragment is resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Over 200 ms, which the set applies to all three children, the freeze overlay grows from 1x
     * to 2x, fades in from 0 to 1 and tilts to -2 degrees. The timer is marked frozen as the
     * animation starts.
     */
    private val freezeAnimatorSet = AnimatorSet().apply {
        duration = 200
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.gameplayTimerView.frozen = true
            }
            
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        playTogether(
            ValueAnimator.ofFloat(1.0f, 2.0f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.freezeConstraintLayout.scaleX = value
                    binding.freezeConstraintLayout.scaleY = value
                }
            },
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener {
                    binding.freezeConstraintLayout.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0.0f, -2.0f).apply {
                addUpdateListener {
                    binding.freezeConstraintLayout.rotation = it.animatedValue as Float
                }
            }
        )
    }
    
    /**
     * Exact reverse of the freeze set. frozen stays true until this set ends, so adjustFreeze does
     * not start a second unfreeze while one is running.
     */
    private val unfreezeAnimatorSet = AnimatorSet().apply {
        duration = 200
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                binding.gameplayTimerView.frozen = false
            }
            
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
        playTogether(
            ValueAnimator.ofFloat(2.0f, 1.0f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.freezeConstraintLayout.scaleX = value
                    binding.freezeConstraintLayout.scaleY = value
                }
            },
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                addUpdateListener {
                    binding.freezeConstraintLayout.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(-2.0f, 0.0f).apply {
                addUpdateListener {
                    binding.freezeConstraintLayout.rotation = it.animatedValue as Float
                }
            }
        )
    }
    
    /**
     * Takes the overlay alpha 1 to 0.5 to 1 over 1000 ms. With repeatCount 3 it plays 4 times in
     * all, about 4 s. Because the path is symmetric, REVERSE looks the same as restarting.
     */
    private val pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).apply {
        duration = 1000
        repeatCount = 3
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener {
            binding.freezeConstraintLayout.alpha = it.animatedValue as Float
        }
    }

    // SAVE_DUDE games are hosted in the second container, all others in the first.
    private fun getContainerViewId(): Int {
        // blockingFirst holds the calling thread, here the main thread, until the view model has a
        // game type.
        val gameType = viewModel.currentGameTypeObservable.blockingFirst()
        return when (gameType) {
            GameType.SAVE_DUDE -> R.id.gameplay_container_b_frame_layout
            else -> R.id.gameplay_container_a_frame_layout
        }
    }
    
    private fun getGameplayFragment(): Fragment {
        val containerViewId = getContainerViewId()
        // The !! throws if the container holds no fragment, that is, before the commitNow in
        // onViewCreated.
        return childFragmentManager.findFragmentById(containerViewId)!!
    }
    
    private fun getGameplayContainer(): GameplayContainer {
        return getGameplayFragment() as GameplayContainer
    }

    /**
     * Lets the host react to closing, whether it comes from the close button or from exit.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before logScreenOpen on every onCreate, including after recreation.
        viewModel.init()
        viewModel.logScreenOpen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        _binding = FragmentChallengeGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read synchronously, because the child fragment and the hint must be in place before the
        // view is shown.
        val gameDescription = viewModel.currentGameDescriptionObservable.blockingFirst()

        childFragmentManager.beginTransaction().apply {
            // commitNow rather than commit makes the child exist right away, so the
            // getGameplayContainer calls in onStart find it. replace also swaps out a child left
            // from an earlier view.
            replace(getContainerViewId(), gameplayFragmentProvider.get(gameDescription.gameType))
        }.commitNow()
        binding.hintTextView.setText(gameDescription.hintResId)

        // Points Appodeal at this layout's banner view; adjustAdBanner later shows or hides it.
        Appodeal.setBannerViewId(binding.bannerView.id)
    }

    override fun onStart() {
        super.onStart()

        // View-model streams are observed on the main thread because every handler touches views.
        startedCompositeDisposable.add(
            viewModel.gameTimeoutProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showGameTimeoutProgress(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.pointCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showGamePointCount(it)
                }
        )

        startedCompositeDisposable.add(
            viewModel.puzzleNavigationInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustPuzzleNavigation(it)
                }
        )
        
        startedCompositeDisposable.add(
            viewModel.onOpenPuzzleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Forwards the puzzle id, iteration and position for the child to load.
                    getGameplayContainer().loadPuzzle(it.id, it.iteration, it.position)
                }
        )
        
        startedCompositeDisposable.add(
            viewModel.onShowTipObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getGameplayContainer().showTip()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPointsAddedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPointsAdded(it)
                }
        )
        
        startedCompositeDisposable.add(
            viewModel.freezeInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustFreeze(it)
                }
        )

        // Child events are wired back to the view model. The container is looked up at subscribe
        // time, so these subscriptions belong to the child present during this start.
        startedCompositeDisposable.add(
            getGameplayContainer().onPuzzleFeedbackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.onPuzzleFeedback(it)
                }
        )

        startedCompositeDisposable.add(
            getGameplayContainer().onPuzzleReadyToInteractObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.onPuzzleReadyToInteract(it)
                }
        )

        startedCompositeDisposable.add(
            getGameplayContainer().tipEnabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.setTipEnabled(it)
                }
        )
    }
    
    override fun onResume() {
        super.onResume()

        // The first banner state is applied synchronously, before the subscription below delivers
        // later changes.
        val shouldShowBanner = viewModel.bannerVisibleObservable.blockingFirst()
        adjustAdBanner(shouldShowBanner)

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adjustAdBanner(it)
                }
        )

        // true resumes the child's game and false pauses it, so the view model, not the lifecycle
        // alone, decides when play runs.
        resumedCompositeDisposable.add(
            viewModel.gameplayResumed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        getGameplayContainer().resume()
                    } else {
                        getGameplayContainer().pause()
                    }
                }
        )

        // Click streams emit on the main thread, so they need no observeOn.
        resumedCompositeDisposable.add(
            binding.closeFrameLayout.clicks()
                .subscribe {
                    viewModel.close()
                }
        )
        
        resumedCompositeDisposable.add(
            binding.coinShopButton.clicks()
                .subscribe {
                    viewModel.showCoinShop()
                }
        )
        
        resumedCompositeDisposable.add(
            binding.pauseGameButton.clicks()
                .subscribe {
                    viewModel.freezeGame()
                }
        )
        
        resumedCompositeDisposable.add(
            binding.tipButton.clicks()
                .subscribe {
                    viewModel.showTip()
                }
        )
        
        resumedCompositeDisposable.add(
            binding.nextPuzzleButton.clicks()
                .subscribe {
                    viewModel.skipPuzzle()
                }
        )
        
        // resume only affects animators that were paused mid-run; the others are left as they are.
        freezeAnimatorSet.resume()
        pulseAnimator.resume()
        unfreezeAnimatorSet.resume()
        binding.gameplayTimerView.resume()
        
        // Called after all resumed subscriptions exist, so their handlers see what the view model
        // emits from here on.
        viewModel.resume()
    }
    
    override fun onPause() {
        super.onPause()
        // Clicks and banner or pause changes stop here, before the animators and the view model
        // pause.
        resumedCompositeDisposable.clear()
        
        freezeAnimatorSet.pause()
        pulseAnimator.pause()
        unfreezeAnimatorSet.pause()
        binding.gameplayTimerView.pause()
        
        // The points popup is cancelled and hidden rather than paused, so it never stays
        // half-faded.
        binding.addedPointsTextView.animate().cancel()
        binding.addedPointsTextView.visibility = View.INVISIBLE

        viewModel.pause()
    }
    
    override fun onStop() {
        super.onStop()
        
        startedCompositeDisposable.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference; the started subscriptions were already cleared in onStop.
        _binding = null
    }

    /**
     * Save the Dude's libGDX child asks its parent to exit; that takes the same path as the close
     * button.
     */
    override fun exit() {
        viewModel.close()
    }

    /**
     * In tutorial the timer is hidden and the tutorial title and hint are shown instead; otherwise
     * the reverse.
     */
    private fun showGameTimeoutProgress(progress: GameplayFragmentViewModel.GameTimeoutProgress) {
        with (binding.gameplayTimerView) {
            this.progress = progress.value
            this.pulsing = progress.pulsing
            visibility = if (progress.inTutorial) View.INVISIBLE else View.VISIBLE
        }

        binding.tutorialTitleTextView.visibility = if (progress.inTutorial) View.VISIBLE else View.INVISIBLE
        binding.hintTextView.visibility = if (progress.inTutorial) View.VISIBLE else View.INVISIBLE
    }

    private fun showGamePointCount(gamePointCount: GameplayFragmentViewModel.GamePointCount) {
        binding.scoreTextView.text = gamePointCount.value.toString()
        // The ARGB literals are Longs in Kotlin, so toInt turns them into the signed Int color
        // that setTextColor expects.
        binding.scoreTextView.setTextColor(if (gamePointCount.inTutorial) 0xFF7E7C77.toInt() else 0xFFFFFFFF.toInt())
        binding.scoreFrameLayout.setBackgroundResource(
            if (gamePointCount.inTutorial) R.drawable.bg_beige_oval else R.drawable.bg_game_score_background
        )
    }

    /**
     * Each button's state follows info. For example, enabled true and freezeEnabled false make the
     * pause button ACTIVE; freezeEnabled true makes it INACTIVE whatever enabled is. Tip and
     * next-puzzle buttons become INVISIBLE when unavailable.
     */
    private fun adjustPuzzleNavigation(info: PuzzleNavigationInfo) {
        val active = NavigationPriceButton.State.ACTIVE
        val inactive = NavigationPriceButton.State.INACTIVE

        with (binding.coinShopButton) {
            state = if (info.enabled) active else inactive
            showBadgeAsBalance(info.userCoinCount)
        }

        with (binding.pauseGameButton) {
            state = when {
                info.freezeEnabled -> inactive
                else -> active.takeIf { info.enabled } ?: inactive
            }
            // A positive bonus count is shown as a badge; otherwise the price is passed negated,
            // so a pauseGamePrice of 10 is passed as -10.
            if (info.pauseGameCount > 0) {
                showBadgeAsBonusCount(info.pauseGameCount)
            } else {
                showBadgeAsPrice(-info.pauseGamePrice)
            }
        }

        with (binding.tipButton) {
            state = when {
                info.tipEnabled -> active.takeIf { info.enabled } ?: inactive
                else -> NavigationPriceButton.State.INVISIBLE
            }
            if (info.tipCount > 0) {
                showBadgeAsBonusCount(info.tipCount)
            } else {
                showBadgeAsPrice(-info.tipPrice)
            }
        }

        with (binding.nextPuzzleButton) {
            state = when {
                info.hasNextPuzzle -> active.takeIf { info.enabled } ?: inactive
                else -> NavigationPriceButton.State.INVISIBLE
            }
            // The skip button always shows its negated price, because skipping here has no bonus
            // count.
            showBadgeAsPrice(-info.skipPuzzlePrice)
        }
    }
    
    /**
     * Starts each animation only when it is not already running, so repeated emissions of the same
     * state do nothing. Example: active with frozen false runs the freeze set, which sets frozen
     * at its start. Later emissions skip it, and ending adds the pulse. Going inactive cancels the
     * pulse and runs the unfreeze set only if frozen.
     */
    private fun adjustFreeze(info: GameplayFragmentViewModel.FreezeInfo) {
        if (info.active) {
            if (!binding.gameplayTimerView.frozen && !freezeAnimatorSet.isStarted) {
                freezeAnimatorSet.start()
            }
            
            if (info.ending && !pulseAnimator.isStarted) {
                pulseAnimator.start()
            }
        } else {
            pulseAnimator.cancel()
            
            if (binding.gameplayTimerView.frozen && !unfreezeAnimatorSet.isStarted) {
                unfreezeAnimatorSet.start()
            }
        }
    }

    /**
     * Each call resets alpha and offset so a new award starts fully visible. After 600 ms it fades
     * over 200 ms while sliding 24 dp down, then hides at the end.
     */
    private fun showPointsAdded(pointCount: Int) {
        with (binding.addedPointsTextView) {
            text = "+$pointCount"
            visibility = View.VISIBLE
            alpha = 1.0f
            translationY = 0.0f

            animate()
                .setStartDelay(600L)
                .setDuration(200L)
                .setInterpolator(AccelerateInterpolator())
                .alpha(0.0f)
                .translationY(dpToPx(24.0f, requireContext()))
                .withEndAction { visibility = View.INVISIBLE }
        }
    }

    /**
     * The view is made visible before Appodeal shows into it. On hide, Appodeal hides first, then
     * the view is collapsed with GONE so it takes no space.
     */
    private fun adjustAdBanner(visible: Boolean) {
        if (visible) {
            binding.bannerView.visibility = View.VISIBLE
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_challenge_game_result")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.bannerView.visibility = View.GONE
        }
    }
    
    /**
     * Logging pass-throughs for the host to call; they only forward to the view model.
     */
    fun logContinuePlaying() {
        viewModel.logContinuePlaying()
    }
    
    fun logRestartGame() {
        viewModel.logRestartGame()
    }
    
    fun logLeaveChallenge() {
        viewModel.logLeaveChallenge()
    }
}
