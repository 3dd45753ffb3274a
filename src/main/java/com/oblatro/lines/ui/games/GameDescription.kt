package com.oblatro.lines.ui.games

/**
 * A game of the string-keyed generation; its art comes from GameResourcesProvider by gameType.
 */
data class GameDescription(
    val gameType: String,
    val analyticsGameName: String,
    val remoteConfigGameName: String,
    val gameNameResId: Int,
    val hintResId: Int,
    val tipsSupported: Boolean
)
