/*
 * Custom ConstraintLayout that inflates its answer-button views into itself and renders an
 * AnswerButtonData. The data sets the value text, the enabled flag, the alpha and a background
 * drawable chosen by state. Clipping to the outline keeps the content inside the drawable's shape.
 */
package com.oblatro.lines.game.calculation2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatro.lines.game.calculation2.databinding.ViewAnswerButtonBinding
import com.oblatro.lines.game.calculation2.models.AnswerButtonData

class AnswerButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Passing this as parent attaches the inflated views directly to the button.
   */
  private val binding: ViewAnswerButtonBinding = ViewAnswerButtonBinding.inflate(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(R.drawable.bg_answer_button_neutral)
    clipToOutline = true
  }

  fun setAnswerButtonData(data: AnswerButtonData) {
    binding.valueTextView.text = data.value
    isEnabled = data.enabled
    alpha = data.alpha
    // The when expression must cover all four states, so a new state needs a drawable added here.
    setBackgroundResource(when (data.state) {
      AnswerButtonData.State.NEUTRAL -> R.drawable.bg_answer_button_neutral
      AnswerButtonData.State.SELECTED -> R.drawable.bg_answer_button_selected
      AnswerButtonData.State.CORRECT -> R.drawable.bg_answer_button_correct
      AnswerButtonData.State.WRONG -> R.drawable.bg_answer_button_wrong
    })

  }
}
