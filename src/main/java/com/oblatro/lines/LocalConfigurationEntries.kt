/*
 * Holds the string keys that name locally stored configuration entries. These cover onboarding and
 * tutorial flags, unlocked game lists, coin and tip counts, streak and challenge times, and
 * subscription and ad state.
 */
package com.oblatro.lines

object LocalConfigurationEntries {
    /**
     * Each value is the stored key itself, so changing a string makes later lookups miss entries
     * saved under the old one.
     */
    const val ONBOARDING_SHOWN = "onboarding_shown"
    const val CLASSIC_LINES_TUTORIAL_SHOWN = "classic_lines_tutorial_shown"
    const val LINES_2_TUTORIAL_SHOWN = "lines_2_tutorial_shown"
    const val LINES_3_TUTORIAL_SHOWN = "lines_3_tutorial_shown"
    /**
     * Tutorial shown and tutorial solved are separate keys, so a tutorial can be recorded as seen
     * without being completed.
     */
    const val LINES_2_TUTORIAL_SOLVED = "lines_2_tutorial_solved"
    const val LINES_3_TUTORIAL_SOLVED = "lines_3_tutorial_solved"
    const val UNLOCKED_GAMES_LIST = "unlocked_games_list"
    const val UNLOCKED_GAMES_DEMO_LIST = "unlocked_games_demo_list"
    const val COMPLETED_GAMES_DEMO_LIST = "completed_games_demo_list"
    const val COIN_COUNT = "coin_count"
    const val TIP_COUNT = "tip_count"
    const val FIRST_ENTER = "first_enter"
    const val STREAK_START_TIME = "streak_start_time"
    const val STREAK_REFRESH_TIME = "streak_refresh_time"
    const val CHALLENGE_COMPLETE_TIME = "challenge_complete_time"
    const val CHALLENGE_UNLOCK_TIME = "challenge_unlock_time"
    const val DAILY_REWARD_CLAIMED_COUNT = "daily_reward_claimed_count"
    const val DAILY_REWARD_DIALOG_SHOWN_DATE = "daily_reward_dialog_shown_date"
    const val RATE_APP_ACCEPTED = "rate_app_accepted"
    const val PRO_SUBSCRIPTION_SKU = "pro_subscription_sku"
    const val PRO_SUBSCRIPTION_PURCHASE_TOKEN = "pro_subscription_purchase_token"
    const val UNLOCK_ALL_ENABLED = "unlock_all_enabled"
    const val ADS_DISABLED = "ads_disabled"
    const val INTERSTITIAL_WATCHED_LIFETIME = "interstitial_watched_lifetime"
    const val REWARDED_WATCHED_LIFETIME = "rewarded_watched_lifetime"
    const val INITIAL_COINS_ADDED = "initial_coins_added"
}
