/*
 * Shows a tutorial puzzle in a bottom sheet, tinted with the current level's colours. The view
 * model supplies the level and board streams. Level and board subscriptions live from onStart to
 * onStop, and the "got it" click subscription from onResume to onPause. Tapping "got it" dismisses
 * the sheet, which runs the caller's dismiss callback. When the view is destroyed, the engine is
 * told to hide the tutorial.
 */
package com.oblatro.lines.equivalent.tutorial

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.equivalent.databinding.FragmentEquivalentHowToPlayDialogBinding
import com.oblatro.lines.equivalent.level.LevelColorScheme
import com.oblatro.lines.equivalent.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class HowToPlayFragment(private val onDismissListener: () -> Unit = {}) : Hilt_HowToPlayFragment() {

    companion object {
        /**
         * Passes the callback through the constructor rather than through arguments. A fragment
         * rebuilt by the system through its no-argument path gets the empty default callback
         * instead.
         */
        fun newInstance(onDismissListener: () -> Unit): HowToPlayFragment = HowToPlayFragment(onDismissListener)
    }

    private var _binding: FragmentEquivalentHowToPlayDialogBinding? = null
    // Valid only between onCreateView and onDestroyView, because _binding is nulled there. Any
    // access outside that window throws.
    private val binding: FragmentEquivalentHowToPlayDialogBinding get() = _binding!!
    private val viewModel: HowToPlayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model ignores repeat calls. A fragment recreated on the same view model does
        // not reload the puzzle.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEquivalentHowToPlayDialogBinding.inflate(inflater, container, false)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing and expanding below run once, after the first layout
                // pass, when the view heights are known.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val dialog = dialog as BottomSheetDialog
                val layout: FrameLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(layout)

                // Shrink the puzzle so the whole sheet fits on screen
                val maxPuzzleViewHeight =
                        resources.displayMetrics.heightPixels.toFloat() - binding.infoConstraintLayout.height.toFloat() - 92f.dpToPx()- binding.gotItColorPressPanelView.height.toFloat()

                // The puzzle is only ever shrunk, never enlarged.
                if (binding.puzzleView.height > maxPuzzleViewHeight) {
                    binding.puzzleView.updateHeight(maxPuzzleViewHeight.toInt())
                }

                // Forces the sheet fully open so it does not stop at its collapsed height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // Clips children to the background's outline, so content stays inside its shape.
        binding.rootConstraintLayout.clipToOutline = true

        // Blocks until the stream emits, so the colours are applied before the first draw rather
        // than after onStart subscribes.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.let {
            showLevel(it)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Empty optionals are skipped. Each present level recolours the sheet and asks the engine
        // to show the tutorial again.
        viewModel.currentLevelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe { showLevel(it) }
                .let { startedCompositeDisposable.add(it) }

        viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.puzzleView.board = it }
                .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()

        binding.gotItColorPressPanelView.clicks()
                .subscribe{
                    // Dismissing triggers onDismiss and the caller's callback before the tap is
                    // logged.
                    dismiss()
                    viewModel.logGotItClicked()
                }
                .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the container usable, so onResume can add a new
        // subscription.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including configuration changes, not just on final
        // dismissal.
        viewModel.hideHowToPlay()
        _binding = null
    }

    private fun showLevel(levelDto: LevelDto) {
        binding.rootConstraintLayout.backgroundTintList = ColorStateList.valueOf(levelDto.colorScheme.bg1Color)
        binding.infoConstraintLayout.backgroundTintList = ColorStateList.valueOf(levelDto.colorScheme.mainColor)
        levelColorScheme = levelDto.colorScheme

        binding.gotItColorPressPanelView.apply {
            setMainColor(levelDto.colorScheme.mainColor)
            setShadowColor(levelDto.colorScheme.shadowColor)
        }

        viewModel.showHowToPlay()
    }
}
