/*
 * Shows three feedback tiles (negative, neutral and positive). Tapping one fades in a thanks
 * message and fades out the feedback layout. One second later, the chosen type is emitted on
 * onReportFeedbackObservable. The click subscriptions made in init and every delayed-report timer
 * all live in one CompositeDisposable.
 */
package com.oblatro.lines.braintest.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.oblatro.lines.braintest.base.databinding.ViewTestFeedbackBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class BrainTestFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val compositeDisposable = CompositeDisposable()

    private val onReportFeedbackSubject: Subject<ReportFeedbackType>
    private val binding: ViewTestFeedbackBinding

    init {
        binding = ViewTestFeedbackBinding.inflate(LayoutInflater.from(context), this)

        // Clipping each tile to its outline keeps its children inside the tile's background shape,
        // so content does not draw past rounded corners.
        binding.negativeFeedbackFrameLayout.clipToOutline = true
        binding.neutralFeedbackFrameLayout.clipToOutline = true
        binding.positiveFeedbackFrameLayout.clipToOutline = true

        // Each tile's click stream maps to a fixed ReportFeedbackType, so every tap of that tile
        // goes through sendFeedback with that type.
        compositeDisposable.add(
            binding.negativeFeedbackFrameLayout
                .clicks()
                .subscribe { sendFeedback(ReportFeedbackType.NEGATIVE) }
        )

        compositeDisposable.add(
            binding.neutralFeedbackFrameLayout
                .clicks()
                .subscribe { sendFeedback(ReportFeedbackType.NEUTRAL) }
        )

        compositeDisposable.add(
            binding.positiveFeedbackFrameLayout
                .clicks()
                .subscribe { sendFeedback(ReportFeedbackType.POSITIVE) }
        )

        // toSerialized makes onNext calls safe from any thread. A PublishSubject only reaches
        // observers subscribed at emission time, so a report sent before anyone subscribes is
        // dropped.
        onReportFeedbackSubject = PublishSubject.create<ReportFeedbackType>().toSerialized()
    }

    /**
     * Exposed as a plain Observable, so outside code can listen but cannot push feedback values
     * itself.
     */
    val onReportFeedbackObservable: Observable<ReportFeedbackType> get() = onReportFeedbackSubject

    /**
     * Runs the thanks-and-hide animation, then schedules the delayed report on the main thread.
     */
    private fun sendFeedback(feedbackType: ReportFeedbackType) {
        // The thanks text is reset to fully transparent before being made visible, so it always
        // fades in from zero rather than popping in.
        binding.thanksTextView.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .apply {
                    // 300 ms fade-in; the timer below fires at 1000 ms, leaving the message fully
                    // shown for about 700 ms before the report goes out.
                    setDuration(300)
                    alpha(1f)
                }
        }

        // The feedback layout fades out over the same 300 ms as the thanks text fades in, so the
        // two cross-fade.
        binding.feedbackConstraintLayout.apply {
            animate()
                .apply {
                    setDuration(300)
                    alpha(0f)
                }
        }

        // Report the feedback once the "thanks" message has been shown for a moment
        compositeDisposable.add(
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onReportFeedbackSubject.onNext(feedbackType) }
        )
    }
}
