/*
 * Hosts one child screen at a time in level_container (tutorial, level selector, puzzle selector,
 * puzzle or demo puzzle selector) and swaps them in response to events from the children and the
 * view model. A child-lifecycle callback subscribes to a child's observables when that child
 * starts and clears them when it stops. The view model's own streams stay subscribed while at
 * least one child is started. Back presses go through the same open methods, and the handlers
 * share levelId, puzzleId and isDemoMode, which onViewCreated and the demo-mode stream set.
 */
package com.oblatro.lines.lines2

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
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.lines2.databinding.FragmentLines2LevelBinding
import com.oblatro.lines.lines2.levelselector.LevelSelectorFragment
import com.oblatro.lines.lines2.puzzle.PuzzleFragment
import com.oblatro.lines.lines2.puzzleselector.PuzzleSelectorFragment
import com.oblatro.lines.lines2.tutorial.TutorialFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Hilt supplies the generated Hilt_Lines2Fragment base, which performs injection so the
 * viewModels() delegate can build a Hilt view model.
 */
@AndroidEntryPoint
class Lines2Fragment : Hilt_Lines2Fragment() {

    /**
     * The view model is scoped to this fragment, so it outlives view recreation and is shared by
     * every navigation handler here.
     */
    private val viewModel: Lines2FragmentViewModel by viewModels()

    /**
     * Holds the view-model subscriptions made when the started count goes from zero to one; it is
     * cleared only when the count returns to zero.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * There is one container per child type, so stopping one child type clears only that type's
     * handlers and leaves any other started child's handlers in place.
     */
    private val tutorialFragmentStartedCompositeDisposable = CompositeDisposable()
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * Every fragment the callbacks see as started counts here, including nested ones. If a new
     * child starts before the old one stops, the count goes 1→2→1, so the view-model subscriptions
     * survive the swap.
     */
    private var startedFragmentCount = 0

