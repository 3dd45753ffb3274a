/*
 * Runs a tutorial puzzle screen whose state lives in TutorialFragmentViewModel. The view model is
 * initialised in onCreate, and its board, feedback and demo-mode streams are bound to the views in
 * onStart. Puzzle touch events, back presses and header back clicks are passed back to it.
 * Subscriptions and delayed tasks share one CompositeDisposable that onStop clears, and a one-time
 * flag hides the info panel and puzzle until the first onResume scales them in.
 */
package com.oblatro.lines.lines2.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.core.R
import com.oblatro.lines.game.LevelColorScheme
import com.oblatro.lines.lines2.databinding.FragmentLines2TutorialBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TutorialFragment: Hilt_TutorialFragment() {

    companion object {
        fun newInstance() = TutorialFragment()
    }

    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onTutorialCompleteObservable: Observable<Unit>
        get() = viewModel.onTutorialCompleteObservable

    private val viewModel: TutorialFragmentViewModel by viewModels()

    private var _binding: FragmentLines2TutorialBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Enabled from the start and registered with this fragment as lifecycle owner, so while the
     * fragment is started each back press goes to viewModel.close() rather than the default back
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Handle the back button event
            viewModel.close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentLines2TutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // initial state before reveal animation
        if (!revealAnimationTriggered) {
            binding.infoConstraintLayout.run {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
            }
            binding.puzzleView.run {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
            }
        }

        // Each subscription goes into startedCompositeDisposable, which onStop clears, so a stop
        // and start cycle subscribes again without stacking duplicate observers.
        viewModel.boardObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.puzzleView.board = it
        }.let { startedCompositeDisposable.add(it) }

        viewModel.onShowPuzzleFeedbackObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            showPuzzleFeedback(it)
        }.let { startedCompositeDisposable.add(it) }

        binding.backFrameLayout.clicks().subscribe {
            viewModel.close()
        }.let { startedCompositeDisposable.add(it) }

        // Demo mode switches the header colours and the info panel background together, and the
        // chosen scheme is kept in levelColorScheme.
        viewModel.demoModeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { isDemoMode ->
            levelColorScheme = if (isDemoMode) {
                LevelColorScheme.getDemo()
            }
            else {
                LevelColorScheme.getDefault()
            }
            binding.headerPanelView.apply {
                setMainColor(levelColorScheme.mainColor)
                setShadowColor(levelColorScheme.shadowColor)
            }
            val resId = if (isDemoMode) R.drawable.bg_tutorial_info_demo else R.drawable.bg_tutorial_info
            binding.infoConstraintLayout.setBackgroundResource(resId)
        }.let { startedCompositeDisposable.add(it) }

        binding.puzzleView.onPuzzleMotionEventObservable.subscribe { event ->
            viewModel.onPuzzleMotionEvent(event)
        }.let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()

        // reveal animation
        if (!revealAnimationTriggered) {
            revealAnimationTriggered = true

            // The info panel animates from 200 ms to 400 ms and the puzzle from 400 ms to 700 ms,
            // so the two appear one after the other.
            binding.infoConstraintLayout.animate().run {
                startDelay = 200
                duration = 200
                interpolator = DecelerateInterpolator()
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
            }
            binding.puzzleView.animate().run {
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

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun showPuzzleFeedback(feedbackType: PuzzleFeedbackType) {
        when (feedbackType) {
            PuzzleFeedbackType.SUCCESS -> {
                showFeedbackImage(R.drawable.img_feedback_success)

                // The feedback image takes 200 ms to fade in, waits 1400 ms and then fades out
                // over 400 ms, about 2000 ms in all, so proceed fires after the image is gone; if
                // the fragment stops first, the task is cancelled.
                AndroidSchedulers.mainThread().scheduleDirect({
                    viewModel.proceed()
                }, 2500, TimeUnit.MILLISECONDS).let { startedCompositeDisposable.add(it) }
            }
            PuzzleFeedbackType.FAILURE -> {
                showFeedbackImage(R.drawable.img_feedback_failure)
            }
            else -> {

            }
        }
    }

    private fun showFeedbackImage(imageResId: Int) {
        // Resetting alpha to 0 lets a repeated feedback fade in again from scratch.
        binding.feedbackImageView.run {
            visibility = View.VISIBLE
            alpha = 0f
            setImageResource(imageResId)
        }

        binding.feedbackImageView.animate().run {
            startDelay = 0
            duration = 200
            alpha(1f)

            withEndAction {
                // This end action can run after onDestroyView, and the check stops binding from
                // throwing then.
                if (_binding != null) {
                    hideFeedbackImage()
                }
            }
        }
    }

    private fun hideFeedbackImage(delay: Long = 1400) {
        binding.feedbackImageView.animate().run {
            startDelay = delay
            duration = 400
            alpha(0f)

            withEndAction {
                // This uses _binding directly because the fade-out can end after the view is
                // destroyed.
                _binding?.feedbackImageView?.visibility = View.GONE
            }
        }
    }

    /**
     * Declared last, but it is initialised when the fragment is constructed, so it exists before
     * any lifecycle method uses it.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private var revealAnimationTriggered = false
    private var levelColorScheme: LevelColorScheme = LevelColorScheme.getDefault()
}
