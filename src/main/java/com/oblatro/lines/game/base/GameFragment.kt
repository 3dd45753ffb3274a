/*
 * Hosts one game's screens and switches a single container between a level selector, a puzzle
 * selector and a puzzle screen. The game type comes in through the arguments, initialises the view
 * model in onCreate and is passed to each child it creates. Lifecycle callbacks subscribe to a
 * child's events when it starts and clear them when it stops, so only the visible screen's events
 * drive navigation. Back presses go from puzzle to puzzle selector to level selector, then close
 * the game. The close, open-game and unlock-dialog streams are passed straight through from the
 * view model to the host.
 */
package com.oblatro.lines.game.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.base.databinding.FragmentGameBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameFragment : Hilt_GameFragment() {

  private var _binding: FragmentGameBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding: FragmentGameBinding get() = _binding!!
  private val viewModel: GameFragmentViewModel by viewModels()

  private val fragmentStartedCompositeDisposable = CompositeDisposable()
  /**
   * Each child type has its own container, so stopping one screen clears only that screen's
   * subscriptions and leaves the others alone.
   */
  private val levelSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
  private val puzzleSelectorFragmentStartedCompositeDisposable = CompositeDisposable()
  private val puzzleFragmentStartedCompositeDisposable = CompositeDisposable()

  // Subscribes to the events of whichever child screen is started and drops them when it stops.
  private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
      when (f) {
        is LevelSelectorFragment -> {
          // Each event is moved to the main thread before its handler runs, because the handlers
          // commit fragment transactions.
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
        }
        is PuzzleSelectorFragment -> {
          // The interstitial request goes to the view model before the transaction back to the
          // level selector is committed.
          f.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              viewModel.requestInterstitial(
                InterstitialRequest(InterstitialRequest.Type.GENERAL, "inter_close_sublevel_screen")
              )
              openLevelSelector()
            }
            .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }

          f.onOpenPuzzleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { openPuzzle() }
            .let { puzzleSelectorFragmentStartedCompositeDisposable.add(it) }
        }
        is PuzzleFragment -> {
          f.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { openPuzzleSelector() }
            .let { puzzleFragmentStartedCompositeDisposable.add(it) }

          // Going home from a puzzle closes the whole game and skips both selectors.
          f.onGoHomeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.close() }
            .let { puzzleFragmentStartedCompositeDisposable.add(it) }
        }
      }
    }

    // clear() disposes the subscriptions but keeps the container usable, so the next start of the
    // same screen type can add to it again.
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
   * The callback is enabled from the start and consumes back presses while this fragment is
   * started. The child transactions are never added to a back stack, so this callback does all
   * back navigation by hand.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // If no child is in the container yet, the result is null and falls to the else branch,
      // which closes the game.
      val currentFragment = childFragmentManager.findFragmentById(R.id.game_container)
      when (currentFragment) {
        is PuzzleFragment -> openPuzzleSelector()
        is PuzzleSelectorFragment -> openLevelSelector()
        else -> viewModel.close()
      }
    }
  }

  /**
   * The host subscribes to these. They read from the view model, which lives through view and
   * configuration recreation.
   */
  val onCloseObservable: Observable<GameType>
    get() = viewModel.onCloseObservable

  val onOpenGameObservable: Observable<OpenGameInfo>
    get() = viewModel.onOpenGameObservable

  val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
    get() = viewModel.onShowUnlockGameDialogObservable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast fails if the argument is missing, so instances must come from newInstance.
    val gameType = requireArguments().getSerializable(ARG_GAME_TYPE) as GameType
    viewModel.init(gameType)
    // With recursive set to true, nested fragments also raise callbacks, but only the three child
    // types match in the handlers.
    childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentGameBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A child restored by the fragment manager keeps the user's place, so quick start is skipped.
    if (childFragmentManager.findFragmentById(R.id.game_container) != null) return

    val quickStartInfo = viewModel.getQuickStartInfo()
    val fragment = when (quickStartInfo.mode) {
      GameQuickStartInfo.Mode.LEVEL_LIST -> LevelSelectorFragment.newInstance(viewModel.gameType)
      GameQuickStartInfo.Mode.FIRST_PUZZLE -> {
        // The puzzle is loaded into the view model before the PuzzleFragment is created, and that
        // fragment is given only the game type.
        viewModel.loadPuzzle(quickStartInfo.levelId, quickStartInfo.puzzleId)
        PuzzleFragment.newInstance(viewModel.gameType)
      }
    }

    // commitNow puts the first child in place at once, so later container lookups in the back
    // handler find it.
    childFragmentManager.beginTransaction()
      .replace(R.id.game_container, fragment)
      .commitNow()
  }

  override fun onStart() {
    super.onStart()
    viewModel.onStart()
  }

  override fun onStop() {
    super.onStop()
    fragmentStartedCompositeDisposable.clear()
    viewModel.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the binding reference is dropped here.
    _binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Undoes both registrations made in onCreate.
    childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    onBackPressedCallback.remove()
  }

  /**
   * Replacing the child stops the old one, so its subscriptions are cleared. commit() runs
   * asynchronously, unlike the commitNow used for the first child.
   */
  private fun openLevelSelector() {
    childFragmentManager.beginTransaction()
      .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
      .replace(R.id.game_container, LevelSelectorFragment.newInstance(viewModel.gameType))
      .commit()
  }

  private fun openPuzzleSelector() {
    childFragmentManager.beginTransaction()
      .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
      .replace(R.id.game_container, PuzzleSelectorFragment.newInstance(viewModel.gameType))
      .commit()
  }

  private fun openPuzzle() {
    childFragmentManager.beginTransaction()
      .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
      .replace(R.id.game_container, PuzzleFragment.newInstance(viewModel.gameType))
      .commit()
  }

  companion object {
    private const val ARG_GAME_TYPE = "game_type"

    fun newInstance(gameType: GameType): GameFragment {
      return GameFragment()
        .apply {
          arguments = bundleOf(ARG_GAME_TYPE to gameType)
        }
    }
  }
}
