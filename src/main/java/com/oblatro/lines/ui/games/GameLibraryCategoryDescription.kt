/*
 * Bundles the name string, icon, text color and background drawable that
 * GameLibraryCategoryProvider builds for each category.
 */
package com.oblatro.lines.ui.games

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class GameLibraryCategoryDescription(
    @param:StringRes val nameResId: Int,
    @param:DrawableRes val iconResId: Int,
    @ColorInt val textColor: Int,
    @param:DrawableRes val backgroundResId: Int
)
