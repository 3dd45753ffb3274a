/*
 * Hosts the Memory Eclipse puzzle view and connects it to its view model. While the fragment is
 * started, board updates reach the view on the main thread, and the view's motion events are
 * passed back to the view model. As a GameplayContainer, it forwards the host's puzzle loading,
 * colour scheme and tip calls to the view model. It also exposes the view model's streams, merging
 * success and failure into PuzzleFeedback. Resume and pause are guarded by a flag, so lifecycle
 * callbacks and host calls reach the view model only once per change.
 */
package com.oblatro.lines.game.memoryeclipse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.memoryeclipse.databinding.FragmentMemoryEclipseGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class MemoryEclipseGameplayFragment : Hilt_MemoryEclipseGameplayFragment(), GameplayContainer {

    companion object {
        fun newInstance(): MemoryEclipseGameplayFragment {
            return MemoryEclipseGameplayFragment()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel: MemoryEclipseGameplayFragmentViewModel by viewModels()

    /**
     * Holds the subscriptions made in onStart. onStop calls clear rather than dispose, so the
     * container can be reused on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * True while the view model is resumed; this lets resume and pause be called repeatedly
     * without repeating their effect.
     */
    private var resumed = false
    private var _binding: FragmentMemoryEclipseGameplayBinding? = null

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each read builds a new merged stream. Both success and failure events become PuzzleFeedback
     * values that carry only a type.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() {
            return Observable.merge(
                viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
                viewModel.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) }
            )
        }

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemoryEclipseGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // observeOn moves delivery to the main thread because the view's board must be set on the
        // UI thread.
        startedCompositeDisposable.add(
            viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { board ->
                    binding.puzzleView.board = board
                }
        )
        // There is no observeOn here, so each event reaches the view model on whatever thread the
        // view emits it.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable
                .subscribe { event -> viewModel.onPuzzleMotionEvent(event) }
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Called both from onResume and by the host. For example, if the host calls resume and then
     * onResume fires, viewModel.resume runs only once.
     */
    override fun resume() {
        if (resumed) return
        resumed = true
        viewModel.resume()
    }

    /**
     * Mirrors resume: a pause while already paused is ignored, whether it comes from the host or
     * from onPause.
     */
    override fun pause() {
        if (!resumed) return
        resumed = false
        viewModel.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // onStop runs before onDestroyView, so clearing here ensures no board update touches the
        // binding after it is nulled.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        viewModel.applyLevelColorScheme(levelColorScheme)
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(
            puzzleId = puzzleId,
            iteration = iteration,
            position = position
        )
    }

    override fun showTip() {
        viewModel.showTip()
    }
}
