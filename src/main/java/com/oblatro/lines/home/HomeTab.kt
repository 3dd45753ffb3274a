package com.oblatro.lines.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Associates state information to a particular selectable [HomeTab] */
class HomeTab(type: Type, titleResId: Int, iconResId: Int) {
    /**
     * Ids become bottom navigation menu item ids and are matched in HomeFragment.openTab, so each
     * must be distinct.
     */
    enum class Type(val id: Int) {
        CHALLENGE(0),
        GAMES(1),
        SHOP(2),
        PROFILE(3),
    }

    /** The [Type] of this tab */
    val type: Type = type

    /** String resource associated with this tab's title */
    @StringRes val titleResId: Int = titleResId

    /** Drawable resource associated with this tab's icon */
    @DrawableRes val iconResId: Int = iconResId
}

/**
 * Converts a remote config tab name into a [HomeTab.Type], or null if the name is unknown.
 */
val String.remoteConfigTabAsHomeTabType: HomeTab.Type?
    get() = when (this) {
        "challenge" -> HomeTab.Type.CHALLENGE
        "games" -> HomeTab.Type.GAMES
        "shop" -> HomeTab.Type.SHOP
        "profile" -> HomeTab.Type.PROFILE
        else -> null
    }
