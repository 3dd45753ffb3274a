/*
 * Kinds of reward an ad can grant. The constants carry no values or behavior here.
 */
package com.oblatro.lines

enum class AdRewardType {
    COINS,
    CHALLENGE_SKIP_PUZZLE,
    DEMO_LINES_1,
    DEMO_LINES_2,
    DEMO_LINES_3,
    DEMO_MEMORY_ECLIPSE,
    DEMO_SEQUENCE,
    DEMO_EQUIVALENT,
    DEMO_CALCULATION,
    DEMO_SAVE_DUDE,
    DEMO_DRAWING_CALCULATION,
    DAILY_REWARD
}
