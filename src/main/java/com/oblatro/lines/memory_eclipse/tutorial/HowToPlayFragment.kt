/*
 * Shows a tutorial for the current Memory Eclipse level as a bottom-sheet dialog, tinting its
 * panels with the level's colour scheme and drawing the puzzle engine's board. The view model is
 * set up once in onCreate. The first level value is read synchronously while the view is built,
 * and later level and board updates arrive through subscriptions held from onStart to onStop. The
 * "got it" click subscription lives from onResume to onPause and dismisses the sheet. Each
 * dismissal runs the listener passed to the constructor, and destroying the view tells the engine
 * to hide the tutorial.
 */
package com.oblatro.lines.memory_eclipse.tutorial

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.memory_eclipse.databinding.FragmentDialogMemoryEclipseHowToPlayBinding
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Bottom sheet that shows how to play the current level.
 */
@AndroidEntryPoint
class HowToPlayFragment(private val onDismissListener: () -> Unit = {}) : Hilt_HowToPlayFragment() {
  companion object {
    fun newInstance(onDismissListener: () -> Unit): HowToPlayFragment {
      return HowToPlayFragment(onDismissListener)
    }
  }

  private val viewModel: HowToPlayFragmentViewModel by viewModels()

  // Each disposable matches one lifecycle pair and is cleared rather than disposed, so it can take
  // new subscriptions on the next start or resume.
  private val startedCompositeDisposable = CompositeDisposable()
  private val resumedCompositeDisposable = CompositeDisposable()

  private var levelColorScheme: LevelColorScheme = LevelColorScheme.default

  private var _binding: FragmentDialogMemoryEclipseHowToPlayBinding? = null
  // Valid only between onCreateView and onDestroyView; reading it outside that window throws
  // because _binding is null.
  private val binding: FragmentDialogMemoryEclipseHowToPlayBinding get() = _binding!!

  // Runs the listener after the dialog's own dismissal handling, whether the sheet was closed by
  // the button or in some other way.
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissListener()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model guards init with a flag, so a second onCreate against the same view model
    // does not restart the engine again.
    viewModel.init()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentDialogMemoryEclipseHowToPlayBinding
    .inflate(inflater, container, false)
    .also { _binding = it }
    .apply {
      // Wait for the first layout pass
      root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // Removing the listener first makes the sizing below run only once, on the first layout
          // pass.
          root.viewTreeObserver.removeOnGlobalLayoutListener(this)

          // The Material bottom-sheet container is looked up by its library id; the !! throws if
          // the dialog has no such view.
          val bottomSheet = (this@HowToPlayFragment.dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(
              com.google.android.material.R.id.design_bottom_sheet
            )!!

          val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

          // Total size of screen
          val totalScreenHeightPixelSize = resources.displayMetrics.heightPixels

          // Space left for the puzzle after the info block, margins and the button
          val availableBoardViewHeight =
            totalScreenHeightPixelSize -
                infoConstraintLayout.height - 92f.dpToPx() -
                gotItColorPressPanelView.height


          // For example, a screen of 2000 px, an info block of 600 px, 92dp converting to 276 px
          // and a 150 px button leave 974 px. A 1100 px puzzle is shrunk to 974 px, while a 900 px
          // one is left as is.
          if (puzzleView.height > availableBoardViewHeight) {
            puzzleView.updateHeight(availableBoardViewHeight.toInt())
          }

          // Expanding the sheet shows the whole sheet at once after the height is adjusted.
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      })

      rootConstraintLayout.clipToOutline = true

      // blockingFirst holds the main thread until the coordinator emits. If no level is present,
      // the default colours stay until the onStart subscription delivers one.
      viewModel
        .currentLevelObservable
        .blockingFirst().orNull()
        ?.also { showLevel(it) }
    }
    .root

  override fun onStart() {
    super.onStart()

    startedCompositeDisposable.add(
      viewModel
        .currentLevelObservable
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.isPresent }
        .map { it.get() }
        .subscribe { level ->
          showLevel(level)
        }
    )

    startedCompositeDisposable.add(
      viewModel
        .boardObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding.puzzleView.board = it }
    )
  }

  override fun onResume() {
    super.onResume()

    viewModel.logScreenOpen()

    // Click subscriptions
    resumedCompositeDisposable.add(
      binding
        .gotItColorPressPanelView
        .clicks()
        .subscribe {
          // The sheet is dismissed before the tap is logged.
          dismiss()

          // Analytics
          viewModel.logGotItClicked()
        }
    )
  }

  override fun onPause() {
    super.onPause()
    resumedCompositeDisposable.clear()
  }

  override fun onStop() {
    super.onStop()
    startedCompositeDisposable.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the showHowToPlay call in showLevel, and runs every time the view is torn down.
    viewModel.hideHowToPlay()

    _binding = null
  }

  // Runs on each level emission, so the engine's showHowToPlay may be called several times while
  // the sheet is open.
  private fun showLevel(level: LevelDto) {
    binding.rootConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.bg1Color)
    binding.infoConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.mainColor)

    levelColorScheme = level.colorScheme

    binding.gotItColorPressPanelView.apply {
      mainColor = level.colorScheme.mainColor
      shadowColor = level.colorScheme.shadowColor
    }

    viewModel.showHowToPlay()
  }
}
