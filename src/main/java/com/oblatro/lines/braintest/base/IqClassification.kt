/*
 * Maps a numeric score to one of eight ordered categories, each with display text.
 */
package com.oblatro.lines.braintest.base

enum class IqClassification {
    SEVERELY_CHALLENGED,
    CHALLENGED,
    BELOW_AVERAGE,
    AVERAGE,
    ABOVE_AVERAGE,
    GIFTED,
    GENIUS,
    EXTRAORDINARY_GENIUS;

    /** The words the IQ reports show for this category. */
    val categoryText: String
        get() = when (this) {
            // Two-word names are split by a newline so they show on two lines.
            SEVERELY_CHALLENGED -> "severely\nchallenged"
            CHALLENGED -> "challenged"
            BELOW_AVERAGE -> "below\naverage"
            AVERAGE -> "average"
            ABOVE_AVERAGE -> "above\naverage"
            GIFTED -> "gifted"
            GENIUS -> "genius"
            EXTRAORDINARY_GENIUS -> "extraordinary\ngenius"
        }

    companion object {
        /**
         * The bands are inclusive and leave no gaps; for example, 110 gives AVERAGE, 111 gives
         * ABOVE_AVERAGE, and anything above 140 gives EXTRAORDINARY_GENIUS.
         */
        fun fromScore(score: Int): IqClassification {
            return when {
                score < 55 -> SEVERELY_CHALLENGED
                score in 55..70 -> CHALLENGED
                score in 71..90 -> BELOW_AVERAGE
                score in 91..110 -> AVERAGE
                score in 111..120 -> ABOVE_AVERAGE
                score in 121..130 -> GIFTED
                score in 131..140 -> GENIUS
                else -> EXTRAORDINARY_GENIUS
            }
        }
    }
}
