/*
 * Shows a bottom-sheet dialog with a sample puzzle, colored by the current level's color scheme.
 * The view model supplies three streams: the current level, the puzzle layout and the puzzle
 * solution. The level is read once synchronously when the view is built, then all three streams
 * are observed between onStart and onStop. The "got it" click is handled only between onResume and
 * onPause. showLevel recolors the views and stores the level's scheme, which the solution
 * subscriber later reads.
 */
package com.oblatro.lines.classic.tutorial

import android.content.res.ColorStateList
import android.graphics.Color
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
import com.oblatro.lines.classic.databinding.FragmentDialogClassicHowToPlayBinding
import com.oblatro.lines.classic.level.LevelColorScheme
import com.oblatro.lines.classic.level.LevelDto
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
internal class HowToPlayFragment : Hilt_HowToPlayFragment() {

    private var _binding: FragmentDialogClassicHowToPlayBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; at any other time the non-null assertion
     * throws.
     */
    private val binding: FragmentDialogClassicHowToPlayBinding get() = _binding!!

    private val viewModel: HowToPlayFragmentViewModel by viewModels()

    /**
     * The two containers use clear() rather than dispose(), so each can take new subscriptions on
     * the next start or resume.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Fallback scheme, used only if a solution with no lines arrives before any level has been
     * shown.
     */
    private var levelColorScheme: LevelColorScheme = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView reads the level stream.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogClassicHowToPlayBinding.inflate(inflater, container, false)

        // Once laid out, open the bottom sheet fully expanded
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the expansion run only once, on the first
                // layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Assumes the fragment is shown as a BottomSheetDialog; the cast or the non-null
                // assertion throws if that is not so.
                val dialog = dialog as BottomSheetDialog
                val layout =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        binding.rootConstraintLayout.clipToOutline = true

        viewModel.run {
            // blockingFirst waits on the calling thread for the first emission, so the level
            // colors are applied before the view is returned; an empty value leaves the default
            // look.
            val currentLevelDto = getCurrentLevelObservable().blockingFirst().orNull()
            if (currentLevelDto != null) {
                showLevel(currentLevelDto)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.run {
            // The first emission here applies the same level again; later emissions recolor the
            // sheet live.
            startedCompositeDisposable.add(
                getCurrentLevelObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it.isPresent }
                    .map { it.get() }
                    .subscribe { currentLevel ->
                        showLevel(currentLevel)
                    }
            )

            startedCompositeDisposable.add(
                getPuzzleLayoutObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { puzzleLayout ->
                        binding.puzzleView.puzzleLayout = puzzleLayout
                    }
            )

            startedCompositeDisposable.add(
                getPuzzleSolutionObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { puzzleSolution ->
                        binding.puzzleView.puzzleSolution = puzzleSolution

                        // With no solution lines, the solution color falls back to the stored
                        // scheme's main color, or to the default scheme if no level has been
                        // shown.
                        if (puzzleSolution.lines.isEmpty()) {
                            binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
                        }
                    }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the dialog logs another open.
        viewModel.logScreenOpen()

        resumedCompositeDisposable.add(
            binding.gotItColorPressPanelView.clicks().subscribe {
                dismiss()
                viewModel.logGotItClicked()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Drops the click subscription so taps are not handled while the fragment is paused.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the streams here means no subscriber touches the binding after onDestroyView
        // clears it.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showLevel(level: LevelDto) {
        binding.rootConstraintLayout.backgroundTintList =
            ColorStateList.valueOf(level.colorScheme.bg1Color)

        binding.infoConstraintLayout.backgroundTintList =
            ColorStateList.valueOf(level.colorScheme.mainColor)

        // Kept for the solution subscriber's empty-lines case.
        levelColorScheme = level.colorScheme

        binding.puzzleView.layoutLineColor = level.colorScheme.figureColor
        binding.puzzleView.solutionLineColor = level.colorScheme.mainColor

        binding.gotItColorPressPanelView.mainColor = level.colorScheme.mainColor
        binding.gotItColorPressPanelView.shadowColor = level.colorScheme.shadowColor
    }

    companion object {
        fun newInstance(): HowToPlayFragment {
            return HowToPlayFragment()
        }
    }
}
