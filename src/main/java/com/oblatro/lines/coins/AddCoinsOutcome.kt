/*
 * Result of adding coins: credited now or held back for an offer.
 */
package com.oblatro.lines.coins

enum class AddCoinsOutcome {
    ADDED,
    POSTPONED_FOR_OFFER
}
