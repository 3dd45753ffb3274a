/*
 * Maps coin-added info to its feedback flag, passing a null flag through unchanged.
 */
package com.oblatro.lines

import com.oblatro.lines.coins.OnCoinsAddedInfo

internal object CoinsFeedbackFlag : Function1<OnCoinsAddedInfo, Boolean?> {
    override fun invoke(it: OnCoinsAddedInfo): Boolean? = it.showFeedback
}
