/*
 * Shows a how-to-play puzzle preview in a bottom sheet dialog, tinted with the current level's
 * colours, and calls a caller-supplied callback when the dialog is dismissed. The view model is
 * initialised in onCreate. After the first layout pass, the preview is sized and the resulting
 * layout params are handed to the view model. Level and draw updates are subscribed from onStart
 * to onStop, and got-it clicks from onResume to onPause. Each pair has its own
 * CompositeDisposable, which is cleared rather than disposed so it can accept subscriptions again
 * on the next start or resume.
 */
package com.oblatro.lines.lines3.tutorial

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.lines3.databinding.FragmentDialogLines3HowToPlayBinding
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.oblatro.lines.lines3.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class HowToPlayFragment(private val onDismissListener: () -> Unit = {}) : Hilt_HowToPlayFragment() {

    companion object {
        fun newInstance(onDismissListener: () -> Unit): HowToPlayFragment {
            return HowToPlayFragment(onDismissListener)
        }
    }

    private var _binding: FragmentDialogLines3HowToPlayBinding? = null
    // Usable only between onCreateView and onDestroyView; outside that window the getter throws
    // NullPointerException.
    private val binding: FragmentDialogLines3HowToPlayBinding get() = _binding!!

    private val viewModel: HowToPlayFragmentViewModel by viewModels()

    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    // Holds the scheme of the most recently shown level, or the default until one is shown.
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, after the superclass handling, whatever caused it.
        onDismissListener.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogLines3HowToPlayBinding.inflate(inflater, container, false)

        // Sizing needs measured views, which only exist after layout, so it waits for the first
        // global layout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the sizing runs a single time, not on every later layout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // Example: a 2000 px screen, 600 px info panel, 150 px button and 92 dp = 276 px
                // at 3x density leave 974 px.
                val maxHeight = resources.displayMetrics.heightPixels - binding.infoConstraintLayout.height - dpToPx(92f) - binding.gotItColorPressPanelView.height
                val config: Lines3LayoutParams
                // With a 1080 px wide preview and 974 px available, the else branch gives height
                // 974 and params (true, 1080, 974); otherwise the preview stays square.
                if (maxHeight > binding.puzzleView.width) {
                    binding.puzzleView.updateHeight(binding.puzzleView.width)
                    config = Lines3LayoutParams(true, binding.puzzleView.width, binding.puzzleView.width)
                } else {
                    binding.puzzleView.updateHeight(maxHeight.toInt())
                    config = Lines3LayoutParams(true, binding.puzzleView.width, maxHeight.toInt())
                }
                viewModel.setupConfig(config)
                // Expanded so the whole preview is visible, not just the sheet's peek height.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        binding.rootConstraintLayout.clipToOutline = true

        // Blocks until the first Optional arrives so the colours are applied before the view is
        // returned; an empty Optional keeps the default look.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let { showLevel(it) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Only present levels pass, and they are observed on the main thread because showLevel
        // touches views.
        viewModel.currentLevelObservable.observeOn(AndroidSchedulers.mainThread()).filter { it.isPresent }
            .map { it.get() }.subscribe {
                this.showLevel(it)
            }.let { startedCompositeDisposable.add(it) }

        viewModel.drawObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.puzzleView.draw = it
        }.let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        binding.gotItColorPressPanelView.let {
            it.clicks().subscribe {
                dismiss()
                viewModel.logGotItClicked()
            }.let {
                resumedCompositeDisposable.add(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing drops the click subscription so the next onResume does not stack a second one.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions that use binding were already cleared in onPause and onStop, which run
        // before onDestroyView.
        _binding = null
    }

    private fun showLevel(level: LevelDto) {
        // The root uses bg1Color, the info panel mainColor, and the button mainColor with
        // shadowColor.
        binding.rootConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.bg1Color)

        binding.infoConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.mainColor)

        levelColorScheme = level.colorScheme

        binding.gotItColorPressPanelView.let {
            it.setMainColor(level.colorScheme.mainColor)
            it.setShadowColor(level.colorScheme.shadowColor)
        }
    }

}
