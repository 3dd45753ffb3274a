/*
 * Hosts the classic lines game as a container that shows one child screen at a time (tutorial,
 * level selector, puzzle selector or puzzle) in level_container. When the view is created, it
 * picks the first child from the view model's quick-start info and loads the puzzle first if that
 * child is a puzzle screen. Lifecycle callbacks on the child fragment manager subscribe to a
 * child's event streams while it is started and clear them when it stops. Those events turn into
 * screen swaps, view model calls or purchase events. Back presses go from puzzle to puzzle
 * selector to level selector, and from any other screen they ask the view model to close.
 */
package com.oblatro.lines.classic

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
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.classic.databinding.FragmentClassicLinesBinding
import com.oblatro.lines.classic.levelselector.LevelSelectorFragment
import com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragment
import com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragment
import com.oblatro.lines.classic.tutorial.TutorialFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Hilt generates the Hilt_ClassicLinesFragment base class from this annotation, and that base
 * performs the injection behind the viewModels delegate.
 */
@AndroidEntryPoint
class ClassicLinesFragment : Hilt_ClassicLinesFragment() {
    companion object {
        fun newInstance(): ClassicLinesFragment {
            return ClassicLinesFragment()
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentClassicLinesBinding? = null
    internal val viewModel: ClassicLinesFragmentViewModel by viewModels()
    /**
     * Both ids stay -1 until onViewCreated copies them from the quick-start info. The
     * tutorial-complete handler reuses them to load the puzzle.
     */
    var levelId = -1L
    var puzzleId = -1L

    /**
     * There is one composite per child type, so stopping one child clears only its own
     * subscriptions. clear() rather than dispose() leaves each composite usable for that child's
     * next start.
     */
    private val tutorialFragmentStartedCompositeDisposable = CompositeDisposable()
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()

    /**
     * Emits when the level selector asks to open a purchase. As a PublishSubject it delivers only
     * to observers already subscribed, and toSerialized keeps concurrent onNext calls from
     * overlapping.
     */
    internal val onOpenPurchaseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val binding get() = _binding!!
    /**
     * Delegates to the view model, so every viewModel.close() call in this class surfaces here for
     * the host.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With recursive set to true, the callbacks also fire for fragments nested inside the
        // children. Only the four types matched in the when blocks get subscriptions.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while this fragment is started. It is also removed explicitly in onDestroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClassicLinesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val quickStartInfo = viewModel.quickStartInfo
        levelId = quickStartInfo.levelId
        puzzleId = quickStartInfo.puzzleId
        // FIRST_PUZZLE and PUZZLE take the same path here: both load the stored level and puzzle,
        // then show the puzzle screen. TUTORIAL and LEVEL_LIST load nothing up front.
        val fragment = when (quickStartInfo.mode) {
            ClassicLinesQuickStartInfo.Mode.FIRST_PUZZLE -> {
                viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                ClassicLinesPuzzleFragment.newInstance()
            }
            ClassicLinesQuickStartInfo.Mode.TUTORIAL -> TutorialFragment.newInstance()
            ClassicLinesQuickStartInfo.Mode.LEVEL_LIST -> LevelSelectorFragment.newInstance()
            ClassicLinesQuickStartInfo.Mode.PUZZLE -> {
                viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                ClassicLinesPuzzleFragment.newInstance()
            }
        }
        // commitNow runs the replace synchronously, so the first child is in the container before
        // onViewCreated returns instead of on a later frame.
        childFragmentManager.commitNow {
            replace(R.id.level_container, fragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Forwards the host's start and stop to the view model, so it tracks visibility of the
        // whole game rather than of individual children.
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
        // Mirrors the registration in onCreate. Without it, the manager would keep calling into
        // this destroyed instance.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Each open* helper does an asynchronous replace with a fade. The replaced child stops, which
     * clears its subscriptions through onFragmentStopped.
     */
    internal fun openLevelSelector() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, LevelSelectorFragment.newInstance())
        }
    }

    internal fun openPuzzleSelector() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, ClassicLinesPuzzleSelectorFragment.newInstance())
        }
    }

    internal fun openPuzzle() {
        childFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.level_container, ClassicLinesPuzzleFragment.newInstance())
        }
    }

    // Subscribes to a child screen's events while it is started and drops them when it stops.
    private val fragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            // Every subscription observes on the main thread because the handlers run fragment
            // transactions and view model calls that belong on the UI thread.
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is TutorialFragment -> {
                        tutorialFragmentStartedCompositeDisposable.addAll(
                            f.onCloseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    viewModel.close()
                                },
                            f.onTutorialCompleteObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Loads the ids captured in onViewCreated before swapping in
                                    // the puzzle screen, so the puzzle fragment starts with its
                                    // data requested.
                                    viewModel.loadPuzzle(levelId, puzzleId)
                                    openPuzzle()
                                }
                        )
                    }
                    is LevelSelectorFragment -> {
                        levelSelectorFragmentStartedCompositeDisposable.addAll(
                            f.onCloseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    viewModel.close()
                                },
                            f.onOpenPuzzleSelectorObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    openPuzzleSelector()
                                },
                            f.onOpenPuzzleObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    openPuzzle()
                                },
                            f.onOpenPurchaseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Re-emits the event on this fragment's own subject, so
                                    // observers of onOpenPurchaseSubject need no reference to the
                                    // level selector.
                                    onOpenPurchaseSubject.onNext(Unit)
                                }
                        )
                    }
                    is ClassicLinesPuzzleSelectorFragment -> {
                        puzzleSelectorFragmentStartedCompositeDisposable.addAll(
                            f.onCloseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Requests a general interstitial tagged with this placement
                                    // string before returning to the level selector. No other
                                    // handler here requests one.
                                    viewModel.requestInterstitial(InterstitialRequest(InterstitialRequest.Type.GENERAL, "inter_close_sublevel_screen"))
                                    openLevelSelector()
                                },
                            f.onOpenPuzzleObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    openPuzzle()
                                }
                        )
                    }
                    is ClassicLinesPuzzleFragment -> {
                        puzzleFragmentStartedCompositeDisposable.addAll(
                            f.onCloseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Closing a puzzle steps back to the puzzle selector, while
                                    // going home closes the whole game through the view model.
                                    openPuzzleSelector()
                                },
                            f.onGoHomeObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    viewModel.close()
                                },
                        )
                    }
                }
            }

            // Each clear disposes the subscriptions made in onFragmentStarted and empties the
            // composite, so a restarted child gets exactly one fresh set.
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is TutorialFragment -> tutorialFragmentStartedCompositeDisposable.clear()
                    is LevelSelectorFragment -> levelSelectorFragmentStartedCompositeDisposable.clear()
                    is ClassicLinesPuzzleSelectorFragment -> puzzleSelectorFragmentStartedCompositeDisposable.clear()
                    is ClassicLinesPuzzleFragment -> puzzleFragmentStartedCompositeDisposable.clear()
                }
            }
        }

    /**
     * Constructed enabled and never disabled, so while this fragment is started every back press
     * is handled here and none falls through to the activity's default.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            // findFragmentById returns null when the container is empty. Null falls into the else
            // branch and closes the game, as do the tutorial and level selector.
            childFragmentManager.findFragmentById(R.id.level_container).apply {
                when (this) {
                    is ClassicLinesPuzzleFragment -> openPuzzleSelector()
                    is ClassicLinesPuzzleSelectorFragment -> openLevelSelector()
                    else -> viewModel.close()
                }
            }
        }
    }
}
