/*
 * Hosts three child screens (level selector, puzzle selector and puzzle) in one container and
 * routes their navigation events between them. A child-lifecycle callback subscribes to a child's
 * observables when it starts and clears those subscriptions when it stops, so only a started child
 * can trigger navigation. Close and go-home events from the children, and the back button outside
 * a puzzle, call the view model's close, whose stream the host reads through onCloseObservable.
 * The callback is registered in onCreate, before onViewCreated commits the first level selector,
 * so that selector's start is seen.
 */
package com.oblatro.lines.savedude

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.savedude.databinding.FragmentSaveDudeBinding
import com.oblatro.lines.savedude.levelselector.LevelSelectorFragment
import com.oblatro.lines.savedude.puzzle.PuzzleFragment
import com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SaveDudeFragment : Hilt_SaveDudeFragment() {

    companion object {
        fun newInstance() = SaveDudeFragment()
    }

    private var _binding: FragmentSaveDudeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    internal val viewModel: SaveDudeFragmentViewModel by viewModels()

    /**
     * There is one composite per child type, so stopping one child clears only its own
     * subscriptions; clear, unlike dispose, leaves each composite usable for the next start.
     */
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()


    /**
     * Registered with recursive set to true, so nested descendants also reach these callbacks; the
     * when blocks ignore any fragment that is not one of the three screens.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Each start adds new subscriptions, and the matching stop clears them, so a child
            // that restarts never holds duplicate handlers.
            when (f) {
                is LevelSelectorFragment -> {
                    levelSelectorFragmentStartedCompositeDisposable.add(
                        f.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                viewModel.close()
                            })
                    levelSelectorFragmentStartedCompositeDisposable.add(
                        f.onOpenPuzzleSelectorObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzleSelector()
                            })
                    levelSelectorFragmentStartedCompositeDisposable.add(
                        f.onOpenPuzzleObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzle()
                            })

                }
                is PuzzleSelectorFragment -> {
                    puzzleSelectorFragmentStartedCompositeDisposable.add(
                        f.getOnCloseObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Of the events handled here, only closing the puzzle selector
                                // requests an interstitial, and it does so before navigating back
                                // to the level selector.
                                viewModel.requestInterstitial(
                                    InterstitialRequest(
                                        InterstitialRequest.Type.GENERAL,
                                        "inter_close_sublevel_screen"
                                    )
                                )
                                openLevelSelector()
                            })
                    puzzleSelectorFragmentStartedCompositeDisposable.add(
                        f.getOnOpenPuzzleObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzle()
                            })
                }
                is PuzzleFragment -> {
                    puzzleFragmentStartedCompositeDisposable.add(
                        f.onCloseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                openPuzzleSelector()
                            })
                    puzzleFragmentStartedCompositeDisposable.add(
                        f.onGoHomeObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                viewModel.close()
                            })
                }
            }
        }

        // A replace in one of the open methods stops the outgoing child, which lands here and
        // drops that child's handlers.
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
            }
        }
    }

    /**
     * Starts enabled and is tied to this fragment's lifecycle by addCallback, so it only
     * intercepts back while this fragment is started.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Reads whichever child currently fills the container; a null result falls into
                // the else branch and closes.
                val fragment = childFragmentManager.findFragmentById(R.id.game_container)
                // Back from a puzzle returns to the puzzle selector; back from either selector
                // closes the whole screen.
                when (fragment) {
                    is PuzzleFragment -> openPuzzleSelector()
                    else -> viewModel.close()
                }
            }
        }

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Passing this as owner removes the callback automatically on destroy; onDestroy also
        // removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveDudeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view creation installs a new level selector, replacing any child restored in the
        // container; commitNow attaches it synchronously.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.game_container, LevelSelectorFragment.newInstance())
            commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The view model's start and stop follow this fragment's own start and stop.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops child events after destruction; this pairs with the registration in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * All three open methods use the same fade animations and an asynchronous commit, so the swap
     * runs after the current event handler returns.
     */
    internal fun openLevelSelector() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.game_container, LevelSelectorFragment.newInstance())
            commit()
        }
    }

    internal fun openPuzzleSelector() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.game_container, PuzzleSelectorFragment.newInstance())
            commit()
        }
    }

    internal fun openPuzzle() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.game_container, PuzzleFragment.newInstance())
            commit()
        }
    }

}
