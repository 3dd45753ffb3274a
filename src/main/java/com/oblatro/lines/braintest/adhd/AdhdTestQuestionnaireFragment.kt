/*
 * Shows one questionnaire question at a time from a view-model stream and sends answer picks and
 * previous/next taps back to the same view model. `startTest`, `restartTest` and both observables
 * pass straight through to the view model, which is initialised once in `onCreate`. Subscriptions
 * are made in `onStart` and dropped in `onStop`. The binding exists only from `onCreateView` to
 * `onDestroyView`. The answer view's animations resume and pause with the fragment, and are
 * cancelled when the view is torn down.
 */
package com.oblatro.lines.braintest.adhd

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.adhd.databinding.FragmentAdhdTestQuestionnaireBinding
import com.oblatro.lines.braintest.base.BrainTestResourceUtils
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.braintest.base.QuestionnaireProgressData
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AdhdTestQuestionnaireFragment : Hilt_AdhdTestQuestionnaireFragment() {

    companion object {
        fun newInstance() = AdhdTestQuestionnaireFragment()
    }

    private var _binding: FragmentAdhdTestQuestionnaireBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * there.
     */
    private val binding: FragmentAdhdTestQuestionnaireBinding get() = _binding!!

    private val viewModel: AdhdTestQuestionnaireFragmentViewModel by viewModels()
    /**
     * Emptied in `onStop` with `clear()`, not `dispose()`, so the same container can take new
     * subscriptions on the next `onStart`.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Looks the font up again on every read and needs an attached context; `!!` throws if the font
     * resource cannot be loaded.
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
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdhdTestQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.prevFrameLayout.clipToOutline = true
        binding.nextFrameLayout.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()

        // 1000 / 60 is integer division, so the window is 16 ms. Only the latest question data in
        // each window reaches the main thread, which caps redraws at about 60 per second.
        startedCompositeDisposable.add(
                viewModel.questionDataObservable
                        .throttleLast(1000 / 60, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { questionData -> showQuestionData(questionData.data) })

        // No `observeOn` here, so `selectAnswer` runs on whatever thread the answer view emits on.
        startedCompositeDisposable.add(
                binding.brainTestRingRangeAnswerView.onAnswerSelectedObservable
                        .subscribe { viewModel.selectAnswer(it) })

        startedCompositeDisposable.add(
                binding.prevFrameLayout.clicks()
                        .subscribe { viewModel.openPreviousQuestion() })

        startedCompositeDisposable.add(
                binding.nextFrameLayout.clicks()
                        .subscribe { viewModel.openNextQuestion() })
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
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before `_binding` is nulled, because `binding` throws once it is null.
        binding.brainTestRingRangeAnswerView.cancelAnimations()
        _binding = null
    }

    private fun showQuestionData(questionData: QuestionData?) {
        // Null data leaves the screen unchanged, and so does a fragment that is no longer attached
        // to a context.
        if (questionData == null) return
        val context = context ?: return

        binding.questionImageView.setImageResource(
                BrainTestResourceUtils.getQuestionImageResId(context, questionData.questionImageId))
        binding.questionTextView.text = BrainTestResourceUtils.formatQuestionText(
                questionData.questionText, questionData.questionTextColor, signikaBoldTypeface)
        binding.brainTestRingRangeAnswerView.setAnswerValue(questionData.answerValue)
        binding.prevFrameLayout.isVisible = !questionData.firstQuestion
        // The next button needs both a chosen answer and a question that is not last. For example,
        // an answered first question hides the previous button and shows the next one.
        binding.nextFrameLayout.isVisible = !questionData.lastQuestion && questionData.answerSelected
    }
}
