/*
 * Shows one game screen at a time in the game_container view, switching between a level selector
 * and a puzzle, and can open a premium-level unlock dialog above it. Child fragments are wired
 * through lifecycle callbacks on the child fragment manager: when a child starts, its event
 * streams are subscribed into a per-fragment CompositeDisposable, which is cleared when the child
 * stops and disposed when it is destroyed. Close, open-game and unlock-dialog requests come from
 * the view model for the hosting screen to observe. The view model must be initialised in onCreate
 * before onViewCreated reads its quick start info to choose the first screen.
 */
package com.oblatro.lines.gamecontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.gamecontainer.databinding.FragmentGameBinding
import com.oblatro.lines.utils.ShowUnlockGameDialogRequest
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameContainerFragment : Hilt_GameContainerFragment() {
    companion object {
        private const val ARG_GAME_TYPE = "game_type"
        private const val TAG_DIALOG_PREMIUM_LEVEL_UNLOCK = "premium_level_unlock"
        /**
         * The game type goes into the arguments bundle, so it is still there when the fragment is
         * recreated; onCreate reads it back.
         */
        fun newInstance(gameType: String) : GameContainerFragment {
            return GameContainerFragment().apply {
                arguments = bundleOf(ARG_GAME_TYPE to gameType)
            }
        }
    }

    private val viewModel: GameContainerFragmentViewModel by viewModels()
    private var binding: FragmentGameBinding? = null

    // Subscriptions to child fragments, kept while each child is started
    private val fragmentStartedCompositeDisposableByFragmentMap: MutableMap<Fragment, CompositeDisposable> = mutableMapOf()

    /**
     * Each getter returns the view model's stream, so callers subscribe to the view model rather
     * than to this fragment.
     */
    val onCloseObservable: Observable<String> get() = viewModel.onCloseObservable
    val onOpenGameObservable: Observable<OpenGameInfo> get() = viewModel.onOpenGameObservable
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = viewModel.onShowUnlockGameDialogObservable
    private val fragmentLifecycleCallbacks = object: FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // The same container is reused when a child starts again after a stop; a cleared
            // CompositeDisposable still accepts new subscriptions.
            val disposable = fragmentStartedCompositeDisposableByFragmentMap.getOrPut(f, ::CompositeDisposable)
            if (f is LevelSelectorFragment) {
                // From the level selector, close ends the game, open-puzzle swaps in a new puzzle
                // screen, and an unlock request shows the dialog.
                disposable.add(f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    viewModel.close()
                })
                disposable.add(f.onOpenPuzzleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    openPuzzle()
                })
                disposable.add(f.onOpenPremiumLevelUnlockDialogObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    openPremiumLevelUnlockDialog(it)
                })
            } else if (f is PuzzleFragment) {
                // From a puzzle, close goes back to the level list, while go-home closes the whole
                // game.
                disposable.add(f.onCloseObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    openLevelSelector()
                })
                disposable.add(f.onGoHomeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    viewModel.close()
                })
            } else if (f is PremiumLevelUnlockDialogFragment) {
                disposable.add(f.onOpenLevelListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The screen is replaced only when the container holds some other kind of
                    // fragment; if it already shows the level list, or holds nothing, the event
                    // does nothing.
                    val currentFragment = childFragmentManager.findFragmentById(R.id.game_container)
                    if (currentFragment != null && currentFragment !is LevelSelectorFragment) {
                        openLevelSelector()
                    }
                })
                disposable.add(f.onOpenPuzzleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    val currentFragment = childFragmentManager.findFragmentById(R.id.game_container)
                    if (currentFragment != null && currentFragment !is PuzzleFragment) {
                        openPuzzle()
                    }
                })
            }
        }
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            // This uses clear rather than dispose because the same fragment may start again and
            // get this container back from getOrPut.
            fragmentStartedCompositeDisposableByFragmentMap[f]?.clear()
        }
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Removing the entry stops the map from holding destroyed fragments; dispose is final,
            // since this fragment will not start again.
            fragmentStartedCompositeDisposableByFragmentMap.remove(f)?.dispose()
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back on a puzzle returns to the level list; on any other screen, or with an empty
            // container, the game is closed.
            val currentFragment = childFragmentManager.findFragmentById(R.id.game_container)
            if (currentFragment is PuzzleFragment) {
                openLevelSelector()
            } else {
                viewModel.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string, which is what init then receives.
        val gameType = requireArguments().getString(ARG_GAME_TYPE, "")
        viewModel.init(gameType)
        // Registered before any child is added, so the first child's start is seen; true extends
        // the callbacks to nested child fragments as well.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child screen is kept as it was.
        if (savedInstanceState != null) return
        val quickStartInfo = viewModel.quickStartInfo
        val fragment = when (quickStartInfo.mode) {
            GameQuickStartInfo.Mode.LEVEL_LIST -> {
                LevelSelectorFragment.newInstance(viewModel.gameType)
            }
            GameQuickStartInfo.Mode.FIRST_PUZZLE -> {
                // The puzzle is loaded through the view model before the puzzle screen is created.
                viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
                PuzzleFragment.newInstance(viewModel.gameType)
            }
        }
        // commitNow puts the first screen in place immediately and without animation, whereas
        // later switches use an asynchronous commit with a fade.
        childFragmentManager.beginTransaction()
            .replace(R.id.game_container, fragment)
            .commitNow()
    }

    /**
     * Holds view-model-driven subscriptions that live only while this fragment is started.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        startedCompositeDisposable.add(viewModel.onOpenPremiumLevelUnlockDialogObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            openPremiumLevelUnlockDialog(it)
        })
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
        // Cleared rather than disposed, so the next onStart can add its subscription again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Always builds a new level selector to replace whatever is in the container; because commit
     * is asynchronous, findFragmentById keeps returning the old screen until the transaction runs.
     */
    private fun openLevelSelector() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.game_container, LevelSelectorFragment.newInstance(viewModel.gameType))
            .commit()
    }

    private fun openPuzzle() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.game_container, PuzzleFragment.newInstance(viewModel.gameType))
            .commit()
    }

    private fun openPremiumLevelUnlockDialog(premiumLevelUnlockDialogRequest: PremiumLevelUnlockDialogRequest) {
        // Shown on the child fragment manager, so its start is caught by
        // fragmentLifecycleCallbacks, which subscribe to its level-list and puzzle events.
        PremiumLevelUnlockDialogFragment
            .newInstance(viewModel.gameType, premiumLevelUnlockDialogRequest.levelId, premiumLevelUnlockDialogRequest.puzzleId)
            .show(childFragmentManager, TAG_DIALOG_PREMIUM_LEVEL_UNLOCK)
    }
}
