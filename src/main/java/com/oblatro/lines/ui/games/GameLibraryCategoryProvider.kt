/*
 * Turns remote-config strings into the home screen's ordered list of category sections and each
 * category's ordered list of games. It also maps categories and games to their display styling.
 * Each order is read as a comma-separated list of names that is trimmed and deduplicated, and
 * unknown names are dropped. A game's category is found by searching the seven genre game lists in
 * a fixed order, and that category then selects a GameLibraryCategoryDescription. Nothing is
 * cached, so every call reads the remote config again and results follow its current values.
 */
package com.oblatro.lines.ui.games

import android.graphics.Color
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.GameDescriptionProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameLibraryCategoryProvider @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameDescriptionProvider: GameDescriptionProvider,
) {

    /**
     * Parses home_categories_order in config order, and tokens that are unknown or empty become
     * null in toCategoryType and are dropped. For example, " memory, math,memory,foo" yields
     * MEMORY then MATH: distinct removes the second memory and foo matches no key. The config
     * string is read when this is called, but the parsing runs only when the sequence is iterated.
     */
    fun getHomeGameLibraryCategoryTypeSequence(): Sequence<GameLibraryCategoryType> =
        remoteConfig.getString(ORDER_HOME_CATEGORIES_KEY)
            .splitToSequence(ORDER_DELIMITER_CHAR)
            .map { it.trim() }
            .distinct()
            .mapNotNull { toCategoryType(it) }

    private fun toCategoryType(category: String?): GameLibraryCategoryType? {
        // Matching is exact and case-sensitive, so "Memory" gives null, and the accepted tokens
        // are the companion's *_CATEGORY_KEY constants.
        return when (category) {
            MULTI_TASKING_CATEGORY_KEY -> GameLibraryCategoryType.MULTI_TASKING
            LANGUAGE_CATEGORY_KEY -> GameLibraryCategoryType.LANGUAGE
            PROBLEM_SOLVING_CATEGORY_KEY -> GameLibraryCategoryType.PROBLEM_SOLVING
            COINS_BALANCE_CATEGORY_KEY -> GameLibraryCategoryType.COINS_BALANCE
            MEMORY_CATEGORY_KEY -> GameLibraryCategoryType.MEMORY
            GAME_OF_THE_DAY_CATEGORY_KEY -> GameLibraryCategoryType.BANNER_GAME_OF_THE_DAY
            ALL_GAMES_CATEGORY_KEY -> GameLibraryCategoryType.ALL_GAMES
            MATH_CATEGORY_KEY -> GameLibraryCategoryType.MATH
            FOCUS_CATEGORY_KEY -> GameLibraryCategoryType.FOCUS
            LOGIC_CATEGORY_KEY -> GameLibraryCategoryType.LOGIC
            MUSIC_CATEGORY_KEY -> GameLibraryCategoryType.MUSIC
            SUBSCRIPTION_CATEGORY_KEY -> GameLibraryCategoryType.BANNER_SUBSCRIPTION
            MOST_POPULAR_CATEGORY_KEY -> GameLibraryCategoryType.MOST_POPULAR
            CHALLENGE_CATEGORY_KEY -> GameLibraryCategoryType.BANNER_CHALLENGE
            else -> null
        }
    }

    /**
     * A game found in none of the seven genre lists gets a null category and therefore the else
     * branch's "other" description.
     */
    fun getGameLibraryCategoryDescription(gameType: GameType): GameLibraryCategoryDescription {
        return getGameLibraryCategoryDescription(getGameCategory(gameType))
    }

    fun getGameLibraryCategoryDescription(gameCategory: GameLibraryCategoryType?): GameLibraryCategoryDescription {
        // Zero is passed as the icon for ALL_GAMES, MULTI_TASKING and the fallback, and as the
        // background for MOST_POPULAR and ALL_GAMES; Android never assigns 0 as a resource id. The
        // else branch covers null, COINS_BALANCE and the three banner types.
        return when (gameCategory) {
            GameLibraryCategoryType.MOST_POPULAR -> GameLibraryCategoryDescription(
                R.string.popular,
                R.drawable.ic_game_library_category_popular,
                Color.parseColor("#FFD600"),
                0
            )

            GameLibraryCategoryType.ALL_GAMES -> GameLibraryCategoryDescription(
                R.string.all_games,
                0,
                Color.WHITE,
                0
            )

            GameLibraryCategoryType.MEMORY -> GameLibraryCategoryDescription(
                R.string.memory,
                R.drawable.ic_game_library_category_memory,
                Color.parseColor("#FF8A00"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.LOGIC -> GameLibraryCategoryDescription(
                R.string.logic,
                R.drawable.ic_game_library_category_logic,
                Color.parseColor("#1F98FF"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.LANGUAGE -> GameLibraryCategoryDescription(
                R.string.language,
                R.drawable.ic_game_library_category_language,
                Color.parseColor("#5B6BFF"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.PROBLEM_SOLVING -> GameLibraryCategoryDescription(
                R.string.problem_solving,
                R.drawable.ic_game_library_category_problem_solving,
                Color.parseColor("#27C71A"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.MATH -> GameLibraryCategoryDescription(
                R.string.math,
                R.drawable.ic_game_library_category_math,
                Color.parseColor("#F52E52"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.FOCUS -> GameLibraryCategoryDescription(
                R.string.focus,
                R.drawable.ic_game_library_category_focus,
                Color.parseColor("#DF30C3"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.MUSIC -> GameLibraryCategoryDescription(
                R.string.music,
                R.drawable.ic_game_library_category_music,
                Color.parseColor("#914EFF"),
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            GameLibraryCategoryType.MULTI_TASKING -> GameLibraryCategoryDescription(
                R.string.multi_tasking,
                0,
                Color.WHITE,
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )

            else -> GameLibraryCategoryDescription(
                R.string.other,
                0,
                Color.WHITE,
                com.oblatro.lines.ui.R.drawable.bg_game_genre_purple
            )
        }
    }

    /**
     * Returns the first category in GAME_CATEGORY_LIST whose configured game list contains the
     * game, so a game listed under both memory and logic is reported as MEMORY. MOST_POPULAR,
     * ALL_GAMES and MULTI_TASKING are never returned. Each call may read and parse up to seven
     * config strings.
     */
    fun getGameCategory(gameType: GameType): GameLibraryCategoryType? {
        for (category in GAME_CATEGORY_LIST) {
            if (getGameLibraryCategoryGameDescriptionSequence(category)
                    .any { it.gameType == gameType }
            ) {
                return category
            }
        }
        // Reached when no genre list names the game, which includes the case where all seven
        // config values are empty.
        return null
    }

    fun getGameLibraryCategoryGameDescriptionSequence(
        categoryType: GameLibraryCategoryType
    ): Sequence<GameDescription> {
        // Coins balance and the banners have no order key and so have no games, and an empty
        // sequence is returned without reading remote config.
        val categoryOrderRemoteConfigKey =
            getCategoryOrderRemoteConfigKey(categoryType) ?: return emptySequence()

        // Empty tokens are dropped, so "a,,b" or a trailing comma does no harm. Duplicates are
        // removed by trimmed name before lookup, names the description provider cannot resolve are
        // skipped, and the rest keep their config order.
        return remoteConfig.getString(categoryOrderRemoteConfigKey)
            .splitToSequence(ORDER_DELIMITER_CHAR)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .mapNotNull { gameDescriptionProvider.getByRemoteConfigGameName(it) }
    }

    private fun getCategoryOrderRemoteConfigKey(
        categoryType: GameLibraryCategoryType
    ): String? {
        // This when lists every enum constant and has no else, so adding a GameLibraryCategoryType
        // fails to compile until it is mapped here. The description and parsing mappings instead
        // fall back silently.
        return when (categoryType) {
            GameLibraryCategoryType.MOST_POPULAR -> ORDER_MOST_POPULAR_KEY
            GameLibraryCategoryType.ALL_GAMES -> ORDER_ALL_CATEGORY_KEY
            GameLibraryCategoryType.MEMORY -> ORDER_MEMORY_KEY
            GameLibraryCategoryType.LOGIC -> ORDER_LOGIC_KEY
            GameLibraryCategoryType.LANGUAGE -> ORDER_LANGUAGE_KEY
            GameLibraryCategoryType.PROBLEM_SOLVING -> ORDER_PROBLEM_SOLVING_KEY
            GameLibraryCategoryType.MATH -> ORDER_MATH_KEY
            GameLibraryCategoryType.FOCUS -> ORDER_FOCUS_KEY
            GameLibraryCategoryType.MUSIC -> ORDER_MUSIC_KEY
            GameLibraryCategoryType.MULTI_TASKING -> ORDER_MULTI_TASKING_KEY
            GameLibraryCategoryType.COINS_BALANCE,
            GameLibraryCategoryType.BANNER_CHALLENGE,
            GameLibraryCategoryType.BANNER_GAME_OF_THE_DAY,
            GameLibraryCategoryType.BANNER_SUBSCRIPTION -> null
        }
    }

    companion object {

        /**
         * Search order for getGameCategory; reordering it changes which category wins for a game
         * listed in more than one genre.
         */
        private val GAME_CATEGORY_LIST = listOf(
            GameLibraryCategoryType.MEMORY,
            GameLibraryCategoryType.LOGIC,
            GameLibraryCategoryType.LANGUAGE,
            GameLibraryCategoryType.PROBLEM_SOLVING,
            GameLibraryCategoryType.MATH,
            GameLibraryCategoryType.FOCUS,
            GameLibraryCategoryType.MUSIC
        )
        /**
         * Separator shared by the home-category order string and the per-category game order
         * strings.
         */
        private const val ORDER_DELIMITER_CHAR = ','
        /**
         * Tokens accepted in the home_categories_order value; each must match exactly after
         * trimming.
         */
        private const val MEMORY_CATEGORY_KEY = "memory"
        private const val LOGIC_CATEGORY_KEY = "logic"
        private const val SUBSCRIPTION_CATEGORY_KEY = "subscription"
        private const val FOCUS_CATEGORY_KEY = "focus"
        private const val MUSIC_CATEGORY_KEY = "music"
        private const val PROBLEM_SOLVING_CATEGORY_KEY = "problem_solving"
        private const val LANGUAGE_CATEGORY_KEY = "language"
        private const val MATH_CATEGORY_KEY = "math"
        private const val COINS_BALANCE_CATEGORY_KEY = "coins_balance"
        private const val CHALLENGE_CATEGORY_KEY = "challenge"
        private const val GAME_OF_THE_DAY_CATEGORY_KEY = "game_of_the_day"
        private const val MOST_POPULAR_CATEGORY_KEY = "most_popular"
        private const val MULTI_TASKING_CATEGORY_KEY = "multi_tasking"
        private const val ALL_GAMES_CATEGORY_KEY = "all_games"
        /**
         * Remote-config keys read for the home section order and, from here down, for each
         * category's game order.
         */
        private const val ORDER_HOME_CATEGORIES_KEY = "home_categories_order"
        private const val ORDER_ALL_CATEGORY_KEY = "all_games_order"
        private const val ORDER_MEMORY_KEY = "memory_games_order"
        private const val ORDER_MATH_KEY = "math_games_order"
        private const val ORDER_FOCUS_KEY = "focus_games_order"
        private const val ORDER_MUSIC_KEY = "music_games_order"
        private const val ORDER_LOGIC_KEY = "logic_games_order"
        private const val ORDER_LANGUAGE_KEY = "language_games_order"
        private const val ORDER_PROBLEM_SOLVING_KEY = "problem_solving_games_order"
        private const val ORDER_MOST_POPULAR_KEY = "most_popular_order"
        private const val ORDER_MULTI_TASKING_KEY = "multi_tasking_games_order"
    }
}
