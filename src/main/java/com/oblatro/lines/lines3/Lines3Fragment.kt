/*
 * Hosts one child screen at a time in level_container and swaps it among tutorial, level selector,
 * puzzle selector, puzzle and demo puzzle selector screens. Child events arrive through the
 * lifecycle callbacks, and view-model events arrive through the onStart subscriptions. Each event
 * becomes either a view-model call or one of the open* transactions. The fields levelId, puzzleId
 * and isDemoMode carry the state those handlers share. The calls run in order: onCreate registers
 * the callbacks and the back handler, onViewCreated picks the first child only on a fresh start,
 * and onStart and onStop add and clear the subscriptions.
 */
package com.oblatro.lines.lines3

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
import com.oblatro.lines.lines3.databinding.FragmentLines3LevelBinding
import com.oblatro.lines.lines3.levelselector.LevelSelectorFragment
import com.oblatro.lines.lines3.puzzle.PuzzleFragment
import com.oblatro.lines.lines3.puzzleselector.PuzzleSelectorFragment
import com.oblatro.lines.lines3.tutorial.TutorialFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class Lines3Fragment : Hilt_Lines3Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window the
     * binding getter throws IllegalStateException through checkNotNull.
     */
    private var _binding: FragmentLines3LevelBinding? = null

    private val binding: FragmentLines3LevelBinding
        get() = checkNotNull(_binding)

    private val viewModel: Lines3FragmentViewModel by viewModels()

    /**
     * Both ids are -1 until onViewCreated copies them from quickStartInfo.
     */
    var levelId: Long = -1
    var puzzleId: Long = -1
    /**
     * Stays false until demoModeObservable emits after onStart; it decides whether closing a
     * tutorial or puzzle leads to the demo selector or the normal screens.
     */
    var isDemoMode: Boolean = false

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = viewModel.onShowUnlockGameDialogObservable

    /**
     * There is one composite per child type, so stopping one child drops only that child's
     * subscriptions. The first composite holds this fragment's own view-model subscriptions.
     */
    private val fragmentStartedCompositeDisposable = CompositeDisposable()
    private val tutorialFragmentStartedCompositeDisposable = CompositeDisposable()
    private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
    private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()
    private val demoPuzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()

    // Subscribes to a child fragment's events while it is started and drops them when it stops
    private val fragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {

                // Each known child type binds its own streams; any other started fragment matches
                // no branch and gets no subscriptions.
                if (f is TutorialFragment) {

                    f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        when {
                            isDemoMode -> openDemoPuzzleSelector()
                            else -> viewModel.close()
                        }
                    }.also { tutorialFragmentStartedCompositeDisposable.add(it) }

                    // In demo mode completion goes to the view model with a null puzzle. Otherwise
                    // the next puzzle is loaded and PuzzleFragment is shown directly, with
                    // loadPuzzle called before the transaction is queued.
                    f.onTutorialCompleteObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            when {
                                isDemoMode -> viewModel.openPuzzle(null)
                                else -> {
                                    // The next puzzle is puzzleId + 1 within the same level, so
                                    // with puzzleId 4 puzzle 5 of levelId is loaded.
                                    viewModel.loadPuzzle(levelId, puzzleId + 1)
                                    openPuzzle()
                                }
                            }
                        }.also { tutorialFragmentStartedCompositeDisposable.add(it) }

                } else if (f is LevelSelectorFragment) {

                    f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        viewModel.close()
                    }.also { levelSelectorFragmentStartedCompositeDisposable.add(it) }

                    f.onOpenPuzzleSelectorObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            openPuzzleSelector()
                        }.also { levelSelectorFragmentStartedCompositeDisposable.add(it) }

                    f.onOpenPuzzleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        openPuzzle()
                    }.also { levelSelectorFragmentStartedCompositeDisposable.add(it) }

                } else if (f is PuzzleSelectorFragment) {

                    // Closing the puzzle selector requests a general interstitial under this
                    // placement tag and then opens the level list right away; navigation does not
                    // wait on the request.
                    f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        viewModel.requestInterstitial(
                            InterstitialRequest(
                                InterstitialRequest.Type.GENERAL,
                                "inter_close_sublevel_screen",
                            ),
                        )
                        openLevelSelector()
                    }.also { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }


                    f.onOpenPuzzleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        openPuzzle()
                    }.also { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                } else if (f is PuzzleFragment) {

                    // Closing a puzzle returns to the selector that matches the current mode.
                    f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        when {
                            isDemoMode -> openDemoPuzzleSelector()
                            else -> openPuzzleSelector()
                        }
                    }.also { puzzleFragmentStartedCompositeDisposable.add(it) }

                    f.onGoHomeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        viewModel.close()
                    }.also { puzzleFragmentStartedCompositeDisposable.add(it) }

                } else if (f is DemoPuzzleSelectorFragment) {
                    f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                        viewModel.close()
                    }.also { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                    // No transaction is made here, so the screen changes only if the view model
                    // emits on onOpenPuzzleObservable, which is handled by the subscription in
                    // onStart.
                    f.onOpenPuzzleSubjectObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.openPuzzle(it)
                        }.also { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }

                    f.onRequestShowUnlockGameDialogObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.requestShowUnlockGameDialog(it)
                        }.also { demoPuzzleSelectorFragmentStartedCompositeDisposable.add(it) }
                }

            }

            // clear rather than dispose keeps each composite usable, so the next start of the same
            // child type can add to it again.
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is TutorialFragment) {
                    tutorialFragmentStartedCompositeDisposable.clear()
                } else if (f is LevelSelectorFragment) {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true also reports fragments nested inside the children.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentLines3LevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids are copied every time the view is created, including after a restore, so the
        // handlers that use them always have values.
        viewModel.quickStartInfo.run {
            this@Lines3Fragment.levelId = levelId
            this@Lines3Fragment.puzzleId = puzzleId
            // After a restore the child fragment manager brings back the previous child, so no
            // first screen is chosen.
            if (savedInstanceState != null) return
            val fragment: Fragment

            when (mode) {
                Lines3QuickStartInfo.Mode.DEMO -> {
                    fragment = DemoPuzzleSelectorFragment.newInstance(
                        GameType.LINES_3,
                        getString(R.string.lines_3_name),
                    )
                }

                Lines3QuickStartInfo.Mode.TUTORIAL -> {
                    fragment = TutorialFragment.newInstance()
                }

                Lines3QuickStartInfo.Mode.FIRST_PUZZLE -> {
                    // FIRST_PUZZLE loads the puzzle from quickStartInfo before creating the puzzle
                    // screen.
                    viewModel.loadPuzzle(levelId, puzzleId)
                    fragment = PuzzleFragment.newInstance()
                }

                Lines3QuickStartInfo.Mode.LEVEL_LIST -> {
                    fragment = LevelSelectorFragment.newInstance()
                }
            }

            childFragmentManager.beginTransaction().run {
                replace(R.id.level_container, fragment)
                // commitNow applies the first screen at once instead of queuing it like the later
                // open* calls.
                commitNow()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // These view-model subscriptions are shared by all children and live while this
        // fragment is started.
        viewModel.onOpenPuzzleObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openPuzzle()
            }.also { fragmentStartedCompositeDisposable.add(it) }

        // Keeps isDemoMode in step with the view model while this fragment is started.
        viewModel.demoModeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            isDemoMode = it
        }.also { fragmentStartedCompositeDisposable.add(it) }

        viewModel.openTutorialObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openTutorial()
            }.also { fragmentStartedCompositeDisposable.add(it) }
        // Called after the subscriptions are in place, so anything the view model emits during
        // onStart already has a subscriber.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Clearing keeps the composite usable for the subscriptions added on the next onStart.
        fragmentStartedCompositeDisposable.clear()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later access through binding fails until the view is
        // created again.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the manager no longer calls back into this
        // fragment.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Back from a puzzle goes to the selector for the current mode, and back from the puzzle
     * selector goes to the level list without the interstitial the close button requests. Back
     * from any other child, or when the container is empty, closes the game.
     */
    private val onBackPressedCallback : OnBackPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Only the child currently in level_container decides the action.
                val baseFragment = childFragmentManager.findFragmentById(R.id.level_container)
                if (baseFragment is PuzzleFragment) {
                    if (isDemoMode) {
                        openDemoPuzzleSelector()
                    } else {
                        openPuzzleSelector()
                    }
                } else if (baseFragment is PuzzleSelectorFragment) {
                    openLevelSelector()
                } else {
                    viewModel.close()
                }
            }
        }

    /**
     * Like openLevelSelector, openPuzzleSelector and openPuzzle, it fades between screens and uses
     * commit, so the swap runs later on the main thread rather than during this call.
     */
    internal fun openDemoPuzzleSelector() {
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
            )
            replace(
                R.id.level_container,
                DemoPuzzleSelectorFragment.newInstance(
                    GameType.LINES_3,
                    getString(R.string.lines_3_name),
                ),
            )
            commit()
        }
    }

    internal fun openLevelSelector() {
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
            )
            replace(
                R.id.level_container,
                LevelSelectorFragment.newInstance(),
            )
            commit()
        }
    }

    internal fun openPuzzleSelector() {
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
            )
            replace(
                R.id.level_container,
                PuzzleSelectorFragment.newInstance(),
            )
            commit()
        }
    }

    internal fun openPuzzle() {
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
            )
            replace(
                R.id.level_container,
                PuzzleFragment.newInstance(),
            )
            commit()
        }
    }

    /**
     * Unlike the other open* functions, it uses no animation and commitNow, so the tutorial is in
     * place when the call returns.
     */
    internal fun openTutorial() {
        childFragmentManager.beginTransaction().run {
            replace(
                R.id.level_container,
                TutorialFragment.newInstance(),
            )
            commitNow()
        }
    }

    companion object {
        /**
         * Takes no arguments; the starting screen comes from the view model's quickStartInfo.
         */
        fun newInstance() = Lines3Fragment()
    }
}
