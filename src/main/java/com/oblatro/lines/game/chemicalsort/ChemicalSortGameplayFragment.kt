/*
 * Hosts the chemical sort puzzle screen and passes events between its views and the view model.
 * While the fragment is started, it draws throttled puzzle data into the main puzzle view and
 * sends restart clicks and touch events to the view model; these subscriptions are cleared on
 * stop. A flag guards pause and resume so that lifecycle callbacks and calls from the host
 * container each notify the view model only once. When a puzzle loads at a different position, the
 * previous data is copied into a second view, which slides out in the direction of the move.
 */
package com.oblatro.lines.game.chemicalsort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.chemicalsort.databinding.FragmentChemicalSortGameplayBinding
import com.oblatro.lines.utils.ViewSlideAnimationHelper
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ChemicalSortGameplayFragment : Hilt_ChemicalSortGameplayFragment(), GameplayContainer {

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ChemicalSortGameplayFragmentViewModel by viewModels()
    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable
    override val onPuzzleSuccessObservable: Observable<FeedbackType> get() = viewModel.onPuzzleSuccessObservable

    private var _binding: FragmentChemicalSortGameplayBinding? = null
    /**
     * Makes resume and pause idempotent, since both the fragment lifecycle and the
     * GameplayContainer host may call them for the same transition.
     */
    private var resumed = false
    private val startedCompositeDisposable = CompositeDisposable()
    private var puzzleViewSlideAnimationHelper: ViewSlideAnimationHelper? = null

    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = viewModel.onPuzzleReadyToInteractObservable
    /**
     * Acts only on the flask unlock reward string, which onRewardRequest attaches to its ad
     * requests; any other reward is ignored.
     */
    override fun grantReward(reward: String) {
        if (REWARD_UNLOCK_FLASK == reward) {
            viewModel.unlockFlask()
        }
    }

    override fun setUnlockAllEnabled(enabled: Boolean) {
        viewModel.setUnlockAllEnabled(enabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChemicalSortGameplayBinding.inflate(
            inflater, container, false
        )
        binding.restartConstraintLayout.clipToOutline = true
        // The helper animates between puzzleView and puzzleViewB and is tied to this view
        // hierarchy, so it is rebuilt here and cancelled in onDestroyView.
        puzzleViewSlideAnimationHelper =
            ViewSlideAnimationHelper(
                binding.puzzleView, binding.puzzleViewB, ANIMATION_DURATION
            )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // throttleLast emits only the latest data in each 16 ms window, so at most about one
        // redraw per frame at 60 fps; observeOn moves the view update onto the main thread.
        startedCompositeDisposable.add(
            viewModel.puzzleDataObservable.throttleLast(16L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    binding.puzzleView.puzzleData = it.data
                }
        )

        startedCompositeDisposable.add(
            binding.restartConstraintLayout.clicks().subscribe {
                viewModel.restart()
            }
        )

        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable.subscribe {
                viewModel.onPuzzleMotionEvent(it)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        if (!resumed) {
            resumed = true
            viewModel.resume()
            puzzleViewSlideAnimationHelper?.resume()
        }
    }

    override fun pause() {
        if (resumed) {
            resumed = false
            viewModel.pause()
            puzzleViewSlideAnimationHelper?.pause()
        }
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose, so the same CompositeDisposable can accept new subscriptions
        // on the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancels any running slide before the helper reference is dropped along with the views it
        // animates.
        puzzleViewSlideAnimationHelper?.cancel()
        puzzleViewSlideAnimationHelper = null
    }

    /**
     * Maps each flask unlock request from the engine to a rewarded video whose reward uses the
     * same string that grantReward checks, so a completed ad leads to viewModel.unlockFlask.
     */
    override val onRewardRequest: Observable<RewardedVideoRequest>
        get() = viewModel.onRequestUnlockFlaskObservable.map {
            RewardedVideoRequest(
                AdReward(REWARD_UNLOCK_FLASK),
                "rewarded_in_game_chemical_sort_unlock_flask"
            )
        }

    /**
     * -1 means no puzzle has been shown yet, so the first load does not animate.
     */
    private var currentPuzzlePosition = -1
    override fun loadPuzzle(info: CurrentPuzzleInfo) {
        // Captured before the view model loads the new puzzle, so puzzleViewB can show the
        // outgoing puzzle during the slide.
        val lastPuzzleData = binding.puzzleView.puzzleData
        viewModel.loadPuzzle(puzzleId = info.id, iteration = info.iteration)
        val lastPuzzlePosition = currentPuzzlePosition
        currentPuzzlePosition = info.position
        // Example: going from position 3 to 4 slides from the right, going from 4 to 2 slides from
        // the left, and reloading position 4 does not animate.
        if (lastPuzzlePosition != -1 && lastPuzzlePosition != info.position) {
            binding.puzzleViewB.puzzleData = lastPuzzleData
            if (lastPuzzlePosition < info.position) {
                puzzleViewSlideAnimationHelper?.slideFromRight()
            } else {
                puzzleViewSlideAnimationHelper?.slideFromLeft()
            }
        }
    }

    companion object {
        private const val REWARD_UNLOCK_FLASK = "UNLOCK_FLASK"
        private const val ANIMATION_DURATION = 400L
        fun newInstance() = ChemicalSortGameplayFragment()
    }
}
