/*
 * Defines the closed set of rows a game library list can hold: headers, game entries, banners and
 * a coins balance. Resource ids and a packed color are kept as plain Ints.
 */
package com.oblatro.lines.gamelibrary

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.oblatro.lines.ui.games.GameLibraryCategoryType

import org.joda.time.DateTime

sealed class GameLibraryItem {

    class CategoryHeader(
        val categoryType: GameLibraryCategoryType,
        @StringRes val titleResId: Int,
        @ColorInt val textColor: Int,
        @DrawableRes val iconResId: Int,
        val unlockAllEnabled: Boolean
    ) : GameLibraryItem()

    /**
     * unlocked is the only var across these items, so a Game's locked state can change in place
     * without rebuilding the item.
     */
    class Game(
        val gameType: String,
        val analyticsGameName: String,
        @StringRes val gameNameResId: Int,
        @DrawableRes val logoResId: Int,
        var unlocked: Boolean,
        val puzzleSolvedCount: Int,
        val puzzleTotalCount: Int
    ) : GameLibraryItem()

    class GameOfTheDayBanner(
        val gameType: String
    ) : GameLibraryItem()

    class ChallengeBanner(val unlockDateTime: DateTime) : GameLibraryItem()

    class CoinsBalance(val coinsCount: Int) : GameLibraryItem()

    data object SubscriptionBanner : GameLibraryItem()

}
