/*
 * Hosts a single child screen in one container and swaps it among the level selector, puzzle
 * selector, puzzle and demo puzzle selector. A lifecycle callback on the child fragment manager
 * subscribes to each child's event streams when that child starts and drops them when it stops.
 * Those events either call the private open methods or forward actions to the view model. Back
 * presses are routed by checking which child currently fills the container. The first child is
 * chosen from the view model's quick-start info, and parents listen for close and unlock-dialog
 * requests through the two exposed observables.
 */
package com.oblatro.lines.sequence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.demo.DemoPuzzleSelectorFragment
import com.oblatro.lines.sequence.databinding.FragmentSequenceLevelBinding
import com.oblatro.lines.sequence.levelselector.LevelSelectorFragment
import com.oblatro.lines.sequence.puzzle.PuzzleFragment
import com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SequenceFragment : Hilt_SequenceFragment() {

    companion object {
        fun newInstance(): SequenceFragment {
            return SequenceFragment()
        }
    }

    private var _binding: FragmentSequenceLevelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel: SequenceFragmentViewModel by viewModels()
    /**
     * Both getters only forward the view model's streams, so a parent subscribes here while the
     * view model emits the events.
     */
    val onCloseObservable get() = viewModel.onCloseObservable
    val onShowUnlockGameDialogObservable get() = viewModel.onShowUnlockGameDialogObservable
    /**
     * Starts false and changes only through the demoModeObservable subscription, which exists only
     * while some child is started; it decides whether leaving a puzzle returns to the demo or the
     * normal puzzle selector.
     */
    private var isDemoMode = false
    /**
     * Both ids hold -1 until onViewCreated copies them from the quick-start info.
     */
    private var levelId = -1L
    private var puzzleId = -1L

    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * Counts started fragments seen by the callback; it is kept from going below zero in
     * onFragmentStopped.
     */
    private var startedChildCount = 0

    /**
     * Child subscriptions are grouped per child type, so stopping one child clears only its own
     * streams; the shared view-model ones are cleared once no child remains started.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            when (f) {
                is LevelSelectorFragment -> {
                    // Closing the level selector closes the whole sequence screen rather than
                    // navigating inside it.
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }
                    f.onOpenPuzzleSelectorObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzleSelector()
                        }
                        .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                        .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }
                }
                is PuzzleSelectorFragment -> {
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The interstitial is requested before the level selector transaction
                            // is queued; the string tags the placement.
                            viewModel.requestInterstitial(
                                InterstitialRequest(InterstitialRequest.Type.GENERAL, "inter_close_sublevel_screen")
                            )
                            openLevelSelector()
                        }
                        .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                        .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                }
                is PuzzleFragment -> {
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The current demo flag is read when the event arrives, so the return
                            // target follows the latest demo-mode value.
                            if (isDemoMode) {
                                openDemoPuzzleSelector()
                            } else {
                                openPuzzleSelector()
                            }
                        }
                        .let { puzzleFragmentStartedCompositeDisposable.add(it) }
                    f.onGoHomeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let { puzzleFragmentStartedCompositeDisposable.add(it) }
                }
                is DemoPuzzleSelectorFragment -> {
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                    f.onOpenPuzzleSubjectObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The demo selector passes its chosen puzzle to the view model instead
                            // of opening it here; the puzzle screen appears when the view model
                            // emits on onOpenPuzzleObservable, subscribed below.
                            viewModel.openPuzzle(it)
                        }
                        .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                    f.onRequestShowUnlockGameDialogObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.requestShowUnlockGameDialog(it)
                        }
                        .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                }
            }
            // These view-model subscriptions are added when the first child fragment starts and
            // cleared when the last started child stops. They therefore live only while a
            // started child exists.
            startedChildCount++
            if (startedChildCount == 1) {
                viewModel.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }
                    .let { fragmentStartedCompositeDisposable.add(it) }
                viewModel.demoModeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        isDemoMode = it
                    }
                    .let { fragmentStartedCompositeDisposable.add(it) }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            when (f) {
                is LevelSelectorFragment -> {
                    levelSelectorFragmentStartedCompositeDisposable.clear()
                }
                is PuzzleSelectorFragment -> {
                    puzzleSelectorFragmentStartedCompositeDisposable.clear()
                }
                is PuzzleFragment -> {
                    puzzleFragmentStartedCompositeDisposable.clear()
                }
                is DemoPuzzleSelectorFragment -> {
                    demoPuzzleSelectorFragmentStartedCompositeDisposable.clear()
                }
            }
            // The counter changes for every fragment the callback reports, including types not
            // matched above. Example: one child started gives a count of 1; stopping it gives 0
            // and clears the shared subscriptions, and the next start resubscribes. Clamping to 0
            // keeps an unmatched stop from pushing the count negative and blocking that
            // resubscription.
            startedChildCount--
            if (startedChildCount <= 0) {
                startedChildCount = 0
                fragmentStartedCompositeDisposable.clear()
            }
        }
    }

    /**
     * Enabled from creation; because it is added with this fragment as lifecycle owner, the
     * dispatcher uses it only while this fragment is started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back from a puzzle returns to the matching selector, and back from the puzzle
            // selector returns to levels. Any other child, or an empty container, closes the
            // sequence screen.
            when (childFragmentManager.findFragmentById(R.id.level_container)) {
                is PuzzleFragment -> {
                    if (isDemoMode) {
                        openDemoPuzzleSelector()
                    } else {
                        openPuzzleSelector()
                    }
                }
                is PuzzleSelectorFragment -> {
                    openLevelSelector()
                }
                else -> {
                    viewModel.close()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the callback is in place before any child starts. The
        // recursive flag also reports fragments nested inside children, which then count toward
        // startedChildCount too.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Uses the activity's dispatcher, so this callback takes back presses for the whole
        // activity while it is enabled and this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSequenceLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ids are copied before the restore check, so they are set again after recreation too.
        val quickStartInfo = viewModel.quickStartInfo
        levelId = quickStartInfo.levelId
        puzzleId = quickStartInfo.puzzleId
        // After recreation the child fragment manager restores the previous child itself, so
        // creating a new one here would replace the screen the user was on.
        if (savedInstanceState != null) return
        val fragment = when (quickStartInfo.mode) {
            SequenceQuickStartInfo.Mode.LEVEL_LIST -> {
                LevelSelectorFragment.newInstance()
            }
            SequenceQuickStartInfo.Mode.FIRST_PUZZLE -> {
                // The view model is asked to load the quick-start puzzle before the puzzle
                // fragment is created.
                viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                PuzzleFragment.newInstance()
            }
            SequenceQuickStartInfo.Mode.DEMO -> {
                DemoPuzzleSelectorFragment.newInstance(GameType.SEQUENCE, getString(R.string.sequence_name))
            }
        }
        // commitNow applies the transaction synchronously, so the first child is attached before
        // onViewCreated returns; its start later triggers the subscriptions above.
        childFragmentManager.beginTransaction()
            .replace(R.id.level_container, fragment)
            .commitNow()
    }

    override fun onStart() {
        super.onStart()
        // Lifecycle start and stop are forwarded to the view model, which handles them itself.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to avoid holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both cleanups in onDestroy undo the registrations made in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Each open method queues a replace with an asynchronous commit and adds nothing to the back
     * stack, so back navigation depends only on the callback. The replaced child stops, which
     * clears its own subscriptions.
     */
    private fun openLevelSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.level_container, LevelSelectorFragment.newInstance())
            .commit()
    }

    private fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(
                R.id.level_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.SEQUENCE,
                    getString(R.string.sequence_name)
                )
            )
            .commit()
    }

    private fun openPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.level_container, PuzzleSelectorFragment.newInstance())
            .commit()
    }

    /**
     * No puzzle ids are passed, so the puzzle to show must already be set up outside this method,
     * for example by the view model or a selector.
     */
    private fun openPuzzle() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.level_container, PuzzleFragment.newInstance())
            .commit()
    }
}
