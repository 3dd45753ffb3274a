/*
 * Holds an equation string with answer options, each flagged as correct or not.
 */
package com.oblatro.lines.calculation.engine

data class Equation(
    val equation: String,
    val answers: List<Pair<String, Boolean>>,
) {

    /**
     * The text of the first answer flagged true, or null when no answer is flagged.
     */
    val rightAnswer
        get() = answers.firstOrNull { it.second }?.first
}
