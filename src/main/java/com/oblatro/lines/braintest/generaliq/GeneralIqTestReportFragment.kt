/*
 * Shows the result screen for the general IQ test by redrawing every section of the layout from
 * each report the view model emits, and sends answers from the feedback view back to the view
 * model. The view model is initialised once in onCreate. The scroll listener and both
 * subscriptions exist only between onStart and onStop, so no view is updated after the fragment
 * stops. The binding is valid from onCreateView to onDestroyView, and showReport reads it on each
 * emission to set highlighted text, pick text and images by classification, and show or lock the
 * score.
 */
package com.oblatro.lines.braintest.generaliq

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.base.IqClassification
import com.oblatro.lines.braintest.base.TestReportExtended
import com.oblatro.lines.braintest.generaliq.databinding.FragmentGeneralIqTestReportBinding
import com.oblatro.lines.utils.android.ScrollViewExt
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

@AndroidEntryPoint
class GeneralIqTestReportFragment : Hilt_GeneralIqTestReportFragment() {

    private var _binding: FragmentGeneralIqTestReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only lifecycle callbacks
     * inside that window may touch it.
     */
    private val binding get() = _binding!!

    private val viewModel: GeneralIqTestReportFragmentViewModel by viewModels()

    /**
     * The close button's visibility follows the scoreUnlocked flag of each emitted report.
     */
    override val closeButtonVisibleObservable: Observable<Boolean>
        get() = viewModel.reportObservable.map { it.scoreUnlocked }

    private val reportOnScrollListener = object : ScrollViewExt.OnScrollListener {
        override fun onScrollChanged(
            scrollView: ScrollViewExt,
            currentOffsetX: Int,
            currentOffsetY: Int,
            previousOffsetX: Int,
            previousOffsetY: Int
        ) {
            // canScrollVertically(1) returns false once no content is left below, so this logs on
            // every scroll event that lands at the bottom, not just the first.
            if (!binding.reportScrollView.canScrollVertically(1)) {
                viewModel.logScrolledToEnd()
            }
        }
    }

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onStart, so it runs once per fragment instance and not each
        // time the screen becomes visible.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGeneralIqTestReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()

        binding.reportScrollView.setOnScrollListener(reportOnScrollListener)

