/*
 * Shows a how-to-play bottom sheet dialog that takes its colors from the current level and draws a
 * board from the view model. The level is read once, blocking, while the view is built. After
 * that, subscriptions that run from start to stop keep the level and board current. The dismiss
 * button's click subscription runs only from resume to pause. The view binding exists only between
 * onCreateView and onDestroyView, so every binding access must fall in that window.
 */
package com.oblatro.lines.lines2.tutorial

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
import com.oblatro.lines.lines2.databinding.FragmentDialogLines2HowToPlayBinding
import com.oblatro.lines.lines2.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class HowToPlayFragment : Hilt_HowToPlayFragment() {

    companion object {
        fun newInstance(): HowToPlayFragment {
            return HowToPlayFragment()
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView has set the backing field to null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentDialogLines2HowToPlayBinding? = null

    private val viewModel: HowToPlayFragmentViewModel by viewModels()

    /**
     * Two separate containers so each lifecycle pair can drop just its own subscriptions; clear()
     * keeps them usable for the next start or resume.
     */
    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the scheme of the last shown level; stays at the default until a level arrives.
     */
    private var levelColorScheme: LevelDto.ColorScheme = LevelDto.ColorScheme.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogLines2HowToPlayBinding.inflate(inflater, container, false)

        // Once laid out, open the bottom sheet fully expanded.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sheet is forced open only on the first layout pass, not on
                // every later relayout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Assumes the hosting dialog is a BottomSheetDialog; any other dialog type makes
                // this cast throw.
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        binding.rootConstraintLayout.clipToOutline = true

        // Blocks until the first emission so the colors are applied before the view is returned;
        // an empty value keeps the default styling.
        viewModel.currentLevelObservable.blockingFirst().orNull()?.also { level ->
            showLevel(level)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(
            viewModel.currentLevelObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .subscribe { level ->
                    showLevel(level)
                }
        )
        // Pushes each board emission straight into the puzzle view on the main thread.
        startedCompositeDisposable.add(
            viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { board ->
                    binding.puzzleView.board = board
                }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        resumedCompositeDisposable.add(
            binding.gotItColorPressPanelView.clicks().subscribe {
                // Dismisses first, then logs the click.
                dismiss()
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
        // Drops the binding so no views are held after they are destroyed.
        _binding = null
    }

    /**
     * Tints both layouts and the button from the level's scheme and remembers the scheme.
     */
    private fun showLevel(level: LevelDto) {
        binding.rootConstraintLayout.backgroundTintList =
            ColorStateList.valueOf(level.colorScheme.bg1Color)
        binding.infoConstraintLayout.backgroundTintList =
            ColorStateList.valueOf(level.colorScheme.mainColor)
        levelColorScheme = level.colorScheme
        binding.gotItColorPressPanelView.mainColor = level.colorScheme.mainColor
        binding.gotItColorPressPanelView.shadowColor = level.colorScheme.shadowColor
    }
}
