/*
 * Runs the drawing-calculation puzzle screen. While started, it binds the view model's streams to
 * views; while resumed, it passes user input to view-model calls; it also animates the tutorial,
 * feedback and level-complete overlays. Four CompositeDisposables match four lifetimes: started
 * bindings are cleared in onStop and resumed bindings in onPause, while the level-complete and
 * level-navigation sets are cleared each time their info is shown again and also on stop. Game
 * pause and resume are requested from dialogs, overlays and lifecycle callbacks, and dialogVisible
 * plus the fader's visibility decide when resuming is allowed. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.oblatro.lines.drawingcalculation.puzzle

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.UiThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.BannerVisibility.BANNER_GONE
import com.oblatro.lines.BannerVisibility.BANNER_VISIBLE
import com.oblatro.lines.BannerVisibility.LAYOUT_INVISIBLE
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.drawingcalculation.R
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.databinding.FragmentDrawingCalculationPuzzleBinding
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.utils.FeedbackAnimationUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Exposes the view model's close and go-home events through onCloseObservable and
 * onGoHomeObservable so the host can react to them; everything else stays inside the screen.
 */
@AndroidEntryPoint
class PuzzleFragment : Hilt_PuzzleFragment() {

  companion object {

    /**
     * Sets no arguments; the level and puzzle shown come entirely from the view model.
     */
    fun newInstance(): PuzzleFragment {
      return PuzzleFragment()
    }
  }

  private var _binding: FragmentDrawingCalculationPuzzleBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so callbacks that may outlive the
   * view must use _binding instead.
   */
  private val binding get() = _binding!!

  /**
   * True while any DialogFragment managed by the activity, including nested ones, is started;
   * while true, onResume and showLevelCompleteInfo do not resume the game.
   */
  private var dialogVisible = false
  private var isDemoMode = false
  /**
   * Makes logPlayScreenOpen fire once per stretch in which the level-complete overlay is hidden;
   * showing the overlay resets it, so the next level logs again.
   */
  private var logPlayScreenOpenCalled = false

  internal val viewModel: PuzzleFragmentViewModel by viewModels()

  /**
   * Registered with recursive set to true in onCreate, so dialogs shown from child fragment
   * managers also pause the game.
   */
  private val fragmentLifecycleCallbacks: FragmentLifecycleCallbacks =
    object : FragmentLifecycleCallbacks() {

