/*
 * Hosts one game screen at a time in R.id.game_container and switches it among a level selector, a
 * puzzle selector, a puzzle and a demo puzzle selector. Lifecycle callbacks on
 * childFragmentManager subscribe to a child's events when it starts and drop them when it stops.
 * Each event either replaces the child through one of the open methods or is passed to the view
 * model. On a back press the host steps back one screen or asks the view model to close. The first
 * child comes from viewModel.quickStartInfo, and close and unlock-dialog requests leave through
 * the view model's observables.
 */
package com.oblatro.lines.calculation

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
import com.oblatro.lines.calculation.databinding.FragmentCalculationBinding
import com.oblatro.lines.calculation.levelselector.LevelSelectorFragment
import com.oblatro.lines.calculation.puzzle.PuzzleFragment
import com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragment
import com.oblatro.lines.demo.DemoPuzzleSelectorFragment
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Owns the child container and routes navigation; a parent learns of exit only through
 * onCloseObservable and onShowUnlockGameDialogObservable.
 */
@AndroidEntryPoint
class CalculationFragment : Hilt_CalculationFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCalculationBinding? = null

    internal val viewModel by viewModels<CalculationFragmentViewModel>()

    /**
     * Starts false and is then set from viewModel.demoModeObservable while some child is started.
     * It decides whether leaving a puzzle goes to the demo selector or to the regular puzzle
     * selector.
     */
    internal var isDemoMode: Boolean = false

    /**
     * Both stay -1 until onViewCreated copies them from quickStartInfo.
     */
    private var levelId: Long = -1
    private var puzzleId: Long = -1

    /**
     * Holds the view-model subscriptions shared by all children, renewed on every child start.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * There is one container per child type, so stopping one child clears only that child's
     * subscriptions and leaves the subscriptions of the child that replaced it alone.
     */
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()

    /**
     * Registered recursively in onCreate, so nested fragments inside a child also reach these
     * callbacks. Every start, nested ones included, goes through the shared resubscription at the
     * end of onFragmentStarted.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fragmentManager: FragmentManager, fragment: Fragment) {
            when (fragment) {
                is LevelSelectorFragment -> {
                    // From the level selector, close leaves the whole game through the view model.
                    // The other two events go one level deeper.
                    levelSelectorFragmentStartedCompositeDisposable +=
                        fragment.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                viewModel.close()
                            }
                    levelSelectorFragmentStartedCompositeDisposable +=
                        fragment.onOpenPuzzleSelectorObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzleSelector()
                            }
                    levelSelectorFragmentStartedCompositeDisposable +=
                        fragment.onOpenPuzzleObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzle()
                            }
                }
                is PuzzleSelectorFragment -> {
                    puzzleSelectorFragmentStartedCompositeDisposable +=
                        fragment.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Closing the puzzle selector is the only path shown here that
                                // requests an interstitial, and it does so before going back to
                                // the level selector. Pressing back on the same screen skips the
                                // interstitial.
                                viewModel.requestInterstitial(InterstitialRequest(InterstitialRequest.Type.GENERAL, "inter_close_sublevel_screen"))

                                openLevelSelector()
                            }
                    puzzleSelectorFragmentStartedCompositeDisposable +=
                        fragment.onOpenPuzzleObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzle()
                            }
                }
                is PuzzleFragment -> {
                    puzzleFragmentStartedCompositeDisposable +=
                        fragment.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The read happens when the event fires, so it uses the latest
                                // value pushed by demoModeObservable.
                                if (isDemoMode) {
                                    openDemoPuzzleSelector()
                                } else {
                                    openPuzzleSelector()
                                }
                            }
                    puzzleFragmentStartedCompositeDisposable +=
                        fragment.onGoHomeObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe{
                                viewModel.close()
                            }
                }
                is DemoPuzzleSelectorFragment -> {
                    demoPuzzleSelectorFragmentStartedCompositeDisposable +=
                        fragment.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                viewModel.close()
                            }
                    demoPuzzleSelectorFragmentStartedCompositeDisposable +=
                        fragment.onOpenPuzzleSubjectObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The demo selector does not replace the child itself. It hands
                                // the chosen value to the view model, and openPuzzle is called
                                // from here only when viewModel.onOpenPuzzleObservable emits.
                                viewModel.openPuzzle(it)
                            }
                    demoPuzzleSelectorFragmentStartedCompositeDisposable +=
                        fragment.onRequestShowUnlockGameDialogObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                viewModel.requestShowUnlockGameDialog(it)
                            }
                }
            }

            // This runs for every started child of any type, not only the four above. These two
            // subscriptions are replaced on each start and dropped when the current child stops.
            fragmentStartedCompositeDisposable.clear()
            fragmentStartedCompositeDisposable +=
                viewModel.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }

            fragmentStartedCompositeDisposable +=
                viewModel.demoModeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        isDemoMode = it
                    }
        }

        // This mirrors onFragmentStarted. Subscriptions made at start are cleared at stop, so an
        // inactive child never drives navigation.
        override fun onFragmentStopped(fragmentManager: FragmentManager, fragment: Fragment) {
            when (fragment) {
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
            // Only a stop of the child currently in the container clears the shared subscriptions.
            if (fragment === childFragmentManager.findFragmentById(R.id.game_container)) {
                fragmentStartedCompositeDisposable.clear()
            }
        }
    }

    /**
     * It is enabled from creation and tied to this fragment's lifecycle, so it only intercepts
     * back while this fragment is started. Example: in normal mode on a PuzzleFragment, back finds
     * a PuzzleFragment, sees isDemoMode is false and opens the puzzle selector. Back there opens
     * the level selector, and back once more calls viewModel.close().
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            when (childFragmentManager.findFragmentById(R.id.game_container)) {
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
                    // This covers the level selector, the demo selector and an empty container.
                    viewModel.close()
                }
            }
        }
    }

    /**
     * Throws if used outside the view lifetime, for example after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Re-read from the view model on each access. Callers subscribe to learn when the game asks to
     * be closed.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = viewModel.onShowUnlockGameDialogObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are attached here and not in onViewCreated, so children restored with the
        // fragment manager are caught from their first start.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false so the fragment system, not the inflater, attaches the view.
        _binding = FragmentCalculationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, but the quick-start screen is applied only when the
        // container has no child yet, so a restored child is kept.
        viewModel.quickStartInfo.let { quickStartInfo ->
            levelId = quickStartInfo.levelId
            puzzleId = quickStartInfo.puzzleId

            // After a restore or view recreation the existing child is kept, and no puzzle is
            // reloaded.
            if (childFragmentManager.findFragmentById(R.id.game_container) != null) return@let

            val fragmentToOpen = when (quickStartInfo.mode) {
                CalculationQuickStartInfo.Mode.LEVEL_LIST -> {
                    LevelSelectorFragment.newInstance()
                }
                CalculationQuickStartInfo.Mode.FIRST_PUZZLE -> {
                    // The puzzle is loaded into the view model before PuzzleFragment is created.
                    // PuzzleFragment gets no arguments of its own.
                    viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                    PuzzleFragment.newInstance()
                }
                CalculationQuickStartInfo.Mode.DEMO -> {
                    // Demo mode always starts on the demo selector, labelled with the calculation
                    // game name.
                    DemoPuzzleSelectorFragment.newInstance(GameType.CALCULATION, getString(R.string.calculation_name))
                }
            }
            // commitNow makes the child present synchronously, so a later findFragmentById or back
            // press sees it at once.
            childFragmentManager.beginTransaction()
                .replace(R.id.game_container, fragmentToOpen)
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // Forwards start and stop so the view model can follow visibility.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches both hooks so no child event or back press reaches this fragment after
        // destruction.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * None of the open methods add to the back stack. Back navigation relies entirely on
     * onBackPressedCallback. Each call builds a fresh child, and commit() applies the change
     * asynchronously.
     */
    internal fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.game_container, DemoPuzzleSelectorFragment.newInstance(GameType.CALCULATION, getString(R.string.calculation_name)))
            .commit()

    }

    internal fun openLevelSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.game_container, LevelSelectorFragment.newInstance())
            .commit()
    }

    internal fun openPuzzleSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.game_container, PuzzleSelectorFragment.newInstance())
            .commit()
    }

    /**
     * PuzzleFragment is created without arguments, the same as in the FIRST_PUZZLE quick start.
     */
    internal fun openPuzzle() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(R.id.game_container, PuzzleFragment.newInstance())
            .commit()
    }

    /**
     * The factory takes no arguments; start-up configuration is read from viewModel.quickStartInfo
     * instead.
     */
    companion object {
        fun newInstance(): CalculationFragment {
            return CalculationFragment()
        }
    }
}
