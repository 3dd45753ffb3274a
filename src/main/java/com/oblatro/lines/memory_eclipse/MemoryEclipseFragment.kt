/*
 * Runs the memory eclipse game's screens inside one container by swapping child fragments: the
 * level selector, the puzzle selector, the puzzle and the demo puzzle selector. A fragment
 * lifecycle callback subscribes to a child's event streams when that child starts and clears them
 * when it stops. Each event either replaces the container's child or is passed to the view model.
 * A count of started children controls two extra subscriptions to the view model. On a fresh
 * creation, onViewCreated picks the first child from the view model's quick start info. The back
 * button follows the same routes as the children's close events.
 */
package com.oblatro.lines.memory_eclipse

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
import com.oblatro.lines.memory_eclipse.databinding.FragmentMemoryEclipseLevelBinding
import com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragment
import com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragment
import com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class MemoryEclipseFragment : Hilt_MemoryEclipseFragment() {
    companion object {
        fun newInstance(): MemoryEclipseFragment {
            return MemoryEclipseFragment()
        }
    }

    private var _binding: FragmentMemoryEclipseLevelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!

    internal val viewModel: MemoryEclipseFragmentViewModel by viewModels()

    /**
     * Stays -1 until onViewCreated copies the id from quickStartInfo, which also happens on
     * recreation.
     */
    private var levelId: Long = -1
    private var puzzleId: Long = -1

    /**
     * Emits after viewModel.close() runs; close is reached from the level selector, the puzzle's
     * go-home, the demo selector and a back press with no deeper screen.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = viewModel.onShowUnlockGameDialogObservable

    /**
     * There is one disposable set per child type, so stopping one child drops only its own
     * subscriptions. clear() disposes the contents but leaves the set usable for the next start.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    /**
     * Counts children whose start was seen and whose stop was not. The callback is registered
     * recursively, so nested fragments of any type also change this count.
     */
    private var startedChildCount = 0

    /**
     * Updated from viewModel.demoModeObservable. It decides whether closing a puzzle, or pressing
     * back on one, returns to the demo selector or to the normal puzzle selector.
     */
    internal var isDemoMode = false

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Each stream is observed on the main thread because its handlers run fragment
            // transactions and view model calls meant for the UI thread.
            if (f is LevelSelectorFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.close()
                    }
                    .let {
                        levelSelectorFragmentStartedCompositeDisposable.add(it)
                    }
                f.onOpenPuzzleSelectorObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzleSelector()
                    }
                    .let {
                        levelSelectorFragmentStartedCompositeDisposable.add(it)
                    }
                f.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }
                    .let {
                        levelSelectorFragmentStartedCompositeDisposable.add(it)
                    }
            } else if (f is PuzzleSelectorFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Closing the puzzle selector first asks for a general interstitial, then
                        // goes back to the level list.
                        viewModel.requestInterstitial(
                            InterstitialRequest(
                                InterstitialRequest.Type.GENERAL,
                                "inter_close_sublevel_screen"
                            )
                        )
                        openLevelSelector()
                    }
                    .let {
                        puzzleSelectorFragmentStartedCompositeDisposable.add(it)
                    }
                f.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }
                    .let {
                        puzzleSelectorFragmentStartedCompositeDisposable.add(it)
                    }
            } else if (f is PuzzleFragment) {
                // The puzzle's close event leads back to a selector, while go-home below closes
                // the whole game.
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (isDemoMode) {
                            openDemoPuzzleSelector()
                        } else {
                            openPuzzleSelector()
                        }
                    }
                    .let {
                        puzzleFragmentStartedCompositeDisposable.add(it)
                    }
                f.onGoHomeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.close()
                    }
                    .let {
                        puzzleFragmentStartedCompositeDisposable.add(it)
                    }
            } else if (f is DemoPuzzleSelectorFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.close()
                    }
                    .let {
                        demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it)
                    }
                // The chosen puzzle goes to the view model rather than straight to openPuzzle. The
                // screen switch happens later, when viewModel.onOpenPuzzleObservable emits to the
                // subscription made at the first start.
                f.onOpenPuzzleSubjectObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.openPuzzle(it)
                    }
                    .let {
                        demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it)
                    }

                // The unlock request is only passed to the view model; it reaches the host through
                // onShowUnlockGameDialogObservable.
                f.onRequestShowUnlockGameDialogObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.requestShowUnlockGameDialog(it)
                    }
                    .let {
                        demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it)
                    }
            }

            // These view-model subscriptions are made when the first child fragment starts,
            // whatever its type, and are dropped when the last started child stops (see the
            // clear() after the type checks in onFragmentStopped).
            startedChildCount++
            if (startedChildCount == 1) {
                viewModel.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openPuzzle()
                    }
                    .let {
                        fragmentStartedCompositeDisposable.add(it)
                    }

                viewModel.demoModeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        isDemoMode = it
                    }
                    .let {
                        fragmentStartedCompositeDisposable.add(it)
                    }
            }
        }

        // The type checks mirror onFragmentStarted, so only the subscriptions of the stopping
        // child's type are dropped.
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
            startedChildCount--
            if (startedChildCount <= 0) {
                startedChildCount = 0
                fragmentStartedCompositeDisposable.clear()
            }
        }
    }

    /**
     * Created enabled, so this fragment handles back presses while its lifecycle is at least
     * started. Example: from a puzzle, back goes to a selector; from the puzzle selector, back
     * goes to the level list; from anything else, back closes the game.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Decides from the child currently in the container, not from any kept navigation
            // history.
            val f = childFragmentManager.findFragmentById(R.id.level_container)
            if (f is PuzzleFragment) {
                if (isDemoMode) {
                    openDemoPuzzleSelector()
                } else {
                    openPuzzleSelector()
                }
            } else if (f is PuzzleSelectorFragment) {
                openLevelSelector()
            } else {
                viewModel.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before onViewCreated adds the first child, so that child's start
        // is seen. Passing true also reports fragments nested below the children.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Tied to this fragment as lifecycle owner; onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMemoryEclipseLevelBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.quickStartInfo.let { info ->
            levelId = info.levelId
            puzzleId = info.puzzleId
            // On recreation the fragment manager restores the existing child, so adding a new one
            // here would replace it. The ids above are still copied first.
            if (savedInstanceState != null) return@let

            val f = when (info.mode) {
                MemoryEclipseQuickStartInfo.Mode.DEMO -> {
                    DemoPuzzleSelectorFragment.newInstance(
                        GameType.MEMORY_ECLIPSE,
                        getString(R.string.memory_eclipse_name)
                    )
                }
                MemoryEclipseQuickStartInfo.Mode.LEVEL_LIST -> {
                    LevelSelectorFragment.newInstance()
                }
                MemoryEclipseQuickStartInfo.Mode.FIRST_PUZZLE -> {
                    // The puzzle load is requested from the view model before the PuzzleFragment
                    // is created and added.
                    viewModel.loadPuzzle(info.levelId, info.puzzleId)
                    PuzzleFragment.newInstance()
                }
            }

            childFragmentManager.beginTransaction().apply {
                replace(R.id.level_container, f)
                // commitNow puts the first child in place synchronously while the view is being
                // set up. The open* methods use an async commit with fade animations instead.
                commitNow()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view model follows this fragment's start and stop.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the binding getter is not used on a destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Each open* method replaces the container's child with a new instance and commits
     * asynchronously. The stop and start callbacks then move the event subscriptions from the old
     * child to the new one.
     */
    private fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(
                R.id.level_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.MEMORY_ECLIPSE,
                    getString(R.string.memory_eclipse_name)
                )
            )
            commit()
        }
    }

    private fun openLevelSelector() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, LevelSelectorFragment.newInstance())
            commit()
        }
    }

    private fun openPuzzleSelector() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, PuzzleSelectorFragment.newInstance())
            commit()
        }
    }

    /**
     * No ids are passed to the new PuzzleFragment here.
     */
    private fun openPuzzle() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, PuzzleFragment.newInstance())
            commit()
        }
    }
}
