/*
 * Describes one catalog level as parsed by Gson. It holds the shared level fields plus expression
 * templates, arithmetic problem templates and a per-level timeout in milliseconds.
 */
package com.oblatro.lines.game.drawingcalculation.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

data class DrawingCalculationLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int,
    @SerializedName("expression_templates") val expressionTemplateList: List<String>,
    @SerializedName("problem_templates") val problemTemplateList: List<ArithmeticProblemTemplate>,
    @SerializedName("timeout_ms") val timeoutMs: Long,
) : LevelDescription() {
    /**
     * Not read from JSON but derived from the id: only the level with id 0 counts as a tutorial.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
