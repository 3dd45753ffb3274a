package com.oblatro.lines.ui.games

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Pairs an icon drawable with its text string, both resource ids.
 */
class GameFact(
    @DrawableRes @get:DrawableRes val iconResId: Int,
    @StringRes @get:StringRes val textResId: Int
)