        // showReport writes to views, so results are moved to the main thread whatever thread the
        // report stream emits on.
        startedCompositeDisposable.add(
            viewModel.reportObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showReport)
        )

        startedCompositeDisposable.add(
            binding.feedbackView.onReportFeedbackObservable
                .subscribe { viewModel.giveFeedback(it) }
        )
    }

    override fun onStop() {
        super.onStop()

        // Unregisters the listener set in onStart, so nothing is logged while the fragment is
        // stopped.
        binding.reportScrollView.setOnScrollListener(null)

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showReport(reportExtended: TestReportExtended<GeneralIqTestReport>) {
        // Returns without drawing if the fragment is no longer attached to a context.
        val context = context ?: return
        val report = reportExtended.report

        // The user's entry is added last with the flag set to true, then the list is sorted by
        // score descending. The sort is stable, so a user who ties a famous person is listed after
        // them.
        val personList = famousPersonList
            .toMutableList()
            .apply { add(Person(R.drawable.ic_avatar_you, "You", report.score, true)) }
            .sortedByDescending(Person::score)

        val highlightColor = ScoreUtils.getHighlightColor(report.score)
        // The !! throws if the font resource cannot be loaded.
        val highlightFont = ResourcesCompat.getFont(requireContext(), com.oblatro.lines.ui.R.font.signika_bold)!!

        // Clamping keeps the progress value in 0..100 even for scores outside the 55..145 band.
        val score = report.score.coerceIn(55, 145)

        // Linear map of 55..145 onto 0..100. For example, 100 gives (45 / 90) * 100 = 50, 130
        // gives 83.3, which rounds to 83, and any score of 145 or more gives 100.
        var progressValue = ((score.toFloat() - 55) / 90 * 100).roundToInt()

        // The unclamped score is passed together with the clamped percentage.
        binding.scoreComparisonView.setDataScore(report.score, progressValue, reportExtended.scoreUnlocked)

        val scorePercentStr = progressValue.toString() + "%"
        val scoreComparisonText = SpannableString.valueOf(
            context.getString(R.string.iq_score_comparison_format, scorePercentStr)
        )
        // indexOf finds the first match, so if the format text holds the same characters before
        // the placeholder, that earlier text is highlighted. If there is no match, the text is
        // shown without spans.
        val scorePercentIndex = scoreComparisonText.indexOf(scorePercentStr)
        if (scorePercentIndex != -1) {
            // Both spans cover the same range, so the percentage gets the bold font and the
            // score's highlight color.
            scoreComparisonText.setSpan(
                TypefaceSpanCompat(highlightFont),
                scorePercentIndex,
                scorePercentIndex + scorePercentStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            scoreComparisonText.setSpan(
                ForegroundColorSpan(highlightColor),
                scorePercentIndex,
                scorePercentIndex + scorePercentStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.scoreComparisonTextView.text = scoreComparisonText

        // Scores below 55 are shown as "<55", but scores above 145 are shown as the raw number,
        // unlike the clamped progress value.
        val infoSection1ScoreStr = if (report.score < 55) "<55" else report.score.toString()
        val infoSection1Text = SpannableString.valueOf(
            context.getString(R.string.iq_test_info_section_1_format, infoSection1ScoreStr)
        )
        val infoSection1ScoreIndex = infoSection1Text.indexOf(infoSection1ScoreStr)
        if (infoSection1ScoreIndex != -1) {
            infoSection1Text.setSpan(
                TypefaceSpanCompat(highlightFont),
                infoSection1ScoreIndex,
                infoSection1ScoreIndex + infoSection1ScoreStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            infoSection1Text.setSpan(
                ForegroundColorSpan(highlightColor),
                infoSection1ScoreIndex,
                infoSection1ScoreIndex + infoSection1ScoreStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.infoSectionContent1TextView.text = infoSection1Text

        // Both when blocks list every classification. GENIUS and EXTRAORDINARY_GENIUS share one
        // description but get different images.
        val iqClassification = IqClassification.fromScore(report.score)
        binding.infoSectionContent2TextView.setText(
            when (iqClassification) {
                IqClassification.SEVERELY_CHALLENGED -> R.string.iq_test_info_severely_challenged_section_2
                IqClassification.CHALLENGED -> R.string.iq_test_info_challenged_section_2
                IqClassification.BELOW_AVERAGE -> R.string.iq_test_info_below_average_section_2
                IqClassification.AVERAGE -> R.string.iq_test_info_average_section_2
                IqClassification.ABOVE_AVERAGE -> R.string.iq_test_info_above_average_section_2
                IqClassification.GIFTED -> R.string.iq_test_info_gifted_section_2
                IqClassification.GENIUS, IqClassification.EXTRAORDINARY_GENIUS -> R.string.iq_test_info_genius_section_2
            }
        )

        binding.scoreCategoryImageView.setImageResource(
            when (iqClassification) {
                IqClassification.SEVERELY_CHALLENGED -> R.drawable.img_iq_test_result_severely_challenged
                IqClassification.CHALLENGED -> R.drawable.img_iq_test_result_challenged
                IqClassification.BELOW_AVERAGE -> R.drawable.img_iq_test_result_below_average
                IqClassification.AVERAGE -> R.drawable.img_iq_test_result_average
                IqClassification.ABOVE_AVERAGE -> R.drawable.img_iq_test_result_above_average
                IqClassification.GIFTED -> R.drawable.img_iq_test_result_gifted
                IqClassification.GENIUS -> R.drawable.img_iq_test_result_genius
                IqClassification.EXTRAORDINARY_GENIUS -> R.drawable.img_iq_test_result_extraordinary_genius
            }
        )

        // While the score is locked, the value and category texts are still filled in but hidden,
        // and their lock images are shown instead.
        binding.scoreValueTextView.visibility = if (reportExtended.scoreUnlocked) View.VISIBLE else View.GONE
        binding.scoreValueLockImageView.visibility = if (reportExtended.scoreUnlocked) View.GONE else View.VISIBLE
        binding.scoreValueTextView.text = report.score.toString()

        binding.scoreCategoryTextView.visibility = if (reportExtended.scoreUnlocked) View.VISIBLE else View.GONE
        binding.scoreCategoryLockImageView.visibility = if (reportExtended.scoreUnlocked) View.GONE else View.VISIBLE
        binding.scoreCategoryTextView.text = iqClassification.categoryText

        binding.correctAnswersValueTextView.text = report.correctAnswerCount.toString()
        binding.wrongAnswersValueTextView.text = report.wrongAnswerCount.toString()

        // The age-group comparison gets the raw, unclamped score.
        binding.averageIqGroupComparisonView.setData(averageIqGroupList, report.score)

        binding.famousPersonComparisonView.setPersonList(personList)

        binding.feedbackView.visibility = if (reportExtended.feedbackSectionVisible) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Fixed reference scores. The user's own entry is added to a copy of this list in
         * showReport, so the list itself is never changed.
         */
        private val famousPersonList = listOf(
            Person(R.drawable.ic_avatar_albert_einstein, "Albert Einstein", 175),
            Person(R.drawable.ic_avatar_leonardo_da_vinci, "Leonardo da Vinci", 145),
            Person(R.drawable.ic_avatar_princess_diana, "Princess Diana", 120),
            Person(R.drawable.ic_avatar_george_bush, "George Bush", 91),
            Person(R.drawable.ic_avatar_muhammad_ali, "Muhammad Ali", 75)
        )

        /**
         * Age ranges paired with an average IQ, shown next to the user's score by
         * averageIqGroupComparisonView.
         */
        val averageIqGroupList = listOf(
            AverageIqGroup("15-17", 102),
            AverageIqGroup("18-20", 110),
            AverageIqGroup("21-24", 117),
            AverageIqGroup("25-34", 107),
            AverageIqGroup("35-44", 99),
            AverageIqGroup("45-54", 93),
            AverageIqGroup(">55", 89)
        )

        fun newInstance() = GeneralIqTestReportFragment()
    }

}
