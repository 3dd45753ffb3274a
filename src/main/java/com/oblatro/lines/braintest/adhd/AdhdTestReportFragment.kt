/*
 * Shows one ADHD test result as a long scrolling report, rebuilt from the latest emission of the
 * view model's reportObservable. The view binding exists only from onCreateView to onDestroyView.
 * The report subscription, the feedback subscription and the scroll listener are attached in
 * onStart and removed in onStop, so every view update happens while the view is present. Data
 * flows one way into showReport, which picks images, texts, colours and section visibility from
 * the report's signs level and type. Feedback choices and reaching the bottom of the scroll view
 * flow back out through viewModel calls.
 */
package com.oblatro.lines.braintest.adhd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.adhd.databinding.FragmentAdhdTestReportBinding
import com.oblatro.lines.braintest.base.TestReportExtended
import com.oblatro.lines.ui.AnnotationTextUtils
import com.oblatro.lines.utils.android.ScrollViewExt
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

@AndroidEntryPoint
class AdhdTestReportFragment : Hilt_AdhdTestReportFragment() {

    companion object {

        /**
         * Takes no arguments; all report content comes from the view model, not from the
         * fragment's arguments bundle.
         */
        fun newInstance(): AdhdTestReportFragment {
            return AdhdTestReportFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: FragmentAdhdTestReportBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime; the scroll listener and
     * showReport only run between onStart and onStop, inside that window.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and is created lazily on first access.
     */
    private val viewModel: AdhdTestReportFragmentViewModel by viewModels()

    /**
     * Runs on every scroll change; canScrollVertically(1) is false once no content remains below,
     * so logScrolledToEnd can be called several times while the user stays at or scrolls around
     * the bottom.
     */
    private val reportOnScrollListener = object : ScrollViewExt.OnScrollListener {
        override fun onScrollChanged(scrollView: ScrollViewExt, x: Int, y: Int, oldx: Int, oldy: Int) {
            if (!binding.reportScrollView.canScrollVertically(1)) {
                viewModel.logScrolledToEnd()
            }
        }
    }

    /**
     * clear() in onStop disposes the current subscriptions but leaves the container usable, so
     * onStart can add new ones on the next start.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Maps each report to scoreUnlocked, so the close button follows the report: hidden while the
     * score is locked and shown once it is unlocked.
     */
    override val closeButtonVisibleObservable: Observable<Boolean>
        get() = viewModel.reportObservable.map { it.scoreUnlocked }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, including after recreation, and always before onStart
        // subscribes to reportObservable.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAdhdTestReportBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, so returning to this screen from the background logs another
        // open.
        viewModel.logScreenOpen()

        binding.reportScrollView.setOnScrollListener(reportOnScrollListener)

        // Each emission redraws the whole report; observeOn moves delivery to the main thread
        // because showReport touches views, whatever thread the view model emits on.
        startedCompositeDisposable.add(
            viewModel.reportObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { testReport ->
                    showReport(testReport)
                }
        )

        // No observeOn here, so giveFeedback runs on the thread on which the feedback view emits.
        startedCompositeDisposable.add(
            binding.feedbackView.onReportFeedbackObservable
                .subscribe { reportFeedbackResult ->
                    viewModel.giveFeedback(reportFeedbackResult)
                }
        )
    }

    override fun onStop() {
        super.onStop()

        // Detaching the listener keeps scroll callbacks after stop from logging; onStart attaches
        // it again.
        binding.reportScrollView.setOnScrollListener(null)

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be garbage collected while the fragment
        // instance stays alive, for example on the back stack.
        _binding = null
    }

    private fun showReport(reportExtended: TestReportExtended<AdhdTestReport>) {
        // Returns without drawing if the fragment is no longer attached to a context.
        val context = context ?: return

        val adhdSigns = reportExtended.report.adhdSigns
        val adhdType = reportExtended.report.adhdType
        val inattentionFraction = reportExtended.report.inattentionFraction
        // For inattentionFraction 0.634 this gives 63.4, rounded to 63, and hyperactivePercent
        // becomes 37; deriving one from the other keeps the two labels summing to 100 despite
        // rounding.
        val inattentionPercent = (inattentionFraction * 100).roundToInt()
        val hyperactivePercent = 100 - inattentionPercent

        // top section

        binding.adhdSignsImageView.setImageResource(
            when (adhdSigns) {
                AdhdTestReport.AdhdSigns.NO -> R.drawable.img_adhd_signs_normal
                AdhdTestReport.AdhdSigns.MILD -> R.drawable.img_adhd_signs_mild
                AdhdTestReport.AdhdSigns.MODERATE -> R.drawable.img_adhd_signs_mild
                AdhdTestReport.AdhdSigns.SEVERE -> R.drawable.img_adhd_signs_severe
            }
        )

        // The value text and its lock icon swap visibility; INVISIBLE rather than GONE keeps the
        // row's size steady. The text below is still set while locked, only hidden.
        binding.yourResultValueTextView.visibility =
            if (reportExtended.scoreUnlocked) View.VISIBLE else View.INVISIBLE
        binding.yourResultValueLockImageView.visibility =
            if (reportExtended.scoreUnlocked) View.INVISIBLE else View.VISIBLE
        binding.yourResultValueTextView.setText(
            when (adhdSigns) {
                AdhdTestReport.AdhdSigns.NO -> R.string.no_adhd_signs
                AdhdTestReport.AdhdSigns.MILD -> R.string.mild_adhd_signs
                AdhdTestReport.AdhdSigns.MODERATE -> R.string.moderate_adhd_signs
                AdhdTestReport.AdhdSigns.SEVERE -> R.string.severe_adhd_signs
            }
        )

        binding.meaningTextTextView.setText(
            when (adhdSigns) {
                AdhdTestReport.AdhdSigns.NO -> R.string.no_adhd_signs_meaning
                AdhdTestReport.AdhdSigns.MILD -> R.string.mild_adhd_signs_meaning
                AdhdTestReport.AdhdSigns.MODERATE -> R.string.moderate_adhd_signs_meaning
                AdhdTestReport.AdhdSigns.SEVERE -> R.string.severe_adhd_signs_meaning
            }
        )

        // adhd type section

        binding.adhdTypeTitleTextView.setText(
            if (adhdSigns == AdhdTestReport.AdhdSigns.NO) {
                // With no signs the section is titled as a concentration type instead of an ADHD
                // type; the type content below is filled the same way in both cases.
                R.string.your_concentration_type
            } else {
                R.string.your_adhd_type
            }
        )

        // The guideline is placed at the complement of the inattention fraction, so 0.634 puts it
        // at 0.366 of its parent's extent, moving the mark as the balance shifts.
        binding.adhdTypeProgressGuideline.setGuidelinePercent(1f - inattentionFraction)

        // The colour comes from the shared ui module's resources and is applied only to the mark
        // label; the mark image is chosen separately per type.
        val mainColor = when (adhdType) {
            AdhdTestReport.AdhdType.INATTENTIVE -> context.getColor(com.oblatro.lines.ui.R.color.blue_600)
            AdhdTestReport.AdhdType.HYPERACTIVE -> context.getColor(com.oblatro.lines.ui.R.color.orange_600)
            AdhdTestReport.AdhdType.COMBINED -> context.getColor(com.oblatro.lines.ui.R.color.turquoise_600)
        }

        binding.adhdTypeMarkLabelTextView.setTextColor(mainColor)
        binding.adhdTypeMarkImageView.setImageResource(
            when (adhdType) {
                AdhdTestReport.AdhdType.INATTENTIVE -> R.drawable.ic_adhd_type_mark_inattentive
                AdhdTestReport.AdhdType.HYPERACTIVE -> R.drawable.ic_adhd_type_mark_hyperactive
                AdhdTestReport.AdhdType.COMBINED -> R.drawable.ic_adhd_type_mark_combined
            }
        )
        // The format strings receive the whole-number percentages computed above, not the raw
        // fraction.
        binding.inattentivePercentTextView.text = context.getString(R.string.inattentive_format, inattentionPercent)
        binding.hyperactivePercentTextView.text = context.getString(R.string.hyperactive_format, hyperactivePercent)

        // getStyledText turns annotated string resources into styled text, so these descriptions
        // are set as CharSequence rather than by resource id.
        binding.adhdTypeTextTextView.text =
            AnnotationTextUtils.getStyledText(
                context,
                when (adhdType) {
                    AdhdTestReport.AdhdType.INATTENTIVE -> R.string.inattentive_adhd_type_description
                    AdhdTestReport.AdhdType.HYPERACTIVE -> R.string.hyperactive_adhd_type_description
                    AdhdTestReport.AdhdType.COMBINED -> R.string.combined_adhd_type_description
                }
            )

        // What is ADHD section

        with (binding.whatIsAdhdSectionPanelView) {
            // This section is shown only when there are no signs; its text is filled in every
            // case, even when the panel is GONE.
            visibility = if (adhdSigns == AdhdTestReport.AdhdSigns.NO) View.VISIBLE else View.GONE
        }

        binding.whatIsAdhdText1TextView.text =
            AnnotationTextUtils.getStyledText(
                context,
                R.string.what_is_adhd_description_part_1
            )

        // ADHD Worldwide Statistics section

        with (binding.adhdWorldwideStatisticsSectionPanelView) {
            // Same rule as the What is ADHD section: visible only for the NO level.
            visibility = if (adhdSigns == AdhdTestReport.AdhdSigns.NO) View.VISIBLE else View.GONE
        }

        binding.adhdWorldwideStatisticsTextTextView.text =
            AnnotationTextUtils.getStyledText(
                context,
                R.string.adhd_worldwide_statistics_description
            )

        // Career section

        binding.careerRecommendationTextView.text =
            AnnotationTextUtils.getStyledText(
                context,
                when (adhdSigns) {
                    AdhdTestReport.AdhdSigns.NO -> R.string.careers_no_adhd_recommendation
                    AdhdTestReport.AdhdSigns.MILD -> R.string.careers_mild_adhd_recommendation
                    AdhdTestReport.AdhdSigns.MODERATE -> R.string.careers_moderate_adhd_recommendation
                    AdhdTestReport.AdhdSigns.SEVERE -> R.string.careers_severe_adhd_recommendation
                }
            )

        // Career path rows appear only when signs are present; for NO only the general
        // recommendation text above is shown.
        val showCareerPath = adhdSigns != AdhdTestReport.AdhdSigns.NO

        binding.careerPath1TitleLinearLayout.visibility = if (showCareerPath) View.VISIBLE else View.GONE
        binding.careerPath1RecommendationTextView.visibility = if (showCareerPath) View.VISIBLE else View.GONE
        binding.careerPath2TitleLinearLayout.visibility = if (showCareerPath) View.VISIBLE else View.GONE
        binding.careerPath2RecommendationTextView.visibility = if (showCareerPath) View.VISIBLE else View.GONE
        binding.careerPath3TitleLinearLayout.visibility = if (showCareerPath) View.VISIBLE else View.GONE
        binding.careerPath3RecommendationTextView.visibility = if (showCareerPath) View.VISIBLE else View.GONE

        // Each level fills all three career slots with its own title, match and recommendation.
        // The NO branch sets nothing, so the rows keep earlier texts, which stay hidden because
        // showCareerPath is false.
        when (adhdSigns) {
            AdhdTestReport.AdhdSigns.NO -> {
                // do nothing
            }
            AdhdTestReport.AdhdSigns.MILD -> {
                binding.careerPath1TitleTextView.setText(R.string.graphic_designer_title)
                binding.careerPath1MatchTextView.setText(R.string.graphic_designer_match)
                binding.careerPath1RecommendationTextView.setText(R.string.graphic_designer_recommendation)

                binding.careerPath2TitleTextView.setText(R.string.teacher_title)
                binding.careerPath2MatchTextView.setText(R.string.teacher_match)
                binding.careerPath2RecommendationTextView.setText(R.string.teacher_recommendation)

                binding.careerPath3TitleTextView.setText(R.string.accountant_title)
                binding.careerPath3MatchTextView.setText(R.string.accountant_match)
                binding.careerPath3RecommendationTextView.setText(R.string.accountant_recommendation)
            }
            AdhdTestReport.AdhdSigns.MODERATE -> {
                binding.careerPath1TitleTextView.setText(R.string.sales_representative_title)
                binding.careerPath1MatchTextView.setText(R.string.sales_representative_match)
                binding.careerPath1RecommendationTextView.setText(R.string.sales_representative_recommendation)

                binding.careerPath2TitleTextView.setText(R.string.chef_title)
                binding.careerPath2MatchTextView.setText(R.string.chef_match)
                binding.careerPath2RecommendationTextView.setText(R.string.chef_recommendation)

                binding.careerPath3TitleTextView.setText(R.string.event_coordinator_title)
                binding.careerPath3MatchTextView.setText(R.string.event_coordinator_match)
                binding.careerPath3RecommendationTextView.setText(R.string.event_coordinator_recommendation)
            }
            AdhdTestReport.AdhdSigns.SEVERE -> {
                binding.careerPath1TitleTextView.setText(R.string.entrepreneur_title)
                binding.careerPath1MatchTextView.setText(R.string.entrepreneur_match)
                binding.careerPath1RecommendationTextView.setText(R.string.entrepreneur_recommendation)

                binding.careerPath2TitleTextView.setText(R.string.personal_trainer_title)
                binding.careerPath2MatchTextView.setText(R.string.personal_trainer_match)
                binding.careerPath2RecommendationTextView.setText(R.string.personal_trainer_recommendation)

                binding.careerPath3TitleTextView.setText(R.string.artist_or_musician_title)
                binding.careerPath3MatchTextView.setText(R.string.artist_or_musician_match)
                binding.careerPath3RecommendationTextView.setText(R.string.artist_or_musician_recommendation)
            }
        }

        // Manage ADHD section

        with (binding.manageAdhdSectionPanelView) {
            // Visible only when signs are present, the reverse of the What is ADHD and worldwide
            // statistics sections, so one of the two groups always shows.
            visibility = if (adhdSigns != AdhdTestReport.AdhdSigns.NO) View.VISIBLE else View.GONE
        }

        // Each level sets the styled heading and four recommendation slots, each slot with an
        // icon, title and text string. NO leaves the slots untouched, since the whole panel is
        // GONE.
        when (adhdSigns) {
            AdhdTestReport.AdhdSigns.NO -> {
                // do nothing
            }
            AdhdTestReport.AdhdSigns.MILD -> {
                binding.manageAdhdTitleTextView.text =
                    AnnotationTextUtils.getStyledText(context, R.string.how_to_manage_mild_adhd)

                binding.manageAdhdRecommendation1IconTextView.setText(R.string.manage_mild_adhd_recommendation_1_icon)
                binding.manageAdhdRecommendation1TitleTextView.setText(R.string.manage_mild_adhd_recommendation_1_title)
                binding.manageAdhdRecommendation1TextTextView.setText(R.string.manage_mild_adhd_recommendation_1_text)

                binding.manageAdhdRecommendation2IconTextView.setText(R.string.manage_mild_adhd_recommendation_2_icon)
                binding.manageAdhdRecommendation2TitleTextView.setText(R.string.manage_mild_adhd_recommendation_2_title)
                binding.manageAdhdRecommendation2TextTextView.setText(R.string.manage_mild_adhd_recommendation_2_text)

                binding.manageAdhdRecommendation3IconTextView.setText(R.string.manage_mild_adhd_recommendation_3_icon)
                binding.manageAdhdRecommendation3TitleTextView.setText(R.string.manage_mild_adhd_recommendation_3_title)
                binding.manageAdhdRecommendation3TextTextView.setText(R.string.manage_mild_adhd_recommendation_3_text)

                binding.manageAdhdRecommendation4IconTextView.setText(R.string.manage_mild_adhd_recommendation_4_icon)
                binding.manageAdhdRecommendation4TitleTextView.setText(R.string.manage_mild_adhd_recommendation_4_title)
                binding.manageAdhdRecommendation4TextTextView.setText(R.string.manage_mild_adhd_recommendation_4_text)
            }
            AdhdTestReport.AdhdSigns.MODERATE -> {
                binding.manageAdhdTitleTextView.text =
                    AnnotationTextUtils.getStyledText(context, R.string.how_to_manage_moderate_adhd)

                binding.manageAdhdRecommendation1IconTextView.setText(R.string.manage_moderate_adhd_recommendation_1_icon)
                binding.manageAdhdRecommendation1TitleTextView.setText(R.string.manage_moderate_adhd_recommendation_1_title)
                binding.manageAdhdRecommendation1TextTextView.setText(R.string.manage_moderate_adhd_recommendation_1_text)

                binding.manageAdhdRecommendation2IconTextView.setText(R.string.manage_moderate_adhd_recommendation_2_icon)
                binding.manageAdhdRecommendation2TitleTextView.setText(R.string.manage_moderate_adhd_recommendation_2_title)
                binding.manageAdhdRecommendation2TextTextView.setText(R.string.manage_moderate_adhd_recommendation_2_text)

                binding.manageAdhdRecommendation3IconTextView.setText(R.string.manage_moderate_adhd_recommendation_3_icon)
                binding.manageAdhdRecommendation3TitleTextView.setText(R.string.manage_moderate_adhd_recommendation_3_title)
                binding.manageAdhdRecommendation3TextTextView.setText(R.string.manage_moderate_adhd_recommendation_3_text)

                binding.manageAdhdRecommendation4IconTextView.setText(R.string.manage_moderate_adhd_recommendation_4_icon)
                binding.manageAdhdRecommendation4TitleTextView.setText(R.string.manage_moderate_adhd_recommendation_4_title)
                binding.manageAdhdRecommendation4TextTextView.setText(R.string.manage_moderate_adhd_recommendation_4_text)
            }
            AdhdTestReport.AdhdSigns.SEVERE -> {
                binding.manageAdhdTitleTextView.text =
                    AnnotationTextUtils.getStyledText(context, R.string.how_to_manage_severe_adhd)

                binding.manageAdhdRecommendation1IconTextView.setText(R.string.manage_severe_adhd_recommendation_1_icon)
                binding.manageAdhdRecommendation1TitleTextView.setText(R.string.manage_severe_adhd_recommendation_1_title)
                binding.manageAdhdRecommendation1TextTextView.setText(R.string.manage_severe_adhd_recommendation_1_text)

                binding.manageAdhdRecommendation2IconTextView.setText(R.string.manage_severe_adhd_recommendation_2_icon)
                binding.manageAdhdRecommendation2TitleTextView.setText(R.string.manage_severe_adhd_recommendation_2_title)
                binding.manageAdhdRecommendation2TextTextView.setText(R.string.manage_severe_adhd_recommendation_2_text)

                binding.manageAdhdRecommendation3IconTextView.setText(R.string.manage_severe_adhd_recommendation_3_icon)
                binding.manageAdhdRecommendation3TitleTextView.setText(R.string.manage_severe_adhd_recommendation_3_title)
                binding.manageAdhdRecommendation3TextTextView.setText(R.string.manage_severe_adhd_recommendation_3_text)

                binding.manageAdhdRecommendation4IconTextView.setText(R.string.manage_severe_adhd_recommendation_4_icon)
                binding.manageAdhdRecommendation4TitleTextView.setText(R.string.manage_severe_adhd_recommendation_4_title)
                binding.manageAdhdRecommendation4TextTextView.setText(R.string.manage_severe_adhd_recommendation_4_text)
            }
        }

        // feedback section

        with (binding.feedbackView) {
            // The feedback view's visibility follows feedbackSectionVisible; its events are
            // already subscribed in onStart whether or not it is shown.
            visibility = if (reportExtended.feedbackSectionVisible) View.VISIBLE else View.GONE
        }
    }
}
