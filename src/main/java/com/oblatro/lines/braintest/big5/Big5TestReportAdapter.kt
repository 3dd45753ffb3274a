/*
 * Shows a personality test report as a vertical list: one summary row with five balance bars, five
 * per-trait rows, an optional feedback row, and a trailing padding row. Setting reportExtended
 * drives everything: the item count, each row's view type and all bound content come from it and
 * from the fixed index constants in the companion object. onCreateViewHolder builds a holder per
 * view type, and onBindViewHolder maps the position to that same type again before it fills the
 * row. Feedback events from the feedback row are forwarded through a subject that callers observe.
 * Each feedback holder owns a disposable container that is emptied when the row is recycled.
 */
package com.oblatro.lines.braintest.big5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.braintest.base.ReportFeedbackType
import com.oblatro.lines.braintest.base.TestReportExtended
import com.oblatro.lines.braintest.big5.Big5TestReport.TraitStrength
import com.oblatro.lines.braintest.big5.databinding.ItemBig5TestBottomPaddingBinding
import com.oblatro.lines.braintest.big5.databinding.ItemBig5TestFeedbackBinding
import com.oblatro.lines.braintest.big5.databinding.ItemBig5TestReportSummaryBinding
import com.oblatro.lines.braintest.big5.databinding.ItemBig5TestTraitSummaryBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class Big5TestReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the report being shown; assigning any value, including null or the same report again,
     * triggers a full rebind. A null value empties the list because getItemCount returns 0.
     */
    var reportExtended: TestReportExtended<Big5TestReport>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Feedback from whichever feedback row is bound is pushed here; toSerialized makes concurrent
     * onNext calls arrive one at a time, and as a PublishSubject it only delivers events emitted
     * after a caller subscribes, with no replay.
     */
    private val onReportFeedbackSubject: Subject<ReportFeedbackType> = PublishSubject.create<ReportFeedbackType>().toSerialized()
    /**
     * Exposed as a plain Observable so that outside code can listen but cannot emit feedback
     * itself.
     */
    val onReportFeedbackObservable: Observable<ReportFeedbackType> = onReportFeedbackSubject

    override fun getItemCount(): Int {
        val report = reportExtended ?: return 0

        // Seven rows are always present, plus one for feedback: with feedbackSectionVisible true
        // the count is 7 + 1 = 8, otherwise 7.
        return MAIN_REPORT_SECTION_COUNT + if (report.feedbackSectionVisible) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With no report the count is 0, so this fallback only returns a valid type and no row is
        // actually shown.
        val report = reportExtended ?: return ViewTypes.BOTTOM_PADDING

        return when {
            position == REPORT_SUMMARY_INDEX -> {
                ViewTypes.REPORT_SUMMARY
            }
            // Positions 1 through 5 inclusive are the five trait rows.
            position in TRAIT_SUMMARY_FIRST_INDEX..TRAIT_SUMMARY_LAST_INDEX -> {
                ViewTypes.TRAIT_SUMMARY
            }
            // FEEDBACK_INDEX is 6. When feedback is hidden, position 6 falls through to padding,
            // so the padding row is always last: position 7 of 8, or position 6 of 7.
            report.feedbackSectionVisible && FEEDBACK_INDEX == position -> {
                ViewTypes.FEEDBACK
            }
            else -> {
                ViewTypes.BOTTOM_PADDING
            }
        }
    }

    /**
     * Inflates the binding for the requested type without attaching it to the parent, since
     * RecyclerView attaches the row itself. Any type not listed in ViewTypes throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewTypes.REPORT_SUMMARY -> {
                val binding = ItemBig5TestReportSummaryBinding.inflate(layoutInflater, parent, false)

                ReportSummaryViewHolder(binding)
            }
            ViewTypes.TRAIT_SUMMARY -> {
                val binding = ItemBig5TestTraitSummaryBinding.inflate(layoutInflater, parent, false)

                TraitSummaryViewHolder(binding)
            }
            ViewTypes.FEEDBACK -> {
                val binding = ItemBig5TestFeedbackBinding.inflate(layoutInflater, parent, false)

                FeedbackViewHolder(binding)
            }
            ViewTypes.BOTTOM_PADDING -> {
                val binding = ItemBig5TestBottomPaddingBinding.inflate(layoutInflater, parent, false)

                BottomPaddingViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Works out the type from the position again rather than from the holder. Each cast below
        // holds only because onCreateViewHolder built the holder from the same getItemViewType
        // result for this position.
        when (getItemViewType(position)) {
            ViewTypes.REPORT_SUMMARY -> {
                onBindReportSummaryViewHolder(holder as ReportSummaryViewHolder)
            }
            ViewTypes.TRAIT_SUMMARY -> {
                onBindTraitSummaryViewHolder(holder as TraitSummaryViewHolder, position)
            }
            ViewTypes.FEEDBACK -> {
                onBindFeedbackViewHolder(holder as FeedbackViewHolder)
            }
            ViewTypes.BOTTOM_PADDING -> {
                // Nothing to do
            }
        }
    }

    /**
     * Fills the overview row with the five trait fractions in the same order as the trait rows. If
     * the report has been cleared, the row is left as it is.
     */
    private fun onBindReportSummaryViewHolder(holder: ReportSummaryViewHolder) {
        val report = reportExtended?.report ?: return

        holder.binding.opennessBalanceBarView.balanceRatio = report.openFraction
        holder.binding.conscientiousBalanceBarView.balanceRatio = report.conscientiousFraction
        holder.binding.extraversionBalanceBarView.balanceRatio = report.extravertedFraction
        holder.binding.agreeablenessBalanceBarView.balanceRatio = report.agreeableFraction
        holder.binding.neuroticismBalanceBarView.balanceRatio = report.nervousFraction
    }

    /**
     * Fills one trait row according to its position; a position outside 1 to 5 matches no branch
     * and leaves the row unchanged.
     */
    private fun onBindTraitSummaryViewHolder(holder: TraitSummaryViewHolder, position: Int) {
        val report = reportExtended ?: return

        // The context is only used to resolve each trait's bar colour.
        val context = holder.binding.root.context

        when (position) {
            // Each trait branch follows the same pattern. The left face, left label and low texts
            // belong to the trait's low pole, and the right side belongs to the high pole. The
            // face alpha and the three texts are all chosen by the same strength value, so they
            // always agree.
            TRAIT_SUMMARY_OPENNESS_INDEX -> {
                holder.binding.apply {
                    titleTextView.setText(R.string.practical_vs_open)

                    leftFaceImageView.setImageResource(R.drawable.img_big_5_test_face_practical)
                    rightFaceImageView.setImageResource(R.drawable.img_big_5_test_face_open)

                    // Dims the face of the pole that the strength points away from; MEDIUM leaves
                    // both faces fully visible.
                    holder.adjustFacesAlpha(report.report.opennessStrength)

                    balanceBarView.leftLabelFormatResId = R.string.practical_percent_format
                    balanceBarView.rightLabelFormatResId = R.string.open_percent_format
                    // The bar's ratio is the report's fraction for this trait, the same value the
                    // summary row shows for openness.
                    balanceBarView.balanceRatio = report.report.openFraction
                    balanceBarView.progressColor = context.getColor(com.oblatro.lines.ui.R.color.red_600)
                    balanceBarView.markResId = R.drawable.ic_balance_mark_openness

                    // The when expressions are exhaustive over TraitStrength, so adding a strength
                    // value stops compilation until a text is chosen for it here and in every
                    // other trait branch.
                    descriptionTextView.setText(
                        when (report.report.opennessStrength) {
                            TraitStrength.LOW -> R.string.openness_description_low
                            TraitStrength.MEDIUM -> R.string.openness_description_medium
                            TraitStrength.HIGH -> R.string.openness_description_high
                        }
                    )

                    yourStrengthsDescriptionTextView.setText(
                        when (report.report.opennessStrength) {
                            TraitStrength.LOW -> R.string.openness_strengths_low
                            TraitStrength.MEDIUM -> R.string.openness_strengths_medium
                            TraitStrength.HIGH -> R.string.openness_strengths_high
                        }
                    )

                    improvementsDescriptionTextView.setText(
                        when (report.report.opennessStrength) {
                            TraitStrength.LOW -> R.string.openness_improvements_low
                            TraitStrength.MEDIUM -> R.string.openness_improvements_medium
                            TraitStrength.HIGH -> R.string.openness_improvements_high
                        }
                    )
                }
            }
            // Same layout as openness, bound to conscientiousnessStrength and
            // conscientiousFraction.
            TRAIT_SUMMARY_CONSCIENTIOUSNESS_INDEX -> {
                holder.binding.apply {
                    titleTextView.setText(R.string.responsive_vs_conscientious)

                    leftFaceImageView.setImageResource(R.drawable.img_big_5_test_face_responsive)
                    rightFaceImageView.setImageResource(R.drawable.img_big_5_test_face_conscientious)

                    holder.adjustFacesAlpha(report.report.conscientiousnessStrength)

                    balanceBarView.leftLabelFormatResId = R.string.responsive_percent_format
                    balanceBarView.rightLabelFormatResId = R.string.conscientious_percent_format
                    balanceBarView.balanceRatio = report.report.conscientiousFraction
                    balanceBarView.progressColor = context.getColor(com.oblatro.lines.ui.R.color.orange_600)
                    balanceBarView.markResId = R.drawable.ic_balance_mark_conscientious

                    descriptionTextView.setText(
                        when (report.report.conscientiousnessStrength) {
                            TraitStrength.LOW -> R.string.conscientiousness_description_low
                            TraitStrength.MEDIUM -> R.string.conscientiousness_description_medium
                            TraitStrength.HIGH -> R.string.conscientiousness_description_high
                        }
                    )

                    yourStrengthsDescriptionTextView.setText(
                        when (report.report.conscientiousnessStrength) {
                            TraitStrength.LOW -> R.string.conscientiousness_strengths_low
                            TraitStrength.MEDIUM -> R.string.conscientiousness_strengths_medium
                            TraitStrength.HIGH -> R.string.conscientiousness_strengths_high
                        }
                    )

                    improvementsDescriptionTextView.setText(
                        when (report.report.conscientiousnessStrength) {
                            TraitStrength.LOW -> R.string.conscientiousness_improvements_low
                            TraitStrength.MEDIUM -> R.string.conscientiousness_improvements_medium
                            TraitStrength.HIGH -> R.string.conscientiousness_improvements_high
                        }
                    )
                }
            }
            // Same layout, bound to extraversionStrength and extravertedFraction.
            TRAIT_SUMMARY_EXTRAVERSION_INDEX -> {
                holder.binding.apply {
                    titleTextView.setText(R.string.introverted_vs_extraverted)

                    leftFaceImageView.setImageResource(R.drawable.img_big_5_test_face_introverted)
                    rightFaceImageView.setImageResource(R.drawable.img_big_5_test_face_extraverted)

                    holder.adjustFacesAlpha(report.report.extraversionStrength)

                    balanceBarView.leftLabelFormatResId = R.string.introverted_percent_format
                    balanceBarView.rightLabelFormatResId = R.string.extraverted_percent_format
                    balanceBarView.balanceRatio = report.report.extravertedFraction
                    balanceBarView.progressColor = context.getColor(com.oblatro.lines.ui.R.color.yellow_500)
                    balanceBarView.markResId = R.drawable.ic_balance_mark_extraversion

                    descriptionTextView.setText(
                        when (report.report.extraversionStrength) {
                            TraitStrength.LOW -> R.string.extraversion_description_low
                            TraitStrength.MEDIUM -> R.string.extraversion_description_medium
                            TraitStrength.HIGH -> R.string.extraversion_description_high
                        }
                    )

                    yourStrengthsDescriptionTextView.setText(
                        when (report.report.extraversionStrength) {
                            TraitStrength.LOW -> R.string.extraversion_strengths_low
                            TraitStrength.MEDIUM -> R.string.extraversion_strengths_medium
                            TraitStrength.HIGH -> R.string.extraversion_strengths_high
                        }
                    )

                    improvementsDescriptionTextView.setText(
                        when (report.report.extraversionStrength) {
                            TraitStrength.LOW -> R.string.extraversion_improvements_low
                            TraitStrength.MEDIUM -> R.string.extraversion_improvements_medium
                            TraitStrength.HIGH -> R.string.extraversion_improvements_high
                        }
                    )
                }
            }
            // Same layout, bound to agreeablenessStrength and agreeableFraction.
            TRAIT_SUMMARY_AGREEABLENESS_INDEX -> {
                holder.binding.apply {
                    titleTextView.setText(R.string.strong_minded_vs_agreeable)

                    leftFaceImageView.setImageResource(R.drawable.img_big_5_test_face_strong_minded)
                    rightFaceImageView.setImageResource(R.drawable.img_big_5_test_face_agreeable)

                    holder.adjustFacesAlpha(report.report.agreeablenessStrength)

                    balanceBarView.leftLabelFormatResId = R.string.strong_minded_percent_format
                    balanceBarView.rightLabelFormatResId = R.string.agreeable_percent_format
                    balanceBarView.balanceRatio = report.report.agreeableFraction
                    balanceBarView.progressColor = context.getColor(com.oblatro.lines.ui.R.color.green_600)
                    balanceBarView.markResId = R.drawable.ic_balance_mark_agreeableness

                    descriptionTextView.setText(
                        when (report.report.agreeablenessStrength) {
                            TraitStrength.LOW -> R.string.agreeableness_description_low
                            TraitStrength.MEDIUM -> R.string.agreeableness_description_medium
                            TraitStrength.HIGH -> R.string.agreeableness_description_high
                        }
                    )

                    yourStrengthsDescriptionTextView.setText(
                        when (report.report.agreeablenessStrength) {
                            TraitStrength.LOW -> R.string.agreeableness_strengths_low
                            TraitStrength.MEDIUM -> R.string.agreeableness_strengths_medium
                            TraitStrength.HIGH -> R.string.agreeableness_strengths_high
                        }
                    )

                    improvementsDescriptionTextView.setText(
                        when (report.report.agreeablenessStrength) {
                            TraitStrength.LOW -> R.string.agreeableness_improvements_low
                            TraitStrength.MEDIUM -> R.string.agreeableness_improvements_medium
                            TraitStrength.HIGH -> R.string.agreeableness_improvements_high
                        }
                    )
                }
            }
            // Same layout, bound to neuroticismStrength and nervousFraction.
            TRAIT_SUMMARY_NEUROTICISM_INDEX -> {
                holder.binding.apply {
                    titleTextView.setText(R.string.mellow_vs_nervous)

                    leftFaceImageView.setImageResource(R.drawable.img_big_5_test_face_mellow)
                    rightFaceImageView.setImageResource(R.drawable.img_big_5_test_face_nervous)

                    holder.adjustFacesAlpha(report.report.neuroticismStrength)

                    balanceBarView.leftLabelFormatResId = R.string.mellow_percent_format
                    balanceBarView.rightLabelFormatResId = R.string.nervous_percent_format
                    balanceBarView.balanceRatio = report.report.nervousFraction
                    balanceBarView.progressColor = context.getColor(com.oblatro.lines.ui.R.color.blue_600)
                    balanceBarView.markResId = R.drawable.ic_balance_mark_neuroticism

                    descriptionTextView.setText(
                        when (report.report.neuroticismStrength) {
                            TraitStrength.LOW -> R.string.neuroticism_description_low
                            TraitStrength.MEDIUM -> R.string.neuroticism_description_medium
                            TraitStrength.HIGH -> R.string.neuroticism_description_high
                        }
                    )

                    yourStrengthsDescriptionTextView.setText(
                        when (report.report.neuroticismStrength) {
                            TraitStrength.LOW -> R.string.neuroticism_strengths_low
                            TraitStrength.MEDIUM -> R.string.neuroticism_strengths_medium
                            TraitStrength.HIGH -> R.string.neuroticism_strengths_high
                        }
                    )

                    improvementsDescriptionTextView.setText(
                        when (report.report.neuroticismStrength) {
                            TraitStrength.LOW -> R.string.neuroticism_improvements_low
                            TraitStrength.MEDIUM -> R.string.neuroticism_improvements_medium
                            TraitStrength.HIGH -> R.string.neuroticism_improvements_high
                        }
                    )
                }
            }
        }
    }

    /**
     * Relays every event from the row's feedback view into the adapter's subject. The subscription
     * is kept in the holder so that onViewRecycled can end it before the holder is reused.
     */
    private fun onBindFeedbackViewHolder(holder: FeedbackViewHolder) {
        val disposable = holder.binding.feedbackView.onReportFeedbackObservable.subscribe { onReportFeedbackSubject.onNext(it) }

        holder.compositeDisposable.add(disposable)
    }

    /**
     * Without this, a recycled feedback holder would keep forwarding events from its old
     * subscription.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is FeedbackViewHolder) {
            // Unbind any resources relating to feedback view
            holder.compositeDisposable.clear()
        }
    }

    private class ReportSummaryViewHolder(val binding: ItemBig5TestReportSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    private class TraitSummaryViewHolder(val binding: ItemBig5TestTraitSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * For example, HIGH sets the left face to 0.24 and the right face to 1, so the high-pole
         * face stands out.
         */
        fun adjustFacesAlpha(traitStrength: TraitStrength) {
            when (traitStrength) {
                TraitStrength.LOW -> {
                    binding.leftFaceImageView.alpha = BRIGHT_FACE_ALPHA
                    binding.rightFaceImageView.alpha = DIM_FACE_ALPHA
                }
                TraitStrength.MEDIUM -> {
                    binding.leftFaceImageView.alpha = BRIGHT_FACE_ALPHA
                    binding.rightFaceImageView.alpha = BRIGHT_FACE_ALPHA
                }
                TraitStrength.HIGH -> {
                    binding.leftFaceImageView.alpha = DIM_FACE_ALPHA
                    binding.rightFaceImageView.alpha = BRIGHT_FACE_ALPHA
                }
            }
        }
    }

    private class FeedbackViewHolder(val binding: ItemBig5TestFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused for every bind of that holder.
         */
        val compositeDisposable: CompositeDisposable = CompositeDisposable()
    }

    private class BottomPaddingViewHolder(val binding: ItemBig5TestBottomPaddingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These are arbitrary distinct ids; RecyclerView only compares them to pick holder pools, and
     * onCreateViewHolder must handle each one.
     */
    private object ViewTypes {
        const val REPORT_SUMMARY = 1
        const val TRAIT_SUMMARY = 2
        const val FEEDBACK = 3
        const val BOTTOM_PADDING = 4
    }

    private companion object {
        /**
         * Alpha for the face of the pole that the strength leans away from; the favoured face uses
         * full opacity.
         */
        const val DIM_FACE_ALPHA = 0.24f
        const val BRIGHT_FACE_ALPHA = 1f

        const val TRAIT_COUNT = 5
        /**
         * The 2 counts the summary row plus the one trailing row that is always present, feedback
         * or padding, so 2 + 5 = 7.
         */
        const val MAIN_REPORT_SECTION_COUNT = 2 + TRAIT_COUNT
        const val REPORT_SUMMARY_INDEX = 0
        const val TRAIT_SUMMARY_FIRST_INDEX = 1
        /**
         * 1 + 5 - 1 = 5, so trait rows occupy positions 1 to 5.
         */
        const val TRAIT_SUMMARY_LAST_INDEX = TRAIT_SUMMARY_FIRST_INDEX + TRAIT_COUNT - 1
        /**
         * 7 - 1 = 6, the first position after the traits; when feedback is hidden, padding takes
         * this slot.
         */
        const val FEEDBACK_INDEX = MAIN_REPORT_SECTION_COUNT - 1
        /**
         * The order of these five indices must match the order of the bars in the summary row and
         * the branches in onBindTraitSummaryViewHolder.
         */
        const val TRAIT_SUMMARY_OPENNESS_INDEX = TRAIT_SUMMARY_FIRST_INDEX
        const val TRAIT_SUMMARY_CONSCIENTIOUSNESS_INDEX = TRAIT_SUMMARY_FIRST_INDEX + 1
        const val TRAIT_SUMMARY_EXTRAVERSION_INDEX = TRAIT_SUMMARY_FIRST_INDEX + 2
        const val TRAIT_SUMMARY_AGREEABLENESS_INDEX = TRAIT_SUMMARY_FIRST_INDEX + 3
        const val TRAIT_SUMMARY_NEUROTICISM_INDEX = TRAIT_SUMMARY_FIRST_INDEX + 4
    }
}
