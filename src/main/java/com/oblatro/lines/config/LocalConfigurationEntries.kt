/*
 * Collects the constant key strings under which the app stores and reads its local values: daily
 * challenge progress, scores and timestamps, coins and unlocked games, daily rewards, streak
 * times, web subscription state, ad view counters, onboarding and ad disabling. Every value is a
 * compile-time constant, so it can be used in annotations and `when` branches as well as in
 * lookups.
 */
package com.oblatro.lines.config

object LocalConfigurationEntries {
    const val CHALLENGE_DAY_NUMBER = "challenge_day_number"
    /**
     * These three values end with an underscore, so they form a full key only once text is
     * appended to them; every other value in this object is used as a complete key.
     */
    const val PREFIX_CHALLENGE_SCORE_AT_DAY = "challenge_score_at_day_"
    const val PREFIX_PREV_CHALLENGE_SCORE_AT_DAY = "prev_challenge_score_at_day_"
    const val PREFIX_CHALLENGE_GAME_SCORE_AT_POSITION = "challenge_game_score_at_position_"
    const val CHALLENGE_TIP_COUNT = "challenge_tip_count"
    const val CHALLENGE_PAUSE_GAME_COUNT = "challenge_pause_game_count"
    /**
     * The refresh and complete entries name separate stored moments of the challenge day, so each
     * needs its own key.
     */
    const val CHALLENGE_DAY_REFRESH_DATE_TIME = "challenge_day_refresh_date_time"
    const val CHALLENGE_DAY_COMPLETE_DATE_TIME = "challenge_day_complete_date_time"
    const val CHALLENGE_GAME_LIST_ALTERED = "challenge_game_list_altered"

    const val COIN_COUNT = "coin_count"
    const val INITIAL_COINS_ADDED = "initial_coins_added"
    const val UNLOCKED_GAMES_LIST = "unlocked_games_list"
    const val FIRST_ENTER = "first_enter"
    const val RATE_APP_ACCEPTED = "rate_app_accepted"

    const val DAILY_REWARD_DIALOG_SHOWN_DATE = "daily_reward_dialog_shown_date"
    const val DAILY_REWARD_CLAIMED_COUNT = "daily_reward_claimed_count"

    const val STREAK_START_TIME = "streak_start_time"
    const val STREAK_REFRESH_TIME = "streak_refresh_time"

    const val SUGGESTION_PRICE_LOW_BORDER = "suggestion_price_low_border"

    const val WEB_TO_WEB_SUBSCRIPTION_ENABLED = "web_to_web_subscription_enabled"
    const val WEB_TO_WEB_SUBSCRIPTION_ACTIVE = "web_to_web_subscription_active"
    const val WEB_TO_WEB_SUBSCRIPTION_TOKEN = "web_to_web_subscription_token"
    /**
     * Wrapped onto a second line only because of its length; the key text is a single unbroken
     * string.
     */
    const val WEB_TO_WEB_SUBSCRIPTION_TOKEN_CHECK_DATE =
        "web_to_web_subscription_token_check_date"

    const val UNLOCK_ALL_ENABLED = "unlock_all_enabled"

    const val REWARDED_WATCHED_LIFETIME = "rewarded_watched_lifetime"
    const val INTERSTITIAL_WATCHED_LIFETIME = "interstitial_watched_lifetime"

    const val ONBOARDING_COMPLETED = "onboarding_completed"

    const val ADS_DISABLED = "ads_disabled"
}
