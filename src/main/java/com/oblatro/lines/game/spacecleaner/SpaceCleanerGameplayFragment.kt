/*
 * Shows a space cleaner puzzle inside a gameplay container, sending touches and restart clicks to
 * its view model and drawing the puzzle data the engine emits. Stream subscriptions run from
 * onStart to onStop and share one CompositeDisposable. resume and pause are guarded by a flag, so
 * lifecycle callbacks and direct container calls never act twice in a row. loadPuzzle reads the
 * binding, so it only works while the view exists; on a position change it copies the old puzzle
 * onto the second view and slides it away.
 */
package com.oblatro.lines.game.spacecleaner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.spacecleaner.databinding.FragmentSpaceCleanerGameplayBinding
import com.oblatro.lines.utils.ViewSlideAnimationHelper
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SpaceCleanerGameplayFragment : GameplayContainer,
    Hilt_SpaceCleanerGameplayFragment() {

    private val viewModel: SpaceCleanerGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    private var resumed = false
    /**
     * A value of -1 means no puzzle has been shown yet, so the first loadPuzzle plays no slide.
     */
    private var currentPuzzlePosition = -1

    private var _binding: FragmentSpaceCleanerGameplayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var puzzleViewSlideAnimationHelper: ViewSlideAnimationHelper? = null

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable
    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable.map { FeedbackType.REGULAR }
    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpaceCleanerGameplayBinding.inflate(inflater, container, false)
        // Clips the restart button's children to its background outline, such as rounded corners.
        binding.restartConstraintLayout.clipToOutline = true

        puzzleViewSlideAnimationHelper = ViewSlideAnimationHelper(
            binding.puzzleView,
            binding.puzzleViewB
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.puzzleDataObservable
            .throttleLast(16L,
                TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.puzzleData = it.data
            }.addTo(startedCompositeDisposable)

        binding.restartConstraintLayout.clicks().subscribe {
            viewModel.restart()
        }.addTo(startedCompositeDisposable)

        binding.puzzleView.onSectorTouchedObservable.subscribe {
            viewModel.onSectorTouched(it)
        }.addTo(startedCompositeDisposable)

        binding.puzzleView.onSectorTouchUpObservable.subscribe {
            viewModel.onSectorTouchUp()
        }.addTo(startedCompositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // Repeated calls return here until pause runs, keeping the view model and the animation
        // helper resumed just once.
        if (resumed) return
        resumed = true

        viewModel.resume()
        puzzleViewSlideAnimationHelper?.resume()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false

        viewModel.pause()
        puzzleViewSlideAnimationHelper?.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the composite usable, so the next onStart can add new
        // subscriptions.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Stops any running slide before the helper is dropped along with the views it holds.
        puzzleViewSlideAnimationHelper?.cancel()
        puzzleViewSlideAnimationHelper = null
    }

    override fun loadPuzzle(info: CurrentPuzzleInfo) {
        val oldPosition = currentPuzzlePosition
        // Taken before the new puzzle loads, so the second view can show what was on screen.
        val oldPuzzleData = binding.puzzleView.puzzleData
        viewModel.loadPuzzle(info.id, info.iteration)
        currentPuzzlePosition = info.position

        // Show the previous puzzle on the second view and slide it out towards the new position
        if (oldPosition != -1 && oldPosition != currentPuzzlePosition) {
            binding.puzzleViewB.puzzleData = oldPuzzleData
            // Going from position 2 to 3 slides from the right; going from 3 to 1 slides from the
            // left.
            if (oldPosition < currentPuzzlePosition) {
                puzzleViewSlideAnimationHelper?.slideFromRight()
            } else {
                puzzleViewSlideAnimationHelper?.slideFromLeft()
            }
        }
    }

    companion object {
        fun newInstance() = SpaceCleanerGameplayFragment()
    }
}
