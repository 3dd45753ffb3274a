package com.oblatro.lines.braintest.generaliq

/**
 * One age group on the average IQ chart: its label and its average score.
 */
class AverageIqGroup(
        val name: String,
        val score: Int
)
