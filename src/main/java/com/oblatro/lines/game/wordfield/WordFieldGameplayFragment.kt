/*
 * Hosts the word-field puzzle screen and passes its game signals to the surrounding game through
 * GameplayContainer, each taken straight from the view model. Puzzle data flows from the view
 * model into the word library and letter grid views. Letter selection and drag start and end
 * events flow from the grid back into the view model. Subscriptions live from onStart to onStop.
 * Pausing and resuming go through one guarded pair of methods, so lifecycle callbacks and host
 * calls can both use them.
 */
package com.oblatro.lines.game.wordfield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.wordfield.databinding.FragmentWordFieldGameplayBinding
import com.oblatro.lines.game.wordfield.engine.PuzzleData
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class WordFieldGameplayFragment : Hilt_WordFieldGameplayFragment(), GameplayContainer {

    private var _binding: FragmentWordFieldGameplayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType> get() = viewModel.onPuzzleSuccessObservable
    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = viewModel.onPuzzleReadyToInteractObservable

    override val backgroundResIdObservable: Observable<Int> get() = viewModel.backgroundResIdObservable

    private val viewModel: WordFieldGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Guards resume and pause so that repeated calls do nothing. For example, onResume followed by
     * a host call to resume() reaches the view model only once.
     */
    private var resumed = false

    companion object {

        fun newInstance(): WordFieldGameplayFragment {
            return WordFieldGameplayFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWordFieldGameplayBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each onStart builds a fresh set of subscriptions, and onStop clears them, so nothing is
        // delivered while the fragment is stopped.
        startedCompositeDisposable.add(
            viewModel.puzzleDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showPuzzleData(it.data) }
        )
        startedCompositeDisposable.add(
            binding.letterGridView.selectedLetterIndexListObservable
                .subscribe { viewModel.setSelectedLetterIndexList(it) }
        )
        startedCompositeDisposable.add(
            binding.letterGridView.onWordSelectionStartObservable
                .subscribe { viewModel.onWordSelectionStart() }
        )
        startedCompositeDisposable.add(
            binding.letterGridView.onWordSelectionEndObservable
                .subscribe { viewModel.onWordSelectionEnd(it) }
        )
    }

    private fun showPuzzleData(puzzleData: PuzzleData?) {
        // A null payload leaves the grid and library showing whatever they last displayed.
        if (puzzleData == null) return
        binding.wordLibraryView.wordLibrary = puzzleData.wordLibrary
        binding.letterGridView.letterGrid = puzzleData.letterGrid
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        if (resumed) return
        resumed = true
        viewModel.resume()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false
        viewModel.pause()
    }

    override fun onPause() {
        super.onPause()
        // Any drag still in progress is dropped before pausing, so a half-made selection is gone
        // on return.
        binding.letterGridView.resetSelection()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the container usable for the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun loadPuzzle(info: CurrentPuzzleInfo) {
        viewModel.loadPuzzle(info)
    }
}
