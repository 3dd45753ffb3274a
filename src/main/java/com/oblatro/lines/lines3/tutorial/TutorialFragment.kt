/*
 * Runs a three-step puzzle tutorial by linking a view model's Rx streams to the views and sending
 * clicks and puzzle touches back to it. After the first layout pass sizes the puzzle view, the
 * fragment squares it if needed and hands the resulting layout params to the view model.
 * Subscriptions are made in onStart and cleared in onStop, so they live only while the fragment is
 * started, and the binding exists only from onCreateView to onDestroyView. A one-time reveal hides
 * the panels in onStart and grows them back in onResume, guarded by revealAnimationTriggered.
 */
package com.oblatro.lines.lines3.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.lines3.R
import com.oblatro.lines.lines3.databinding.FragmentLines3TutorialBinding
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

    private val viewModel: TutorialFragmentViewModel by viewModels()

    private var _binding: FragmentLines3TutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can outlive the
     * view check _binding instead.
     */
    private val binding: FragmentLines3TutorialBinding
        get() = _binding!!

    /**
     * Set on the first onResume so a later stop and start neither hides the panels again nor
     * replays the reveal.
     */
    private var revealAnimationTriggered: Boolean = false

    /**
     * Enabled from the start and registered with this fragment as owner, so system back goes to
     * viewModel.close() only while the fragment is at least started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    /**
     * Holds every onStart subscription plus the delayed proceed task; clear() in onStop disposes
     * them but leaves the container usable for the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Stays the default until the demo-mode stream emits, then follows that stream.
     */
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onTutorialCompleteObservable: Observable<Unit>
        get() = viewModel.onTutorialCompleteObservable

    companion object {
        fun newInstance(): TutorialFragment {
            return TutorialFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLines3TutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnLayoutReadyListener()
    }

    private fun addOnLayoutReadyListener() {
        val viewTreeObserver = binding.root.viewTreeObserver
        // A global layout callback runs after measurement, so the puzzle view's width and height
        // are real sizes here rather than zero.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Three steps match the step indexes the text mapping below handles: 0, 1 and
                // everything else.
                binding.tutorialStepView.setup(3)

                val puzzleWidth = binding.puzzleView.width
                val puzzleHeight = binding.puzzleView.height

                // Keep the puzzle area square when there is more height than width
                val lines3LayoutParams = if (puzzleHeight > puzzleWidth) {
                    // Example: a 1080 by 1500 view is shrunk to 1080 high and gets 1080 by 1080
                    // params, while 1080 by 900 keeps 1080 by 900.
                    binding.puzzleView.updateHeight(puzzleWidth)

                    Lines3LayoutParams(
                        true,
                        puzzleWidth,
                        puzzleWidth
                    )
                } else {
                    Lines3LayoutParams(
                        true,
                        puzzleWidth,
                        puzzleHeight
                    )
                }

                viewModel.setupConfig(lines3LayoutParams)

                // Removed after the first call so setup runs once; updateHeight triggers another
                // layout pass that would otherwise re-enter this listener.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Starts the views invisible so the onResume animations grow them from nothing; the next
        // panel only fades, and it waits for the step-1-shown stream.
        if (!revealAnimationTriggered) {
            binding.infoConstraintLayout.apply {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
            }

            binding.puzzleView.apply {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
            }

            binding.nextPanelView.apply {
                alpha = 0f
            }
        }

        // Each view-model stream is moved to the main thread before it touches views.
        viewModel.getDrawObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data: Lines3DrawData ->
                binding.puzzleView.draw = data
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.onTutorialStepObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Step 0 and step 1 have their own texts, and any other index shows the third
                // text.
                binding.infoTextView.setText(
                    when (it) {
                        0 -> R.string.lines_3_tutorial_1
                        1 -> R.string.lines_3_tutorial_2
                        else -> R.string.lines_3_tutorial_3
                    }
                )
                binding.tutorialStepView.setCurrentStep(it)
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.onShowPuzzleFeedbackObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showPuzzleFeedback(it)
            }
            .also { startedCompositeDisposable.add(it) }

        // Click streams from the view already emit on the main thread, so no observeOn is added
        // here or for puzzle touches.
        binding.backFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }
            .also { startedCompositeDisposable.add(it) }

        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe {
                viewModel.onPuzzleMotionEvent(it)
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.onTutorialStep1ShownObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Fading the panel to full alpha is what enables the next-panel click handler
                // below.
                binding.nextPanelView.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
                binding.nextTextView.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
            .also { startedCompositeDisposable.add(it) }

        viewModel.getDemoModeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The header panel, the next panel and the info background all switch together
                // between the demo and default looks.
                levelColorScheme = if (it) LevelColorScheme.getDemo() else LevelColorScheme.getDefault()

                binding.headerPanelView.setMainColor(levelColorScheme.mainColor)
                binding.headerPanelView.setShadowColor(levelColorScheme.shadowColor)

                binding.nextPanelView.setMainColor(levelColorScheme.mainColor)
                binding.nextPanelView.setShadowColor(levelColorScheme.shadowColor)

                binding.infoConstraintLayout.setBackgroundResource(
                    if (it) {
                        com.oblatro.lines.core.R.drawable.bg_tutorial_info_demo
                    } else {
                        com.oblatro.lines.core.R.drawable.bg_tutorial_info
                    }
                )
            }
            .also { startedCompositeDisposable.add(it) }

        binding.nextPanelView.clicks()
            .subscribe {
                // Only react once the panel has fully faded in
                if (binding.nextPanelView.alpha == 1f) {
                    binding.nextPanelView.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .start()
                    binding.nextTextView.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .start()

                    viewModel.nextTutorialStep()
                }
            }
            .also { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on the first one.
        viewModel.logScreenOpen()

        // Staggered reveal: the info box starts at 200 ms and ends at 400 ms, and the puzzle
        // starts at 400 ms and ends at 700 ms.
        if (!revealAnimationTriggered) {
            revealAnimationTriggered = true

            binding.infoConstraintLayout.animate().apply {
                startDelay = 200
                duration = 200
                interpolator = DecelerateInterpolator()
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
            }

            binding.puzzleView.animate().apply {
                startDelay = 400
                duration = 300
                interpolator = DecelerateInterpolator()
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // clear() rather than dispose() because onStart adds to the same container again on the
        // next start.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        _binding = null
    }

    private fun showPuzzleFeedback(puzzleFeedbackType: PuzzleFeedbackType) {
        when (puzzleFeedbackType) {
            PuzzleFeedbackType.SUCCESS -> {
                showFeedbackImage(com.oblatro.lines.core.R.drawable.img_feedback_success)

                // Added to the started container, so stopping the fragment within the 3000 ms
                // cancels the task and proceed is not called.
                AndroidSchedulers.mainThread().scheduleDirect(
                    { viewModel.proceed() },
                    3000,
                    TimeUnit.MILLISECONDS
                )
                    .also { startedCompositeDisposable.add(it) }
            }
            PuzzleFeedbackType.FAILURE -> {
                showFeedbackImage(com.oblatro.lines.core.R.drawable.img_feedback_failure)
            }
            else -> { // do nothing
            }
        }
    }

    /**
     * Fades the image in over 200 ms and then chains the delayed fade-out; the alpha is reset to 0
     * first so a repeated call starts a new fade from invisible.
     */
    private fun showFeedbackImage(@DrawableRes imageRes: Int) {
        binding.feedbackImageView.apply {
            visibility = View.VISIBLE
            alpha = 0f
            setImageResource(imageRes)
        }
        binding.feedbackImageView.animate().apply {
            startDelay = 0
            duration = 200
            alpha(1f)
            withEndAction {
                // The end action can fire after onDestroyView, when reading binding would throw.
                if (_binding != null) {
                    hideFeedbackImage()
                }
            }
        }
    }

    /**
     * With the default delay the image is visible about 200 + 2000 + 400 = 2600 ms, which ends
     * before the 3000 ms proceed on success.
     */
    private fun hideFeedbackImage(delay: Long = 2000) {
        binding.feedbackImageView.animate().apply {
            startDelay = delay
            duration = 400
            alpha(0f)
            withEndAction {
                // Null-checked because the fade-out can finish after the view is destroyed; GONE
                // also removes the image from layout once it is invisible.
                _binding?.feedbackImageView?.visibility = View.GONE
            }
        }
    }
}
