/*
 * Hosts the drawing-calculation game as one child screen at a time in the game container, swapping
 * between level selector, puzzle selector, puzzle and demo puzzle selector. A child-fragment
 * lifecycle callback subscribes to each child's events when it starts and clears them when it
 * stops, turning those events into container replacements or view-model calls. The view model
 * supplies the demo-mode flag and open-puzzle events, and its close and unlock-dialog streams are
 * passed on to whoever hosts this fragment. Back presses go through the same navigation helpers,
 * so child screens are swapped by replacement rather than through a back stack.
 */
package com.oblatro.lines.drawingcalculation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.demo.DemoPuzzleSelectorFragment
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.drawingcalculation.databinding.FragmentDrawingCalculationBinding
import com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragment
import com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragment
import com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DrawingCalculationFragment : Hilt_DrawingCalculationFragment() {
    private var _binding: FragmentDrawingCalculationBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! operator.
     */
    private val binding get() = _binding!!

    private val viewModel: DrawingCalculationFragmentViewModel by viewModels()

    /**
     * Holds the view-model subscriptions shared by all children; its size also serves as the flag
     * that says whether they are already active.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * One composite per child type, so stopping one child clears only that child's subscriptions
     * and leaves the others untouched.
     */
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()

    /**
     * Registered recursively in onCreate, so it also fires for nested descendants; the type checks
     * below ignore any fragment that is not one of the four known screens.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is LevelSelectorFragment) {
                levelSelectorFragmentStartedCompositeDisposable.add(
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                )
                levelSelectorFragmentStartedCompositeDisposable.add(
                    f.onOpenPuzzleSelectorObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzleSelector()
                        }
                )
                levelSelectorFragmentStartedCompositeDisposable.add(
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                )
            } else if (f is PuzzleSelectorFragment) {
                puzzleSelectorFragmentStartedCompositeDisposable.add(
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The interstitial is requested before the level selector replaces the
                            // puzzle selector, so both happen on the same close event.
                            viewModel.requestInterstitial(
                                InterstitialRequest(
                                    InterstitialRequest.Type.GENERAL,
                                    "inter_close_sublevel_screen"
                                )
                            )
                            openLevelSelector()
                        }
                )
                puzzleSelectorFragmentStartedCompositeDisposable.add(
                    f.onOpenPuzzleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzle()
                        }
                )
            } else if (f is PuzzleFragment) {
                puzzleFragmentStartedCompositeDisposable.add(
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The current demo flag decides which selector a closed puzzle returns
                            // to, matching the back-press handling below.
                            if (isDemoMode) {
                                openDemoPuzzleSelector()
                            } else {
                                openPuzzleSelector()
                            }
                        }
                )
                puzzleFragmentStartedCompositeDisposable.add(
                    f.onGoHomeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                )
            } else if (f is DemoPuzzleSelectorFragment) {
                demoPuzzleSelectorFragmentStartedCompositeDisposable.add(
                    f.onCloseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.close()
                        }
                )
                demoPuzzleSelectorFragmentStartedCompositeDisposable.add(
                    f.onOpenPuzzleSubjectObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Nothing is replaced here; the chosen item is handed to the view
                            // model, and the puzzle screen opens only when a navigation method is
                            // called.
                            viewModel.openDemoPuzzle(it)
                        }
                )
                demoPuzzleSelectorFragmentStartedCompositeDisposable.add(
                    f.onRequestShowUnlockGameDialogObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.requestShowUnlockGameDialog(it)
                        }
                )
            }

            // These view-model subscriptions are added once when the first child fragment starts
            // and dropped when this fragment stops. They are not tied to one child type.
            if (fragmentStartedCompositeDisposable.size() > 0) {
                return
            }
            fragmentStartedCompositeDisposable.add(
                viewModel.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }
            )

            fragmentStartedCompositeDisposable.add(
                viewModel.demoModeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Until the first emission arrives, isDemoMode keeps its default of false,
                        // so an early close or back press picks the normal puzzle selector.
                        isDemoMode = it
                    }
            )
        }

        // clear() disposes the subscriptions but leaves the composite usable, so the next start of
        // the same child type can add fresh ones.
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is LevelSelectorFragment) {
                levelSelectorFragmentStartedCompositeDisposable.clear()
            } else if (f is PuzzleSelectorFragment) {
                puzzleSelectorFragmentStartedCompositeDisposable.clear()
            } else if (f is PuzzleFragment) {
                puzzleFragmentStartedCompositeDisposable.clear()
            } else if (f is DemoPuzzleSelectorFragment) {
                demoPuzzleSelectorFragmentStartedCompositeDisposable.clear()
            }

        }
    }

    /**
     * Set only from demoModeObservable; onViewCreated reads viewModel.isDemoMode directly instead,
     * so the two can differ until the observable emits.
     */
    private var isDemoMode = false

    // Back from a puzzle returns to its selector; anywhere else it closes the game.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The check looks only at the child currently in the container; selectors and demo
            // screens fall through to close.
            if (childFragmentManager.findFragmentById(R.id.game_container) is PuzzleFragment) {
                if (isDemoMode) {
                    openDemoPuzzleSelector()
                } else {
                    openPuzzleSelector()
                }
                return
            }

            viewModel.close()
        }
    }

    /**
     * Each read returns the view model's stream, so subscribers outlive a view recreation of this
     * fragment as long as the view model lives.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = viewModel.onShowUnlockGameDialogObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The true flag makes the callbacks recursive, covering grandchildren as well as direct
        // children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true
        )

        // Passing this as owner makes the callback active only while this fragment is started; the
        // explicit remove() in onDestroy detaches it as well.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawingCalculationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both candidates are built on every call, but the chosen one is only used when the
        // container is empty, for example on first creation rather than after a restore.
        val fragment = if (viewModel.isDemoMode) {
            DemoPuzzleSelectorFragment.newInstance(
                GameType.DRAWING_CALCULATION,
                getString(R.string.drawing_calculation_name)
            )
        } else {
            LevelSelectorFragment.newInstance()
        }

        // The entry screen is added only when the container holds no child yet. commitNow makes
        // the child present before this method returns.
        if (childFragmentManager.findFragmentById(R.id.game_container) == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.game_container,
                    fragment
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Forwarded after super so the view model starts once this fragment is started.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()

        // Emptying this composite resets its size to zero, so the next child start re-subscribes
        // to the view model. Example: after stop and start, the restarting child triggers
        // onFragmentStarted, the size check finds 0, and both streams are subscribed again.
        fragmentStartedCompositeDisposable.clear()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration from onCreate so child events stop reaching this instance.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Each navigation helper replaces the container with a new instance using fade animations and
     * no back stack entry; commit is asynchronous, unlike the commitNow used for the entry screen.
     */
    private fun openDemoPuzzleSelector() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)

            replace(
                R.id.game_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.DRAWING_CALCULATION,
                    getString(R.string.drawing_calculation_name)
                )
            )
        }
    }

    /**
     * Reached only from the puzzle selector's close event, after the interstitial request.
     */
    private fun openLevelSelector() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)

            replace(
                R.id.game_container,
                LevelSelectorFragment.newInstance()
            )
        }
    }

    /**
     * Used both by puzzle close and by back press when not in demo mode.
     */
    private fun openPuzzleSelector() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)

            replace(
                R.id.game_container,
                PuzzleSelectorFragment.newInstance()
            )
        }
    }

    /**
     * Reached from three sources: the level selector, the puzzle selector and the view model's
     * open-puzzle stream.
     */
    private fun openPuzzle() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)

            replace(
                R.id.game_container,
                PuzzleFragment.newInstance()
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; the entry screen and demo mode come from the view model instead.
         */
        fun newInstance(): DrawingCalculationFragment {
            return DrawingCalculationFragment()
        }
    }
}
