/*
 * Shows a tutorial puzzle in a bottom-sheet dialog, tinted with the current level's colour scheme.
 * onCreateView inflates the views, and the first layout pass shrinks the puzzle to fit and expands
 * the sheet. Level and board streams from the view model are bound from onStart to onStop, and the
 * dismiss button from onResume to onPause. The view model is initialised in onCreate, told to show
 * the tutorial whenever a level is applied and to hide it when the view is destroyed; dismissal
 * then runs the caller's listener.
 */
package com.oblatro.lines.calculation.tutorial

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.calculation.databinding.FragmentCalculationHowToPlayDialogBinding
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.calculation.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class HowToPlayFragment(
    private val onDismissListener: (() -> Unit) = {}
) : Hilt_HowToPlayFragment() {

    companion object {

        fun newInstance(onDismissListener: (() -> Unit)) = HowToPlayFragment(onDismissListener)
    }

    private var _binding: FragmentCalculationHowToPlayDialogBinding? = null
    // Valid only from onCreateView until onDestroyView sets _binding to null; reading it outside
    // that window throws.
    private val binding: FragmentCalculationHowToPlayDialogBinding get() = _binding!!
    private val viewModel by viewModels<HowToPlayFragmentViewModel>()
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    private var levelColorScheme = LevelColorScheme.getDefault()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the default dismissal handling, whether the dialog was closed by the Got it
        // button or otherwise.
        onDismissListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculationHowToPlayDialogBinding.inflate(inflater, container, false)
        // Sizes are known only after layout, so this waits for the first pass and removes itself
        // at once, so that the height check and the expansion run a single time.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Shrink the puzzle so the whole sheet fits on screen when expanded
                val availableHeightSpace = resources.displayMetrics.heightPixels - binding.infoConstraintLayout.height - 92f.dpToPx() - binding.gotItColorPressPanelView.height
                // Example: a 2000 px screen, a 500 px info panel, 92 dp as 184 px at density 2 and
                // a 150 px button leave 1166 px. A 1300 px puzzle is cut to 1166 px, and a 1000 px
                // one is left alone.
                if (binding.puzzleView.height > availableHeightSpace) {
                    binding.puzzleView.updateHeight(availableHeightSpace.toInt())
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        binding.rootConstraintLayout.clipToOutline = true
        // Blocks until the level stream emits, so the colours are applied before the view is first
        // drawn; an absent level keeps the default look.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let { showLevel(level = it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { showLevel(level = it) }
            .let { startedCompositeDisposable.add(it) }
        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.board = it
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // Subscribed on each resume and cleared in onPause, so a tap is handled only while the
        // dialog is in front.
        binding.gotItColorPressPanelView
            .clicks()
            .subscribe {
                dismiss()
                viewModel.logGotItClicked()
            }
            .let { resumedCompositeDisposable.add(it) }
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
        // Undoes the showHowToPlay call made in showLevel before the binding is released.
        viewModel.hideHowToPlay()
        _binding = null
    }

    private fun showLevel(level: LevelDto) {
        binding.rootConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.bg1Color)
        binding.infoConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.mainColor)
        this.levelColorScheme = level.colorScheme
        binding.gotItColorPressPanelView.apply {
            mainColor = level.colorScheme.mainColor
            shadowColor = level.colorScheme.shadowColor
        }
        // Called for every level applied, both from onCreateView and on each emission while the
        // fragment is started.
        viewModel.showHowToPlay()
    }

}
