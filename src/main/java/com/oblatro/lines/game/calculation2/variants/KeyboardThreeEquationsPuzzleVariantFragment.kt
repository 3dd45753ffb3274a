/*
 * Shows a puzzle of three arithmetic expressions with a numeric keyboard and a check button, and
 * passes every tap to a view model that owns the puzzle state. The puzzle id travels in the
 * fragment arguments and is handed to the view model in onCreate. While the fragment is started,
 * it renders each puzzle-data emission and relays taps. The observables the container listens to
 * come straight from the view model. Pause and resume can arrive from the lifecycle or from the
 * container, and a flag makes sure each change reaches the view model once.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class KeyboardThreeEquationsPuzzleVariantFragment : PuzzleVariantContainer, Hilt_KeyboardThreeEquationsPuzzleVariantFragment() {

    private val viewModel: KeyboardThreeEquationsPuzzleVariantFragmentViewModel by viewModels()

    private var _binding: FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Holds the subscriptions made in onStart. onStop clears them, and the same container is
     * reused on the next start.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * True between a resume and the next pause. It lets resume and pause be called from both the
     * lifecycle and the container without repeating the view model calls.
     */
    private var resumed = false

    override val onInteractedObservable
        get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val puzzleId = args.getLong(ARG_PUZZLE_ID)
        // Runs before onStart subscribes to puzzleDataObservable. requireArguments throws if the
        // fragment was built without arguments, so create it through newInstance.
        viewModel.init(puzzleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalculation2PuzzleVariant4KeyboardThreeEquationsBinding.inflate(inflater, container, false)

        listOf(
            binding.keyboardButton1FrameLayout,
            binding.keyboardButton2FrameLayout,
            binding.keyboardButton3FrameLayout,
            binding.keyboardButton4FrameLayout,
            binding.keyboardButton5FrameLayout,
            binding.keyboardButton6FrameLayout,
            binding.keyboardButton7FrameLayout,
            binding.keyboardButton8FrameLayout,
            binding.keyboardButton9FrameLayout,
            binding.keyboardButton0FrameLayout,
            binding.keyboardButtonDeleteFrameLayout
        ).forEach {
            // Cuts each key's drawing to its outline, so the pressed state follows the shape of
            // the background.
            it.clipToOutline = true
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Rendering is tied to the started state. Emissions after onStop are not shown until the
        // next onStart subscribes again.
        startedCompositeDisposable.add(viewModel.puzzleDataObservable.subscribe {
            showPuzzleData(it.data)
        })

        startedCompositeDisposable.addAll(
            binding.keyboardButton1FrameLayout.clicks().subscribe {
                // Digits are passed as strings. How they combine into the answer is left to the
                // view model.
                viewModel.enterDigit("1")
            },
            binding.keyboardButton2FrameLayout.clicks().subscribe {
                viewModel.enterDigit("2")
            },
            binding.keyboardButton3FrameLayout.clicks().subscribe {
                viewModel.enterDigit("3")
            },
            binding.keyboardButton4FrameLayout.clicks().subscribe {
                viewModel.enterDigit("4")
            },
            binding.keyboardButton5FrameLayout.clicks().subscribe {
                viewModel.enterDigit("5")
            },
            binding.keyboardButton6FrameLayout.clicks().subscribe {
                viewModel.enterDigit("6")
            },
            binding.keyboardButton7FrameLayout.clicks().subscribe {
                viewModel.enterDigit("7")
            },
            binding.keyboardButton8FrameLayout.clicks().subscribe {
                viewModel.enterDigit("8")
            },
            binding.keyboardButton9FrameLayout.clicks().subscribe {
                viewModel.enterDigit("9")
            },
            binding.keyboardButton0FrameLayout.clicks().subscribe {
                viewModel.enterDigit("0")
            },
            binding.keyboardButtonDeleteFrameLayout.clicks().subscribe {
                viewModel.deleteDigit()
            }
        )

        startedCompositeDisposable.add(binding.checkButton.clicks().subscribe {
            viewModel.checkAnswer()
        })
    }

    override fun onResume() {
        super.onResume()

        resume()
    }

    override fun resume() {
        // Makes resume idempotent. For example, onResume followed by a container call to resume
        // reaches viewModel.resume only once.
        if (resumed) return

        resumed = true

        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()

        pause()
    }

    override fun pause() {
        // Same guard as resume: a second pause while already paused does nothing.
        if (!resumed) return

        resumed = false

        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()

        // clear disposes every subscription but leaves the container usable. Without it, each
        // restart would add another set of click handlers and each tap would be sent several
        // times.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference, because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }

    private fun showPuzzleData(data: KeyboardThreeEquationsPuzzleData?) {
        // A null emission leaves whatever was last rendered on screen.
        data ?: return

        // arithmetic expressions
        binding.arithmeticExpression1View.arithmeticExpression = data.arithmeticExpressionList[0]
        // The list is read at indexes 0 to 2, so fewer than three expressions would throw.
        binding.arithmeticExpression2View.arithmeticExpression = data.arithmeticExpressionList[1]
        binding.arithmeticExpression3View.arithmeticExpression = data.arithmeticExpressionList[2]

        // check button
        binding.checkButton.run {
            // The view model decides both the enabled state and the faded look, so the two stay in
            // step.
            isEnabled = data.checkButtonData.enabled
            alpha = data.checkButtonData.alpha
        }
    }

    companion object {
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * Keeps the id in arguments so it survives recreation. onCreate reads it back under the
         * same key.
         */
        fun newInstance(puzzleId: Long): KeyboardThreeEquationsPuzzleVariantFragment {
            return KeyboardThreeEquationsPuzzleVariantFragment().apply {
                arguments = bundleOf(
                    ARG_PUZZLE_ID to puzzleId
                )
            }
        }
    }
}
