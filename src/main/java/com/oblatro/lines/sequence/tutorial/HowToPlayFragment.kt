/*
 * Shows a bottom-sheet dialog that explains the sequence puzzle, tinted from the current level and
 * drawing the engine's board. The view model is set up once in onCreate. onCreateView reads the
 * current level synchronously so the sheet is colored before it first draws. onStart subscribes to
 * level and board updates until onStop, and onResume wires the "got it" panel until onPause.
 * Tearing down the view tells the engine to hide the tutorial.
 */
package com.oblatro.lines.sequence.tutorial

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.fragment.app.viewModels

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.sequence.databinding.FragmentDialogSequenceHowToPlayBinding
import com.oblatro.lines.sequence.level.LevelColorScheme
import com.oblatro.lines.sequence.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * When the system recreates this fragment it uses the no-argument constructor, so the new instance
 * gets the empty default listener.
 */
@AndroidEntryPoint
class HowToPlayFragment(
    private val onDismissListener: () -> Unit = {}
) : Hilt_HowToPlayFragment() {

    companion object {
        fun newInstance(onDismissListener: () -> Unit): HowToPlayFragment {
            return HowToPlayFragment(onDismissListener)
        }
    }

    private var _binding: FragmentDialogSequenceHowToPlayBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws.
    private val binding: FragmentDialogSequenceHowToPlayBinding get() = _binding!!
    private val viewModel by viewModels<HowToPlayFragmentViewModel>()
    // Two containers so each group of subscriptions is cleared at the matching stop point: started
    // ones in onStop, resumed ones in onPause.
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    private var levelColorScheme = LevelColorScheme.default

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps its own guard, so a recreated fragment sharing the same view model
        // does not restart the engine or reload the puzzle.
        viewModel.init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogSequenceHowToPlayBinding.inflate(inflater, container, false)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregistering first makes the resize run only once; updateHeight triggers
                // another layout, which would otherwise re-enter this callback.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Assumes the hosting dialog is a BottomSheetDialog with the material sheet
                // container; the cast or the `!!` throws otherwise.
                val bottomSheetBehavior =
                    BottomSheetBehavior.from((dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)

                // Shrink the puzzle so the whole sheet fits on screen, then expand the sheet
                val puzzleViewLayoutExpectedFreeSpaceHeightPx =
                    ((resources.displayMetrics.heightPixels
                            - binding.infoConstraintLayout.height
                            - dpToPx(92f))
                            - binding.gotItColorPressPanelView.height).toFloat()

                // Example: a 2000 px screen, a 600 px info block, 92 dp at density 2 (184 px) and
                // a 150 px button leave 1066 px, so a 1200 px puzzle is cut to 1066 px while a 900
                // px one stays unchanged.
                if (binding.puzzleView.height > puzzleViewLayoutExpectedFreeSpaceHeightPx) {
                    binding.puzzleView.updateHeight(puzzleViewLayoutExpectedFreeSpaceHeightPx.toInt())
                }

                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        binding.rootConstraintLayout.clipToOutline = true

        // Blocks the main thread until the coordinator emits; an empty level skips tinting.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Empty Optionals are dropped, so the colors stay as they are when no level is set.
        viewModel.currentLevelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isPresent }
            .map { it.get() }
            .subscribe { level ->
                showLevel(level)
            }.also { startedCompositeDisposable.add(it) }

        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.board = it
            }.also { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        binding.gotItColorPressPanelView.clicks()
            .subscribe {
                // Dismisses before logging, so the analytics call runs after the dialog is already
                // closing.
                dismiss()

                viewModel.logGotItClicked()
            }
            .also { resumedCompositeDisposable.add(it) }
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
        // Pairs with the showHowToPlay call in showLevel, so the engine leaves tutorial mode once
        // the view is gone.
        viewModel.hideHowToPlay()
        _binding = null
    }

    // Called from onCreateView and again on every level emission, so the engine's showHowToPlay
    // can be called several times per view.
    private fun showLevel(level: LevelDto) {
        binding.run {
            rootConstraintLayout.backgroundTintList =
                ColorStateList.valueOf(level.colorScheme.bg1Color)
            infoConstraintLayout.backgroundTintList = ColorStateList.valueOf(level.colorScheme.mainColor)

            levelColorScheme = level.colorScheme

            gotItColorPressPanelView.run {
                setMainColor(level.colorScheme.mainColor)
                setShadowColor(level.colorScheme.shadowColor)
            }
        }

        viewModel.showHowToPlay()
    }
}
