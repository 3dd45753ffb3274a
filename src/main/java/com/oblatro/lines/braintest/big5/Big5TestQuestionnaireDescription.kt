/*
 * Gson model for the questionnaire JSON. It reads a "tasks" array of questions, each with an id, a
 * Big Five group, a direction flag and display content. @SerializedName maps the JSON keys to the
 * Kotlin property names.
 */
package com.oblatro.lines.braintest.big5

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

class Big5TestQuestionnaireDescription(
    @SerializedName("tasks")
    val questionList: List<Question>
) {
    class Question(
        @SerializedName("taskId")
        val id: Int,

        @SerializedName("group")
        val group: Group,

        @SerializedName("isAnswerIncrease")
        val isAnswerIncrease: Boolean,

        @SerializedName("textTestQuestion")
        val textTestQuestion: TextTestQuestion
    ) {
        /**
         * Gson matches each lowercase JSON string to its constant. Any other string leaves group
         * null, because Gson does not enforce Kotlin nullability.
         */
        enum class Group {
            @SerializedName("extraversion")
            EXTRAVERSION,
            @SerializedName("agreeableness")
            AGREEABLENESS,
            @SerializedName("conscientiousness")
            CONSCIENTIOUSNESS,
            @SerializedName("neuroticism")
            NEUROTICISM,
            @SerializedName("openness")
            OPENNESS,
        }
    }

    class TextTestQuestion(
        @SerializedName("imageId")
        val imageId: Int,

        @SerializedName("text")
        val text: String,

        @SerializedName("color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val color: Int
    )
}
