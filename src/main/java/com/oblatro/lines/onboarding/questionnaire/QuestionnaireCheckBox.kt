/*
 * A rounded, clipped ConstraintLayout that works as a tappable check box with a label, a
 * background image and a check icon. XML attributes set the label, the text size and the checked
 * and unchecked backgrounds. Each user tap flips checked and emits the new value. Setting checked
 * from code only redraws through refreshPresentation and emits nothing, so a parent can impose a
 * single choice without feedback loops.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatro.lines.onboarding.questionnaire.databinding.ViewQuestionnaireCheckBoxBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class QuestionnaireCheckBox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Declared before init, as are the two background ids, so the init block can use them.
     */
    private val binding = ViewQuestionnaireCheckBoxBinding.inflate(LayoutInflater.from(context), this)
    private var checkedBackgroundResId = R.drawable.bg_check_box_checked
    private var uncheckedBackgroundResId = R.drawable.bg_check_box_unchecked
    private val onCheckedChangedSubject = PublishSubject.create<Boolean>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    val onCheckedChangedObservable: Observable<Boolean>
        get() = onCheckedChangedSubject

    /**
     * The initial false bypasses the setter, hence the explicit refreshPresentation at the end of
     * init.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            refreshPresentation()
        }

    fun setText(@StringRes textResId: Int) {
        binding.valueTextView.setText(textResId)
    }

    init {
        setBackgroundResource(com.oblatro.lines.ui.R.drawable.bg_round_outline_16dp)
        // Clips the children to the outline of the rounded background.
        setClipToOutline(true)
        context.obtainStyledAttributes(attributeSet, R.styleable.QuestionnaireCheckBox, defStyleAttr, 0)
            .apply {
                try {
                    getString(R.styleable.QuestionnaireCheckBox_android_text)?.let {
                        binding.valueTextView.setText(it)
                    }
                    // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX;
                    // without the attribute it falls back to 18f.dpToPx(context).
                    getDimension(R.styleable.QuestionnaireCheckBox_android_textSize, 18f.dpToPx(context)).let {
                        binding.valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                    // Only a present attribute replaces the default drawable; if it is present but
                    // not a resource, getResourceId yields 0.
                    if (hasValue(R.styleable.QuestionnaireCheckBox_checkedBackground)) {
                        checkedBackgroundResId = getResourceId(
                            R.styleable.QuestionnaireCheckBox_checkedBackground,
                            0
                        )
                    }
                    if (hasValue(R.styleable.QuestionnaireCheckBox_uncheckedBackground)) {
                        uncheckedBackgroundResId = getResourceId(
                            R.styleable.QuestionnaireCheckBox_uncheckedBackground,
                            0
                        )
                    }
                } finally {
                    // In finally so the TypedArray is recycled even if a read throws.
                    recycle()
                }
            }
        compositeDisposable.add(
            clicks().subscribe {
                // Toggle first so the emitted value is the new state, e.g. unchecked becomes true.
                checked = !checked
                onCheckedChangedSubject.onNext(checked)
            }
        )
        refreshPresentation()
    }

    private fun refreshPresentation() {
        binding.valueTextView.alpha = if (checked) 1f else 0.64f
        binding.backgroundImageView.setImageResource(
            if (checked) checkedBackgroundResId else uncheckedBackgroundResId
        )
        binding.checkIconImageView.setImageResource(
            if (checked) R.drawable.ic_check_box_filled else R.drawable.ic_check_box_empty
        )
    }
}
