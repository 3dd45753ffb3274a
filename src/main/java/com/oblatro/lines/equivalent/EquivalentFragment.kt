/*
 * Hosts the game's screens as a single child fragment in game_container and swaps between the
 * level selector, the puzzle selector, the puzzle screen and the demo puzzle selector. The first
 * child is chosen from the view model's quick-start info, and later moves come from child events,
 * view model events or the back button. A recursive lifecycle listener subscribes to each child's
 * streams when it starts and clears them when it stops. It also keeps a count of started
 * fragments, so view model streams are observed only while at least one is started. Closing and
 * unlock-dialog requests are passed up to the parent through the view model's observables.
 */
package com.oblatro.lines.equivalent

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
import com.oblatro.lines.equivalent.databinding.FragmentEquivalentBinding
import com.oblatro.lines.equivalent.levelselector.LevelSelectorFragment
import com.oblatro.lines.equivalent.puzzle.PuzzleFragment
import com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class EquivalentFragment : Hilt_EquivalentFragment() {
    companion object {
        fun newInstance(): EquivalentFragment {
            return EquivalentFragment()
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so binding throws if read outside that
     * window.
     */
    private var _binding: FragmentEquivalentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: EquivalentFragmentViewModel by viewModels()

    private var levelId: Long = -1L
    private var puzzleId: Long = -1L

    /**
     * Holds the view model subscriptions, which are shared by all children rather than tied to
     * one; startedFragmentCount decides when they are added and cleared.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    private var startedFragmentCount = 0

    /**
     * Each child type gets its own composite, so stopping one child clears only that child's
     * subscriptions; clear() leaves the composite reusable for the next start.
     */
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()

    /**
     * Mirrors viewModel.demoModeObservable and picks which selector a puzzle returns to; it stays
     * false until that stream emits while a child is started.
     */
    private var isDemoMode: Boolean = false

    /**
     * Exposed for the host to react to; both streams come straight from the view model, which this
     * fragment feeds via close() and requestShowUnlockGameDialog().
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = viewModel.onShowUnlockGameDialogObservable

    /**
     * Enabled for the whole fragment lifetime, so it takes over every back press while attached.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val curFragment = childFragmentManager.findFragmentById(R.id.game_container)
            // Back steps up one screen: a puzzle goes to its selector and a puzzle selector goes
            // to the level list. Any other child, or an empty container, closes the game.
            when (curFragment) {
                is PuzzleFragment -> {
                    if (isDemoMode) {
                        openDemoPuzzleSelector()
                    } else {
                        openPuzzleSelector()
                    }
                }
                is PuzzleSelectorFragment -> openLevelSelector()
                else -> viewModel.close()
            }
        }
    }

    /**
     * Registered as recursive in onCreate, so these callbacks also fire for fragments nested
     * inside the children, and those count toward startedFragmentCount.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is LevelSelectorFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.close() }
                    .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }

                f.onOpenPuzzleSelectorObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { openPuzzleSelector() }
                    .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }

                f.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { openPuzzle() }
                    .let { levelSelectorFragmentStartedCompositeDisposable.add(it) }
            } else if (f is PuzzleSelectorFragment) {
                // Closing the puzzle selector requests a general interstitial and then returns to
                // the level list, in that order.
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.requestInterstitial(
                            InterstitialRequest(
                                InterstitialRequest.Type.GENERAL,
                                "inter_close_sublevel_screen"
                            )
                        )
                        openLevelSelector()
                    }
                    .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                f.onOpenPuzzleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { openPuzzle() }
                    .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }
            } else if (f is PuzzleFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (isDemoMode) {
                            openDemoPuzzleSelector()
                        } else {
                            openPuzzleSelector()
                        }
                    }
                    .let { puzzleFragmentStartedCompositeDisposable.add(it) }

                f.onGoHomeObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.close() }
                    .let { puzzleFragmentStartedCompositeDisposable.add(it) }
            } else if (f is DemoPuzzleSelectorFragment) {
                f.onCloseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.close() }
                    .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                // The demo selector hands the chosen puzzle to the view model instead of swapping
                // fragments here; the swap happens only when viewModel.onOpenPuzzleObservable
                // emits.
                f.onOpenPuzzleSubjectObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.openPuzzle(it) }
                    .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                f.onRequestShowUnlockGameDialogObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.requestShowUnlockGameDialog(it) }
                    .let { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }
            }

            // Subscribed when the first child starts and dropped when the last started child
            // stops. The view model streams are only observed while some child is started.
            if (startedFragmentCount++ > 0) return
            viewModel.onOpenPuzzleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openPuzzle() }
                .let { fragmentStartedCompositeDisposable.add(it) }

            viewModel.demoModeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isDemoMode = it }
                .let { fragmentStartedCompositeDisposable.add(it) }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is LevelSelectorFragment) levelSelectorFragmentStartedCompositeDisposable.clear()
            else if (f is PuzzleSelectorFragment) puzzleSelectorFragmentStartedCompositeDisposable.clear()
            else if (f is PuzzleFragment) puzzleFragmentStartedCompositeDisposable.clear()
            else if (f is DemoPuzzleSelectorFragment) demoPuzzleSelectorFragmentStartedCompositeDisposable.clear()
            // Runs for every stopped fragment, including types not matched above, so it balances
            // the unconditional increment in onFragmentStarted.
            if (--startedFragmentCount == 0) fragmentStartedCompositeDisposable.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so children restored by the
        // FragmentManager are already observed when they start.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true
        )
        // Tied to this fragment's lifecycle, so the dispatcher calls the callback only while this
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEquivalentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val quickStartInfo = viewModel.quickStartInfo
        levelId = quickStartInfo.levelId
        puzzleId = quickStartInfo.puzzleId

        // After recreation the FragmentManager restores the previous child, so the quick-start
        // screen is only placed into an empty container.
        if (childFragmentManager.findFragmentById(R.id.game_container) != null) return

        val quickStartFragment = when (quickStartInfo.mode) {
            EquivalentQuickStartInfo.Mode.DEMO -> DemoPuzzleSelectorFragment.newInstance(
                GameType.EQUIVALENT,
                getString(R.string.equivalent_name)
            )
            // The puzzle is loaded into the view model before PuzzleFragment is created.
            EquivalentQuickStartInfo.Mode.FIRST_PUZZLE -> {
                viewModel.loadPuzzle(
                    quickStartInfo.levelId,
                    quickStartInfo.puzzleId
                )
                PuzzleFragment.newInstance()
            }
            EquivalentQuickStartInfo.Mode.LEVEL_LIST -> LevelSelectorFragment.newInstance()
        }

        childFragmentManager.beginTransaction().also {
            it.replace(R.id.game_container, quickStartFragment)
            // commitNow applies the first screen synchronously, so it is in place before
            // onViewCreated returns.
            it.commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // Passes the start and stop events on to the view model so it can follow this fragment's
        // visibility.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registrations from onCreate; the callback is removed explicitly even though
        // the lifecycle-bound dispatcher would also drop it when this fragment is destroyed.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Each open method replaces whatever is in game_container with a new instance and a fade, so
     * there is no back stack. Back navigation is handled by onBackPressedCallback instead.
     * commit() is asynchronous, so the new child starts later and its streams are subscribed
     * through the lifecycle callbacks at that point.
     */
    private fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            transaction.replace(
                R.id.game_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.EQUIVALENT,
                    getString(R.string.equivalent_name)
                )
            )
            transaction.commit()
        }
    }

    private fun openLevelSelector() {
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            transaction.replace(R.id.game_container, LevelSelectorFragment.newInstance())
            transaction.commit()
        }
    }

    private fun openPuzzleSelector() {
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            transaction.replace(R.id.game_container, PuzzleSelectorFragment.newInstance())
            transaction.commit()
        }
    }

    /**
     * Called from the level selector, the puzzle selector and the view model's open-puzzle stream;
     * PuzzleFragment.newInstance() takes no arguments.
     */
    private fun openPuzzle() {
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            transaction.replace(R.id.game_container, PuzzleFragment.newInstance())
            transaction.commit()
        }
    }
}
