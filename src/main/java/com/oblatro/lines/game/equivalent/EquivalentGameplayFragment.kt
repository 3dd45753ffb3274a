/*
 * Shows the Equivalent puzzle and connects its puzzle view to EquivalentGameplayFragmentViewModel.
 * While started, board updates flow into the view and the view's motion events flow into the view
 * model, and both subscriptions are cleared in onStop. Pause and resume can come from the fragment
 * lifecycle or from the GameplayContainer host. A flag makes sure the view model gets only one
 * onResume or onPause per change. The remaining container calls pass straight to the view model.
 */
package com.oblatro.lines.game.equivalent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.equivalent.databinding.FragmentEquivalentGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class EquivalentGameplayFragment : Hilt_EquivalentGameplayFragment(), GameplayContainer {

  companion object {

    fun newInstance(): EquivalentGameplayFragment {
      return EquivalentGameplayFragment()
    }
  }

  override val onInteractedObservable get() = viewModel.onInteractedObservable

  /**
   * This is a getter, so each read builds a new merged stream that maps success events and failure
   * events to PuzzleFeedback.
   */
  override val onPuzzleFeedbackObservable
    get() = Observable.merge(
      viewModel.onPuzzleSuccessObservable.map {
        PuzzleFeedback(PuzzleFeedback.Type.SUCCESS)
      },
      viewModel.onPuzzleFailureObservable.map {
        PuzzleFeedback(PuzzleFeedback.Type.FAILURE)
      }
    )

  override val onPuzzleReadyToInteractObservable
    get() = viewModel.onPuzzleReadyToInteractObservable

  private val viewModel: EquivalentGameplayFragmentViewModel by viewModels()
  private var _binding: FragmentEquivalentGameplayBinding? = null
  /**
   * Throws IllegalStateException when read before onCreateView or after onDestroyView, which is
   * why subscriptions that use it live only between onStart and onStop.
   */
  private val binding get() = checkNotNull(_binding)
  private var resumed = false
  /**
   * Created once and reused, so onStop clears it instead of disposing it. After dispose, later
   * additions would be disposed at once.
   */
  private val startedCompositeDisposable = CompositeDisposable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentEquivalentGameplayBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()

    startedCompositeDisposable.add(
      viewModel.boardObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          binding.puzzleView.board = it
        }
    )

    startedCompositeDisposable.add(
      binding.puzzleView.onPuzzleMotionEventObservable
        .subscribe {
          viewModel.onPuzzleMotionEvent(it)
        }
    )
  }

  override fun onResume() {
    super.onResume()
    resume()
  }

  /**
   * Returns early if already resumed, so a host call followed by onResume does not resume the view
   * model twice.
   */
  override fun resume() {
    if (resumed) {
      return
    }
    resumed = true

    viewModel.onResume()
  }

  /**
   * Returns early if already paused, for the same reason as resume.
   */
  override fun pause() {
    if (!resumed) {
      return
    }
    resumed = false

    viewModel.onPause()
  }

  override fun onPause() {
    super.onPause()
    pause()
  }

  override fun onStop() {
    super.onStop()
    startedCompositeDisposable.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
    _binding = null
  }

  override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
    viewModel.applyLevelColorScheme(levelColorScheme)
  }

  override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
    viewModel.loadPuzzle(puzzleId, iteration, position)
  }

  override fun showTip() {
    viewModel.showTip()
  }
}
