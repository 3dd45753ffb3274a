/*
 * String identifiers for ad slots, grouped by prefix into banner, interstitial, rewarded, demo and
 * daily-reward placements. The coordinator keeps one in its placement field and compares it with
 * these to decide which extra properties an event carries.
 */
package com.oblatro.lines

object AdPlacements {

    const val BANNER_COMPLEXITY_SCREEN = "banner_complexity_screen"
    const val BANNER_GAME_SCREEN = "banner_game_screen"
    const val BANNER_SUBLEVEL = "banner_sublevel"

    const val INTERSTITIAL_CLOSE_SUBLEVEL_SCREEN = "inter_close_sublevel_screen"
    /**
     * The only interstitial placement whose events also carry level, sublevel and id.
     */
    const val INTERSTITIAL_AFTER_SUBLEVELS_SUCCESS = "inter_after_sublevels_success"

    const val REWARDED_NAVIGATIONBAR_BUTTON = "rewarded_navigationbar_button"
    const val REWARDED_NONBUY_GAME = "rewarded_nonbuy_game"
    const val REWARDED_POPUP_FOR_BUY_GAME = "rewarded_popup_for_buy_game"
    const val REWARDED_PLUS_TOP_MENU = "rewarded_plus_top_menu"
    /**
     * These three are the rewarded placements whose events add game and level context.
     */
    const val REWARDED_CLUE_IN_GAME_SUBLEVEL = "rewarded_clue_in_game_sublevel"
    const val REWARDED_SKIP_SUBLEVEL = "rewarded_skip_sublevel"
    const val REWARDED_SKIP_CHALLENGE = "rewarded_skip_challenge_v1.12"
    const val REWARDED_ADCOIN_SUBLEVEL = "rewarded_adcoin_sublevel"
    const val REWARDED_ADCOIN_SHOP = "rewarded_adcoin_shop"

    const val DEMO_LINES_1 = "demo_lines_1"
    const val DEMO_LINES_2 = "demo_lines_2"
    const val DEMO_LINES_3 = "demo_lines_3"
    const val DEMO_MEMORY_ECLIPSE = "demo_memory_eclipse"
    const val DEMO_SEQUENCE = "demo_sequence"
    const val DEMO_EQUIVALENT = "demo_equivalent"
    const val DEMO_CALCULATION = "demo_calculation"
    const val DEMO_DRAW_CALCULATION = "demo_draw_calculation"
    const val DEMO_SAVE_THE_DUDE = "demo_save_the_dude"

    const val DAILY_REWARD = "daily_reward"
}
