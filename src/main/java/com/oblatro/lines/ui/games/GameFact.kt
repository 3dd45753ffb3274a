/*
 * Holds the drawable and string resource ids of the icon and text for one game fact.
 */
package com.oblatro.lines.ui.games

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class GameFact(
    @DrawableRes iconRes: Int,
    @StringRes factTextRes: Int
) {
    @get:DrawableRes val iconResId: Int = iconRes
    @get:StringRes val textResId: Int = factTextRes
}
