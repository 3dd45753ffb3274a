/*
 * Drives the question screen of a general IQ test by forwarding lifecycle and test-control calls
 * to a view model and rendering whatever question data it emits. While started, the fragment
 * subscribes to the view model's question stream and to clicks on six answer images and the back
 * and next buttons, turning each click into a view model call. All of these subscriptions are
 * cleared in onStop. Rendering maps numeric question and answer ids to drawables looked up by name
 * at runtime, and the view binding only exists between onCreateView and onDestroyView.
 */
package com.oblatro.lines.braintest.generaliq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.braintest.base.QuestionnaireProgressData
import com.oblatro.lines.braintest.generaliq.databinding.FragmentGeneralIqTestQuestionnaireBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GeneralIqTestQuestionnaireFragment : Hilt_GeneralIqTestQuestionnaireFragment() {

    companion object {
        fun newInstance(): GeneralIqTestQuestionnaireFragment {
            return GeneralIqTestQuestionnaireFragment()
        }
    }

    /**
     * The progress and finish streams are the view model's own observables, exposed directly with
     * no extra operators.
     */
    override val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData>
        get() = viewModel.questionnaireProgressDataObservable

    override val onFinishObservable: Observable<FinishTestReason>
        get() = viewModel.onFinishObservable

    /**
     * Test control is passed straight to the view model, and the fragment keeps no timer or test
     * state of its own.
     */
    override fun startTest() {
        viewModel.startTest()
    }

    override fun resumeTimer() {
        viewModel.resumeTimer()
    }

    override fun pauseTimer() {
        viewModel.pauseTimer()
    }

    override fun restartTest() {
        viewModel.restartTest()
    }

    private val viewModel: GeneralIqTestQuestionnaireFragmentViewModel by viewModels()
    /**
     * Holds only the subscriptions made in onStart. clear() disposes them but leaves the container
     * reusable, so the next onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentGeneralIqTestQuestionnaireBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding: FragmentGeneralIqTestQuestionnaireBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every fragment creation, including recreation after a configuration change, when
        // viewModels() returns the same view model instance.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGeneralIqTestQuestionnaireBinding.inflate(inflater, container, false)

        // Both buttons start disabled until the first question data arrives. The 0.40 alpha
        // matches the unselected state used in showQuestionData.
        binding.backButton.isEnabled = false

        binding.nextButton.isEnabled = false
        binding.nextButton.alpha = 0.40f

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // throttleLast keeps only the newest item in each 16 ms window, so a burst renders once.
        // Results are moved to the main thread because views must be touched there.
        startedCompositeDisposable.add(
            viewModel.questionDataObservable
                .throttleLast(16, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showQuestionData(it.data) }
        )

        // Indices 0 to 5 match answerList[0] to answerList[5] as drawn in showQuestionData.
        startedCompositeDisposable.addAll(
            binding.answer1ImageView.clicks().subscribe { viewModel.selectAnswer(0) },
            binding.answer2ImageView.clicks().subscribe { viewModel.selectAnswer(1) },
            binding.answer3ImageView.clicks().subscribe { viewModel.selectAnswer(2) },
            binding.answer4ImageView.clicks().subscribe { viewModel.selectAnswer(3) },
            binding.answer5ImageView.clicks().subscribe { viewModel.selectAnswer(4) },
            binding.answer6ImageView.clicks().subscribe { viewModel.selectAnswer(5) }
        )

        startedCompositeDisposable.add(
            binding.backButton.clicks()
                .subscribe { viewModel.openPreviousQuestion() }
        )
        startedCompositeDisposable.add(
            binding.nextButton.clicks()
                .subscribe { viewModel.openNextQuestion() }
        )
    }

    override fun onStop() {
        super.onStop()

        // Clearing here, before onDestroyView nulls _binding, keeps subscribers from reading the
        // binding after the view is gone.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Null data, or a fragment with no context, is ignored. answerList needs at least six entries
     * or indexing fails. For example, if firstQuestion is true and answerSelected is false, back
     * is disabled and next is disabled at 0.40 alpha.
     */
    private fun showQuestionData(data: QuestionData?) {
        val nonNullData = data ?: return
        val context = this.context ?: return

        binding.questionImageView.setImageResource(getQuestionResId(context, nonNullData.questionId))
        updateAnswerImageView(context, binding.answer1ImageView, nonNullData.answerList[0])
        updateAnswerImageView(context, binding.answer2ImageView, nonNullData.answerList[1])
        updateAnswerImageView(context, binding.answer3ImageView, nonNullData.answerList[2])
        updateAnswerImageView(context, binding.answer4ImageView, nonNullData.answerList[3])
        updateAnswerImageView(context, binding.answer5ImageView, nonNullData.answerList[4])
        updateAnswerImageView(context, binding.answer6ImageView, nonNullData.answerList[5])

        binding.backButton.isEnabled = !nonNullData.firstQuestion

        binding.nextButton.isEnabled = nonNullData.answerSelected
        binding.nextButton.alpha = if (nonNullData.answerSelected) 1f else 0.40f
        binding.nextButton.setText(
            if (nonNullData.lastQuestion) R.string.finish_test_cap else com.oblatro.lines.ui.R.string.next
        )
    }

    private fun updateAnswerImageView(context: Context,
                                      answerImageView: ImageView,
                                      answerData: QuestionData.AnswerData) {
        answerImageView.setImageResource(getAnswerResId(context, answerData.answerId))
        // The background alone marks the selected answer, and it is reset on every render so that
        // a deselected answer reverts.
        if (answerData.selected) {
            answerImageView.setBackgroundResource(R.drawable.bg_answer_selected)
        } else {
            answerImageView.setBackgroundResource(R.drawable.bg_answer_default)
        }
    }

    private fun getQuestionResId(context: Context, questionId: Int): Int {
        // Builds the name from the id, e.g. 7 gives "img_question_7", and getIdentifier returns 0
        // when no such drawable exists.
        return context.resources.getIdentifier("img_question_$questionId", "drawable", context.packageName)
    }

    private fun getAnswerResId(context: Context, questionId: Int): Int {
        // Called with answer ids, e.g. 12 gives "img_option_12".
        return context.resources.getIdentifier("img_option_$questionId", "drawable", context.packageName)
    }
}
