/*
 * Helpers for brain test questions: one resolves a question's drawable by a name built from its
 * id, the other styles one tagged span of question text.
 */
package com.oblatro.lines.braintest.base

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.oblatro.lines.utils.android.TypefaceSpanCompat

object BrainTestResourceUtils {

    /**
     * Looks up a drawable named from the id, e.g. 7 gives img_brain_test_question_7; getIdentifier
     * returns 0 when no such drawable exists.
     */
    fun getQuestionImageResId(context: Context, questionId: Int): Int = context.resources.getIdentifier("img_brain_test_question_$questionId", "drawable", context.packageName)

    // Text between <c> and </c> gets the given color and font; the tags are removed.
    fun formatQuestionText(questionText: String, color: Int, font: Typeface): CharSequence {
        var result: CharSequence = questionText

        val tagStartIndex = questionText.indexOf("<c>")
        if (tagStartIndex != -1) {
            // Example: "a <c>bc</c> d" gives start 2, then "a bc</c> d" gives end 4, so "bc" in "a
            // bc d" is styled. Without "</c>", the original text is returned with its "<c>" left
            // in.
            val textWithoutStartTag = questionText.replace("<c>", "")

            val tagEndIndex = textWithoutStartTag.indexOf("</c>")
            if (tagEndIndex != -1) {
                result = SpannableString.valueOf(textWithoutStartTag.replace("</c>", "")).apply {
                    setSpan(ForegroundColorSpan(color), tagStartIndex, tagEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(TypefaceSpanCompat(font), tagStartIndex, tagEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return result
    }
}
