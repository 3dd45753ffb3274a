/*
 * Shows one Big Five questionnaire question at a time and relays the user's input to the view
 * model, which holds all test state. The view model emits question data, and the fragment renders
 * it. Ring-answer selections and previous/next taps go back to the view model as calls.
 * Subscriptions live from onStart to onStop. The binding lives from onCreateView to onDestroyView,
 * and the ring view's animations follow resume, pause and view destruction. Progress and finish
 * streams, plus start and restart, pass straight through to the view model.
 */
package com.oblatro.lines.braintest.big5

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.oblatro.lines.braintest.base.BrainTestResourceUtils
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.braintest.base.QuestionnaireProgressData
import com.oblatro.lines.braintest.big5.databinding.FragmentBig5TestQuestionnaireBinding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class Big5TestQuestionnaireFragment : Hilt_Big5TestQuestionnaireFragment() {

    companion object {
        fun newInstance(): Big5TestQuestionnaireFragment {
            return Big5TestQuestionnaireFragment()
        }
    }

    private val viewModel by viewModels<Big5TestQuestionnaireFragmentViewModel>()

    private var _binding: FragmentBig5TestQuestionnaireBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only lifecycle callbacks
     * within that window may use it.
     */
    private val binding: FragmentBig5TestQuestionnaireBinding get() = _binding!!

    /**
     * Shared by all four onStart subscriptions and emptied with clear in onStop, so the same
     * container takes new subscriptions on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Resolves the font on every access, needs an attached context, and throws if the font
     * resource yields null.
     */
    private val signikaBoldTypeface: Typeface
        get() = ResourcesCompat.getFont(requireContext(), com.oblatro.lines.ui.R.font.signika_bold)!!

    override val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData>
        get() = viewModel.questionnaireProgressDataObservable

    override val onFinishObservable: Observable<FinishTestReason>
        get() = viewModel.onFinishObservable

    override fun startTest() {
        viewModel.startTest()
    }

    override fun restartTest() {
        viewModel.restartTest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists or any stream is subscribed in
        // onStart.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBig5TestQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prevFrameLayout.clipToOutline = true
        binding.nextFrameLayout.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()

        // throttleLast keeps only the newest item per 16 ms window, so three emissions within 10
        // ms cause one render of the third. observeOn then moves rendering onto the main thread.
        viewModel.questionDataObservable
            .throttleLast(16L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showQuestionData(it.data) }
            .let { startedCompositeDisposable.add(it) }

        binding.brainTestRingRangeAnswerView.onAnswerSelectedObservable
            .subscribe {
                viewModel.selectAnswer(it)
            }
            .let { startedCompositeDisposable.add(it) }

        binding.prevFrameLayout.clicks()
            .subscribe {
                viewModel.openPreviousQuestion()
            }
            .let { startedCompositeDisposable.add(it) }

        binding.nextFrameLayout.clicks()
            .subscribe {
                viewModel.openNextQuestion()
            }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        binding.brainTestRingRangeAnswerView.resumeAnimations()
    }

    override fun onPause() {
        super.onPause()
        binding.brainTestRingRangeAnswerView.pauseAnimations()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes every subscription made in onStart without disposing the container
        // itself.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is nulled, because the ring view is reached only through the
        // binding.
        binding.brainTestRingRangeAnswerView.cancelAnimations()
        _binding = null
    }

    private fun showQuestionData(data: QuestionData?) {
        // Skips rendering when there is no question data or the fragment has no context.
        val questionData = data ?: return
        val context = context ?: return

        binding.questionImageView.setImageResource(
                BrainTestResourceUtils.getQuestionImageResId(
                        context = context,
                        questionId = questionData.questionImageId
                )
        )
        binding.questionTextView.text = BrainTestResourceUtils.formatQuestionText(
                questionText = questionData.questionText,
                color = questionData.questionTextColor,
                font = signikaBoldTypeface
        )
        binding.brainTestRingRangeAnswerView.setAnswerValue(questionData.answerValue)
        binding.prevFrameLayout.isVisible = !questionData.firstQuestion
        // Next stays hidden on the last question and until an answer is chosen. For example, an
        // answered first question hides previous and shows next.
        binding.nextFrameLayout.isVisible = !questionData.lastQuestion && questionData.answerSelected
    }
}