    /**
     * Stays -1 until onViewCreated copies it from the quick start info; the tutorial-complete
     * handler later passes it to loadPuzzle.
     */
    private var levelId: Long = -1
    private var puzzleId: Long = -1
    /**
     * Stays false until demoModeObservable emits. Handlers and the back callback read it to choose
     * between the demo selector and the normal screens.
     */
    private var isDemoMode: Boolean = false

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            when (f) {
                is TutorialFragment -> {
                    // Closing the tutorial returns to the demo selector in demo mode; otherwise it
                    // asks the view model to close the whole game.
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isDemoMode) {
                                openDemoPuzzleSelector()
                            } else {
                                viewModel.close()
                            }
                        }
                        .let(tutorialFragmentStartedCompositeDisposable::add)
                    // Outside demo mode, the puzzle is loaded into the shared view model before
                    // the PuzzleFragment is created, because PuzzleFragment.newInstance takes no
                    // arguments.
                    f.onTutorialCompleteObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isDemoMode) {
                                viewModel.openPuzzle(null)
                            } else {
                                viewModel.loadPuzzle(levelId, puzzleId)
                                openPuzzle()
                            }
                        }
                        .let(tutorialFragmentStartedCompositeDisposable::add)
                }
                is LevelSelectorFragment -> {
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let(levelSelectorFragmentStartedCompositeDisposable::add)
                    f.onOpenPuzzleSelectorObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzleSelector()
                        }
                        .let(levelSelectorFragmentStartedCompositeDisposable::add)
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                        .let(levelSelectorFragmentStartedCompositeDisposable::add)
                }
                is PuzzleSelectorFragment -> {
                    // Closing the puzzle selector requests a general interstitial before fading
                    // back to the level selector.
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.requestInterstitial(
                                InterstitialRequest(
                                    InterstitialRequest.Type.GENERAL,
                                    "inter_close_sublevel_screen",
                                )
                            )
                            openLevelSelector()
                        }
                        .let(puzzleSelectorFragmentStartedCompositeDisposable::add)
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                        .let(puzzleSelectorFragmentStartedCompositeDisposable::add)
                }
                is PuzzleFragment -> {
                    // Closing a puzzle goes back to the selector that matches the current mode.
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isDemoMode) {
                                openDemoPuzzleSelector()
                            } else {
                                openPuzzleSelector()
                            }
                        }
                        .let(puzzleFragmentStartedCompositeDisposable::add)
                    f.onGoHomeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let(puzzleFragmentStartedCompositeDisposable::add)
                }
                is DemoPuzzleSelectorFragment -> {
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                        .let(demoPuzzleSelectorFragmentStartedCompositeDisposable::add)
                    // This handler does not navigate itself. The chosen item goes to the view
                    // model, and the screen switch happens only if the view model emits on
                    // onOpenPuzzleObservable, which is subscribed below.
                    f.onOpenPuzzleSubjectObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.openPuzzle(it)
                        }
                        .let(demoPuzzleSelectorFragmentStartedCompositeDisposable::add)
                    f.onRequestShowUnlockGameDialogObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.requestShowUnlockGameDialog(it)
                        }
                        .let(demoPuzzleSelectorFragmentStartedCompositeDisposable::add)
                }
            }
            // These are added when the first child starts and cleared in onFragmentStopped when
            // the last started child stops.
            if (startedFragmentCount++ > 0) return
            // The check compares the value before the increment. The first start sees 0 and
            // continues to subscribe here; a start while another child is running sees 1 or more
            // and returns.
            viewModel.onOpenPuzzleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openPuzzle()
                }
                .let(fragmentStartedCompositeDisposable::add)
            // isDemoMode can change only while some child is started, because this subscription
            // exists only then.
            viewModel.demoModeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    isDemoMode = it
                }
                .let(fragmentStartedCompositeDisposable::add)
            // The view model can force the tutorial onto the screen; openTutorial commits
            // synchronously.
            viewModel.openTutorialObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openTutorial()
                }
                .let(fragmentStartedCompositeDisposable::add)
        }

        // Only the five known child types have containers to clear, but every stopped fragment
        // still decrements the count.
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            when (f) {
                is TutorialFragment -> tutorialFragmentStartedCompositeDisposable.clear()
                is LevelSelectorFragment -> levelSelectorFragmentStartedCompositeDisposable.clear()
                is PuzzleSelectorFragment -> puzzleSelectorFragmentStartedCompositeDisposable.clear()
                is PuzzleFragment -> puzzleFragmentStartedCompositeDisposable.clear()
                is DemoPuzzleSelectorFragment -> demoPuzzleSelectorFragmentStartedCompositeDisposable.clear()
            }
            // The view-model subscriptions are dropped only when no child is still started.
            if (--startedFragmentCount == 0) fragmentStartedCompositeDisposable.clear()
        }
    }

    /**
     * It is enabled from construction. Because addCallback is given this fragment as the lifecycle
     * owner, the dispatcher calls it only while this fragment is at least started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The current child picks the back target: puzzle to selector by mode, puzzle selector
            // to level selector, and anything else (tutorial, level selector, demo selector or an
            // empty container) closes the game. Unlike the close button, back from the puzzle
            // selector requests no interstitial.
            val fragment = childFragmentManager.findFragmentById(R.id.level_container)
            when (fragment) {
                is PuzzleFragment -> if (isDemoMode) {
                    openDemoPuzzleSelector()
                } else {
                    openPuzzleSelector()
                }
                is PuzzleSelectorFragment -> openLevelSelector()
                else -> viewModel.close()
            }
        }
    }

    private var _binding: FragmentLines2LevelBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These getters hand the view model's streams to the host; reading them subscribes to nothing.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = viewModel.onShowUnlockGameDialogObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true registers the callbacks for fragments nested inside the children as well,
        // so those also move startedFragmentCount.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines2LevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation; a child already present in the container is kept.
        val quickStartInfo = viewModel.getQuickStartInfo()
        levelId = quickStartInfo.levelId
        puzzleId = quickStartInfo.puzzleId
        // After recreation the FragmentManager restores the previous child, so the start screen is
        // chosen only for an empty container. levelId and puzzleId are still refreshed before this
        // return.
        if (childFragmentManager.findFragmentById(R.id.level_container) != null) return
        val fragment = when (quickStartInfo.mode) {
            Lines2QuickStartInfo.Mode.DEMO ->
                DemoPuzzleSelectorFragment.newInstance(GameType.LINES_2, getString(R.string.lines_2_name))
            Lines2QuickStartInfo.Mode.TUTORIAL -> TutorialFragment.newInstance()
            Lines2QuickStartInfo.Mode.FIRST_PUZZLE -> {
                // The puzzle is loaded first so the new PuzzleFragment finds it in the shared view
                // model.
                viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                PuzzleFragment.newInstance()
            }
            Lines2QuickStartInfo.Mode.LEVEL_LIST -> LevelSelectorFragment.newInstance()
        }
        // commitNow places the first child synchronously during view creation; the later
        // navigation methods use commit, which runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.level_container, fragment)
            .commitNow()
    }

    override fun onStart() {
        super.onStart()
        // Forwards the start and stop callbacks to the view model, which is outside the
        // child-counted subscriptions.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks are unregistered here because they were registered in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Builds a new demo selector each time, so the previous instance's state is not reused.
     */
    private fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(
                R.id.level_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.LINES_2,
                    getString(R.string.lines_2_name)
                )
            )
            .commit()
    }

    private fun openLevelSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.level_container, LevelSelectorFragment.newInstance())
            .commit()
    }

    private fun openPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.level_container, PuzzleSelectorFragment.newInstance())
            .commit()
    }

    /**
     * No puzzle identifier is passed; the puzzle to show is whatever the view model last loaded or
     * opened.
     */
    private fun openPuzzle() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.level_container, PuzzleFragment.newInstance())
            .commit()
    }

    /**
     * Unlike the other open methods, this one has no fade and commits synchronously.
     */
    private fun openTutorial() {
        childFragmentManager.beginTransaction()
            .replace(R.id.level_container, TutorialFragment.newInstance())
            .commitNow()
    }

    companion object {
        /**
         * The fragment takes no arguments; its start screen comes entirely from the view model's
         * quick start info.
         */
        fun newInstance() = Lines2Fragment()
    }
}
