/*
 * Holds the data a challenge description screen shows for one game: resource IDs for its logo,
 * name, genre and hint, plus an ordered list of facts.
 */
package com.oblatro.lines.challenge.gamedescription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oblatro.lines.ui.games.GameFact

class ChallengeGameDescription(
    val gameType: String,
    val analyticsGameName: String,
    @DrawableRes
    val gameLogoLargeResId: Int,
    @StringRes
    val gameGenreResId: Int,
    @StringRes
    val gameGenreBackgroundResId: Int,
    @StringRes
    val gameNameResId: Int,
    val factList: List<GameFact>,
    @DrawableRes
    val hintResId: Int,
)
