/*
 * Gson model of the ADHD questionnaire JSON. It holds a list of tasks, each with an id, a part, a
 * symptom group, an answer-direction flag and display content. The SerializedName annotations map
 * JSON keys and enum strings onto these fields.
 */
package com.oblatro.lines.braintest.adhd

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

class AdhdTestQuestionnaireDescription(
    @SerializedName("tasks") val questionList: List<Question>
) {
    class Question(
        @SerializedName("taskId") val id: Int,
        @SerializedName("type") val type: Type,
        @SerializedName("group") val group: Group,
        @SerializedName("isAnswerIncrease") val isAnswerIncrease: Boolean,
        @SerializedName("textTestQuestion") val textTestQuestion: TextTestQuestion
    ) {
        /**
         * Constants are matched against the JSON strings "part_A" and "part_B", not against their
         * Kotlin names.
         */
        enum class Type {
            @SerializedName("part_A")
            PART_A,

            @SerializedName("part_B")
            PART_B
        }

        enum class Group {
            @SerializedName("inattention")
            INATTENTION,

            @SerializedName("hyperactivity")
            HYPERACTIVITY
        }
    }

    class TextTestQuestion(
        @SerializedName("imageId") val imageId: Int,
        @SerializedName("text") val text: String,
        @SerializedName("color") @JsonAdapter(ColorJsonDeserializer::class) val color: Int
    )
}