      @UiThread
      override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
          dialogVisible = true
          viewModel.pauseGame()
        }
      }

      @UiThread
      override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
          dialogVisible = false
          // Uses _binding because a dialog can stop after this fragment's view is gone. The
          // tutorial overlay, the level-complete overlay and the feedback helper all use the
          // fader, so a visible fader means something still covers the board and the game stays
          // paused.
          val faderVisible = _binding?.faderView?.visibility == View.VISIBLE
          if (!faderVisible) viewModel.resumeGame()
        }
      }
    }

  /**
   * Enabled from the start, so back always goes through viewModel.close instead of the default
   * back handling.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
      viewModel.close()
    }
  }

  private val startedCompositeDisposable = CompositeDisposable()

  private val resumedCompositeDisposable = CompositeDisposable()

  private val levelCompleteCompositeDisposable = CompositeDisposable()

  private val levelNavigationCompositeDisposable = CompositeDisposable()

  /**
   * Replaced by the level's scheme in adjustForLevel or by the demo scheme; once demo mode is on,
   * adjustForLevel no longer overwrites it.
   */
  private var levelColorScheme = LevelDto.ColorScheme.getDefault()

  private var _feedbackAnimationUtil: FeedbackAnimationUtil? = null

  /**
   * Built on first use from the current binding and cached. onDestroyView clears it so that a new
   * view gets a helper bound to its own views.
   */
  private val feedbackAnimationUtil: FeedbackAnimationUtil
    get() = _feedbackAnimationUtil ?: FeedbackAnimationUtil(
      binding.feedbackImageView, binding.faderView, binding.feedbackRewardTextView
    ).also { _feedbackAnimationUtil = it }

  val onCloseObservable: Observable<Unit>
    get() = viewModel.onCloseObservable

  val onGoHomeObservable: Observable<Unit>
    get() = viewModel.onGoHomeObservable

  @UiThread
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registered once per fragment instance here and unregistered in onDestroy, so dialogs count
    // for this fragment's whole life, not just while its view exists.
    requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(
      fragmentLifecycleCallbacks, true
    )

    requireActivity().onBackPressedDispatcher
      .addCallback(this, onBackPressedCallback)

    // Runs before onCreateView, which reads currentLevelObservable with blockingFirst and
    // therefore waits for its first emission.
    viewModel.init()
  }

  @UiThread
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentDrawingCalculationPuzzleBinding.inflate(inflater, container, false)

    binding.backFrameLayout.clipToOutline = true
    binding.timeoutProgressConstraintLayout.clipToOutline = true
    binding.undoConstraintLayout.clipToOutline = true

    binding.adButton.showBadgeAsPrice(50)

    // Applies the current level synchronously so the first frame already has the title and colors;
    // blockingFirst blocks until a value arrives, and orNull skips the call when no level is
    // present.
    viewModel.currentLevelObservable.blockingFirst().orNull()?.let { adjustForLevel(it) }

    // Tells the ad library to place its banner in this layout's banner view, which adjustAdBanner
    // later shows or hides.
    Appodeal.setBannerViewId(binding.puzzleBannerView.id)

    return binding.root
  }

  @UiThread
  override fun onStart() {
    super.onStart()

    // Levels arrive wrapped in an Optional; empty values are dropped rather than clearing the
    // title or colors.
    startedCompositeDisposable.add(
      viewModel.currentLevelObservable.observeOn(AndroidSchedulers.mainThread())
        .filter { it.isPresent }
        .map { it.get() }
        .subscribe { adjustForLevel(it) }
    )

    startedCompositeDisposable.add(
      viewModel.demoModeObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          isDemoMode = it

          // Only switching demo mode on changes the visuals; a false value keeps the last scheme
          // until the next level emission.
          if (isDemoMode) {
            binding.titleTextView.setText(R.string.drawing_calculation_name)
            levelColorScheme = LevelDto.ColorScheme.getDemo()
            setupColorScheme()
          }
        }
    )

    startedCompositeDisposable.add(
      viewModel.levelProgressObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.levelProgressView.levelProgress = it }
    )

    startedCompositeDisposable.add(
      viewModel.navigationVisibleObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { setNavigationVisible(it) }
    )

    startedCompositeDisposable.add(
      viewModel.levelNavigationInfoObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { showLevelNavigationInfo(it) }
    )

    startedCompositeDisposable.add(
      viewModel.onLastPuzzleSolvedObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { viewModel.close() }
    )

    // The key selector passes an emission only when its visible flag differs from the previous
    // one. For example, visible values true, true, false reach showLevelCompleteInfo twice, so
    // changes in other fields with an unchanged flag are dropped.
    startedCompositeDisposable.add(
      viewModel.levelCompleteInfoObservable
        .distinctUntilChanged { levelCompleteInfo -> levelCompleteInfo.visible }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { showLevelCompleteInfo(it) }
    )

    startedCompositeDisposable.add(
      viewModel.problemObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.problemTextView.text = it }
    )

    startedCompositeDisposable.add(
      viewModel.timeoutProgressObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.timeoutProgressGuideline.setGuidelinePercent(it) }
    )

    startedCompositeDisposable.add(
      viewModel.recognizedTextObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.solutionTextView.text = it }
    )

    startedCompositeDisposable.add(
      viewModel.onShowTutorialOverlayObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { showTutorialOverlay() }
    )

    startedCompositeDisposable.add(
      viewModel.onPuzzleSuccessObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { showPuzzleSuccess(it) }
    )

    startedCompositeDisposable.add(
      viewModel.onPuzzleFailureObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { showPuzzleFailure() }
    )

    startedCompositeDisposable.add(
      viewModel.coinCountObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.coinBalanceTextView.text = it.toString() }
    )

    // This is the first place the feedback helper may be created, and it needs the binding, which
    // exists while started.
    startedCompositeDisposable.add(
      viewModel.onCoinsAddedObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { feedbackAnimationUtil.showCoinsReward(it) }
    )
  }

  @UiThread
  override fun onResume() {
    super.onResume()

    // Applies the current banner state at once; the subscription below then delivers later changes
    // through the main-thread scheduler.
    adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

    resumedCompositeDisposable.add(
      viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe { adjustAdBanner(it) }
    )

    resumedCompositeDisposable.add(
      binding.backFrameLayout.clicks()
        .subscribe { viewModel.close() }
    )

    resumedCompositeDisposable.add(
      binding.inkDrawingView.onTouchEventObservable.subscribe { motionEvent ->
        viewModel.onTouchEvent(motionEvent)

        // The ink drawing is cleared once a stroke ends; the view model has already received the
        // same event.
        if ((motionEvent.actionMasked == MotionEvent.ACTION_UP))
          binding.inkDrawingView.reset()
      }
    )

    resumedCompositeDisposable.add(
      binding.undoConstraintLayout.clicks()
        .subscribe { viewModel.undo() }
    )

    resumedCompositeDisposable.add(
      binding.checkConstraintLayout.clicks()
        .subscribe { viewModel.check() }
    )

    // The predicate accepts every touch, so while the fader is shown it consumes taps and keeps
    // them from reaching the views beneath. The empty subscribe only keeps the listener installed.
    resumedCompositeDisposable.add(
      binding.faderView.touches { true }
        .subscribe()
    )

    resumedCompositeDisposable.add(
      binding.adButton.clicks()
        .subscribe { viewModel.watchAdForCoinsReward() }
    )

    resumedCompositeDisposable.add(
      binding.tipButton.clicks()
        .subscribe { viewModel.showTip() }
    )

    feedbackAnimationUtil.hideFeedbackImage(300)

    viewModel.resume()

    // Reads the current level-complete state synchronously, so the game does not resume behind an
    // open dialog or a showing level-complete overlay.
    if (!dialogVisible && !viewModel.levelCompleteInfoObservable.blockingFirst().visible) {
      viewModel.resumeGame()
    }
  }

  @UiThread
  override fun onPause() {
    super.onPause()

    viewModel.pause()
    viewModel.pauseGame()

    // Uses the BANNER_GONE branch, which hides the banner but keeps its container visible.
    adjustAdBanner(BANNER_GONE)

    resumedCompositeDisposable.clear()
  }

  @UiThread
  override fun onStop() {
    super.onStop()

    // clear, unlike dispose, leaves each container reusable, so onStart can add new subscriptions
    // after a restart.
    startedCompositeDisposable.clear()
    levelCompleteCompositeDisposable.clear()
    levelNavigationCompositeDisposable.clear()

    // Cancelling stops pending withEndAction callbacks, since those run only when an animation
    // ends normally. That includes the tutorial's scheduled hide, so the overlay views are forced
    // GONE here instead.
    binding.faderView.animate().cancel()
    binding.faderView.visibility = View.GONE

    binding.feedbackImageView.animate().cancel()
    binding.feedbackImageView.visibility = View.GONE

    binding.feedbackRewardTextView.animate().cancel()
    binding.feedbackRewardTextView.visibility = View.GONE

    // These animations are only cancelled; their visibility and partial alpha stay as they were.
    binding.navigationConstraintLayout.animate().cancel()

    binding.levelCompleteStarsAnimationView.animate().cancel()

    binding.levelCompleteTextView.animate().cancel()

    binding.levelCompleteNavigationConstraintLayout.animate().cancel()

    binding.tutorialLine1TextView.animate().cancel()
    binding.tutorialLine1TextView.visibility = View.GONE

    binding.tutorialLine2TextView.animate().cancel()
    binding.tutorialLine2TextView.visibility = View.GONE

    binding.tutorialImageView.animate().cancel()
    binding.tutorialImageView.visibility = View.GONE
  }

  @UiThread
  override fun onDestroyView() {
    super.onDestroyView()

    // Drops the helper first because it holds views from the binding that is about to be released.
    _feedbackAnimationUtil = null
    _binding = null
  }

  @UiThread
  override fun onDestroy() {
    super.onDestroy()

    requireActivity().supportFragmentManager.unregisterFragmentLifecycleCallbacks(
      fragmentLifecycleCallbacks
    )

    onBackPressedCallback.remove()
  }

  /**
   * Demo mode takes priority: in demo mode, a level only updates the title and scheme when demo
   * mode is off.
   */
  private fun adjustForLevel(level: LevelDto) {
    if (!isDemoMode) {
      binding.titleTextView.text = level.name
      levelColorScheme = level.colorScheme
      setupColorScheme()
    }
  }

  private fun setupColorScheme() {
    binding.headerPanelView.mainColor = levelColorScheme.mainColor
    binding.headerPanelView.shadowColor = levelColorScheme.shadowColor

    binding.levelProgressView.mainColor = levelColorScheme.mainColor
    binding.levelProgressView.shadowColor = levelColorScheme.shadowColor

    binding.restartLevelColorPressPanelView.mainColor = levelColorScheme.mainColor
    binding.restartLevelColorPressPanelView.shadowColor = levelColorScheme.shadowColor

    binding.nextLevelColorPressPanelView.mainColor = levelColorScheme.mainColor
    binding.nextLevelColorPressPanelView.shadowColor = levelColorScheme.shadowColor

    // A single-color list tints every state of both views with the main color.
    val colorStateList = ColorStateList.valueOf(levelColorScheme.mainColor)

    binding.checkConstraintLayout.backgroundTintList = colorStateList
    binding.progressView.backgroundTintList = colorStateList
  }

  /**
   * Only alpha is animated; visibility is never changed here, so the layout keeps its space when
   * faded out.
   */
  private fun setNavigationVisible(visible: Boolean) {
    binding.navigationConstraintLayout
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(if (visible) 1f else 0f)
  }

  private fun showLevelNavigationInfo(info: LevelNavigationInfo) {
    // Drops the previous emission's button subscriptions so that each button keeps exactly one
    // click handler.
    levelNavigationCompositeDisposable.clear()

    binding.previousPuzzleButton.visibility = if (info.hasPrevPuzzle) View.VISIBLE else View.INVISIBLE
    binding.previousPuzzleButton.isEnabled = info.hasPrevPuzzle
    levelNavigationCompositeDisposable.add(
      binding.previousPuzzleButton.clicks()
        .subscribe { viewModel.openPreviousPuzzle() }
    )

    binding.nextPuzzleButton.visibility = if (info.hasNextPuzzle) View.VISIBLE else View.INVISIBLE
    binding.nextPuzzleButton.isEnabled = info.hasNextPuzzle
    // Passes -200 when the next puzzle is locked and 0 otherwise.
    binding.nextPuzzleButton.showBadgeAsPrice(if (info.nextPuzzleLocked) -200 else 0)
    levelNavigationCompositeDisposable.add(
      binding.nextPuzzleButton.clicks()
        .subscribe { viewModel.openNextPuzzle() }
    )

    if (info.infiniteTips) {
      binding.tipButton.showBadgeAsInfinity()
    } else {
      binding.tipButton.showBadgeAsPrice(-100)
    }
  }

  /**
   * Pauses the game and fades in the fader and the three tutorial views over 300 ms. The first
   * line's end action then starts the hide with a 4000 ms delay, so the overlay stays about 4.6 s
   * in total: 300 ms in, 4000 ms shown, 300 ms out.
   */
  private fun showTutorialOverlay() {
    viewModel.pauseGame()

    binding.tutorialLine1TextView.visibility = View.VISIBLE
    binding.tutorialLine1TextView.alpha = 0f
    binding.tutorialLine1TextView
      .animate()
      .cancel()
    binding.tutorialLine1TextView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(1f)
      .withEndAction {
        hideTutorialOverlay(4000)
      }

    binding.tutorialLine2TextView.visibility = View.VISIBLE
    binding.tutorialLine2TextView.alpha = 0f
    binding.tutorialLine2TextView
      .animate()
      .cancel()
    binding.tutorialLine2TextView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(1f)

    binding.tutorialImageView.visibility = View.VISIBLE
    binding.tutorialImageView.alpha = 0f
    binding.tutorialImageView
      .animate()
      .cancel()
    binding.tutorialImageView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(1f)

    binding.faderView.visibility = View.VISIBLE
    binding.faderView.alpha = 0f
    binding.faderView
      .animate()
      .cancel()
    binding.faderView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(1f)
  }

  /**
   * The game resumes only in the first line's end action, after its fade-out. If onStop cancels
   * that animation, this resume does not happen, and onResume decides instead.
   */
  private fun hideTutorialOverlay(delay: Long = 0) {
    binding.tutorialLine1TextView
      .animate()
      .setStartDelay(delay)
      .setDuration(300)
      .alpha(0f)
      .withEndAction {
        viewModel.resumeGame()

        binding.tutorialLine1TextView.visibility = View.GONE
      }

    binding.tutorialLine2TextView
      .animate()
      .setStartDelay(delay)
      .setDuration(300)
      .alpha(0f)
      .withEndAction {
        binding.tutorialLine2TextView.visibility = View.GONE
      }

    binding.tutorialImageView
      .animate()
      .setStartDelay(delay)
      .setDuration(300)
      .alpha(0f)
      .withEndAction {
        binding.tutorialImageView.visibility = View.GONE
      }

    binding.faderView
      .animate()
      .setStartDelay(delay)
      .setDuration(300)
      .alpha(0f)
      .withEndAction {
        binding.faderView.visibility = View.GONE
      }
  }

  private fun showPuzzleSuccess(reward: Int) {
    feedbackAnimationUtil.showPuzzleSuccess(reward)
  }

  private fun showPuzzleFailure() {
    feedbackAnimationUtil.showPuzzleFailure()
  }

  private fun showLevelCompleteInfo(info: LevelCompleteInfo) {
    // Resumes the game when the overlay is being hidden and no dialog is open.
    if (!dialogVisible && !info.visible) viewModel.resumeGame()

    levelCompleteCompositeDisposable.clear()

    // Both ids must be set. For example, nextLevelId set with nextPuzzleId null gives the "Home"
    // label, and clicking it calls goHome.
    val nextLevelPuzzleConfigured = info.nextLevelId != null && info.nextPuzzleId != null

    if (!info.visible) {
      if (!logPlayScreenOpenCalled) {
        logPlayScreenOpenCalled = true

        viewModel.logPlayScreenOpen()
      }
    } else {
      logPlayScreenOpenCalled = false
    }

    binding.nextLevelTextView.text = if (nextLevelPuzzleConfigured) "Next" else "Home"
    binding.nextLevelImageView.visibility = if (nextLevelPuzzleConfigured) View.VISIBLE else View.GONE

    if (info.visible) {
      // Checked in order: a configured next level shows that level's name, otherwise isLastPuzzle
      // picks "Final Puzzle", and anything else falls to "All Puzzles".
      binding.levelCompleteTextView.text = when {
        nextLevelPuzzleConfigured -> "${info.levelName}\nCompleted!"
        info.isLastPuzzle -> "Final Puzzle\nCompleted!"
        else -> "All Puzzles\nCompleted!"
      }
    }

    // Visibility is switched to VISIBLE before the fade-in and back to GONE only after the
    // fade-out, so the view stays drawn for the whole animation. The same pattern repeats for each
    // overlay view below.
    if (info.visible) {
      binding.faderView.visibility = View.VISIBLE
    }

    binding.faderView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(if (info.visible) 1f else 0f)
      .withEndAction {
        if (!info.visible)
          binding.faderView.visibility = View.GONE
      }

    if (info.visible) {
      binding.levelCompleteStarsAnimationView.visibility = View.VISIBLE
      binding.levelCompleteStarsAnimationView.playAnimation()
    }

    binding.levelCompleteStarsAnimationView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(if (info.visible) 1f else 0f)
      .withEndAction {
        if (!info.visible)
          binding.levelCompleteStarsAnimationView.visibility = View.GONE
      }

    if (info.visible) {
      binding.levelCompleteTextView.visibility = View.VISIBLE
    }

    binding.levelCompleteTextView
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(if (info.visible) 1f else 0f)
      .withEndAction {
        if (!info.visible)
          binding.levelCompleteTextView.visibility = View.GONE
      }

    if (info.visible) {
      binding.levelCompleteNavigationConstraintLayout.visibility = View.VISIBLE
    }

    binding.levelCompleteNavigationConstraintLayout
      .animate()
      .setStartDelay(0)
      .setDuration(300)
      .alpha(if (info.visible) 1f else 0f)
      .withEndAction {
        if (!info.visible)
          binding.levelCompleteNavigationConstraintLayout.visibility = View.GONE
      }

    // The handler reads this call's info object; the next call clears it, so a click always uses
    // the latest level-complete info.
    levelCompleteCompositeDisposable.add(
      binding.nextLevelColorPressPanelView.clicks()
        .subscribe {
          val nextLevelId = info.nextLevelId
          val nextLevelPuzzleId = info.nextPuzzleId

          if (nextLevelId != null && nextLevelPuzzleId != null)
            viewModel.openNextLevel(nextLevelId, nextLevelPuzzleId)
          else
            viewModel.goHome()
        }
    )

    levelCompleteCompositeDisposable.add(
      binding.restartLevelColorPressPanelView.clicks()
        .subscribe { viewModel.restartLevel() }
    )
  }

  /**
   * BANNER_VISIBLE shows the container and the banner view and asks the ad library to show the
   * banner. BANNER_GONE hides the banner but keeps its container VISIBLE. LAYOUT_INVISIBLE makes
   * both INVISIBLE, so they still take up layout space.
   */
  private fun adjustAdBanner(bannerVisibilityInfo: BannerVisibility) {
    when (bannerVisibilityInfo) {
      BANNER_VISIBLE -> {
        binding.bannerConstraintLayout.visibility = View.VISIBLE
        binding.puzzleBannerView.visibility = View.VISIBLE

        Appodeal.show(requireActivity(), 64, "banner_game_screen")
      }
      BANNER_GONE -> {
        Appodeal.hide(requireActivity(), 64)

        binding.bannerConstraintLayout.visibility = View.VISIBLE
        binding.puzzleBannerView.visibility = View.GONE
      }
      LAYOUT_INVISIBLE -> {
        Appodeal.hide(requireActivity(), 64)

        binding.bannerConstraintLayout.visibility = View.INVISIBLE
        binding.puzzleBannerView.visibility = View.INVISIBLE
      }
    }
  }
}
