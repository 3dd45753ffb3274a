/*
 * Holds fixed string keys for each place the app can show an ad, grouped by format: banners,
 * interstitials and rewarded videos.
 */
package com.oblatro.lines.ads

object AdPlacements {

    const val BANNER_GAME_SCREEN = "banner_game_screen"
    const val BANNER_COMPLEXITY_SCREEN = "banner_complexity_screen"
    const val BANNER_CHALLENGE_GAME_RESULT = "banner_challenge_game_result"
    const val BANNER_SUBLEVEL = "banner_sublevel"

    const val INTERSTITIAL_AFTER_SUBLEVELS_SUCCESS = "inter_after_sublevels_success"
    const val INTERSTITIAL_CLOSE_SUBLEVEL_SCREEN = "inter_close_sublevel_screen"

    const val REWARDED_CLUE_IN_GAME_SUBLEVEL = "rewarded_clue_in_game_sublevel"
    const val REWARDED_ADCOIN_SUBLEVEL = "rewarded_adcoin_sublevel"
    const val REWARDED_POPUP_FOR_BUY_GAME = "rewarded_popup_for_buy_game"
    const val REWARDED_ADCOIN_SHOP = "rewarded_adcoin_shop"
    const val REWARDED_SKIP_SUBLEVEL = "rewarded_skip_sublevel"
    /**
     * Unlike every other key here, this value has no banner, inter or rewarded prefix.
     */
    const val DAILY_REWARD = "daily_reward"
}
