/*
 * Maps each GameType to its home-card drawable, its title string, and the PostInterstitialAction
 * to run after an interstitial ad. The title strings come from each game's own module R class.
 * Every when is exhaustive with no else branch. So a new GameType constant will not compile until
 * all three mappings cover it.
 */
package com.oblatro.lines

/**
 * Drawable shown on the game's home card; for example, LINES_2 resolves to img_home_card_lines_2.
 */
val GameType.logoResId: Int
    get() = when (this) {
        GameType.CLASSIC_LINES -> R.drawable.img_home_card_lines_1
        GameType.LINES_2 -> R.drawable.img_home_card_lines_2
        GameType.LINES_3 -> R.drawable.img_home_card_lines_3
        GameType.MEMORY_ECLIPSE -> R.drawable.img_home_card_memory_eclipse
        GameType.SEQUENCE -> R.drawable.img_home_card_sequence
        GameType.SAVE_DUDE -> R.drawable.img_home_card_save_dude
        GameType.EQUIVALENT -> R.drawable.img_home_card_equivalent
        GameType.CALCULATION -> R.drawable.img_home_card_calculation
        GameType.DRAWING_CALCULATION -> R.drawable.img_home_card_drawing_calculation
    }

/**
 * Title strings live in each game's own package R class, so the resource must exist in that module
 * rather than in this package.
 */
val GameType.titleResId: Int
    get() = when (this) {
        GameType.CLASSIC_LINES -> com.oblatro.lines.classic.R.string.classic_name
        GameType.LINES_2 -> com.oblatro.lines.lines2.R.string.lines_2_name
        GameType.LINES_3 -> com.oblatro.lines.lines3.R.string.lines_3_name
        GameType.MEMORY_ECLIPSE -> com.oblatro.lines.memory_eclipse.R.string.memory_eclipse_name
        GameType.SEQUENCE -> com.oblatro.lines.sequence.R.string.sequence_name
        GameType.SAVE_DUDE -> com.oblatro.lines.savedude.R.string.save_the_dude_name
        GameType.EQUIVALENT -> com.oblatro.lines.equivalent.R.string.equivalent_name
        GameType.CALCULATION -> com.oblatro.lines.calculation.R.string.calculation_name
        GameType.DRAWING_CALCULATION -> com.oblatro.lines.drawingcalculation.R.string.drawing_calculation_name
    }

/**
 * Chooses which game screen to open once an interstitial finishes, one action per game type; for
 * example, SEQUENCE yields OPEN_SEQUENCE.
 */
val GameType.postInterstitialAction: PostInterstitialAction
    get() = when (this) {
        GameType.CLASSIC_LINES -> PostInterstitialAction.OPEN_LINES
        GameType.LINES_2 -> PostInterstitialAction.OPEN_LINES_2
        GameType.LINES_3 -> PostInterstitialAction.OPEN_LINES_3
        GameType.MEMORY_ECLIPSE -> PostInterstitialAction.OPEN_MEMORY_ECLIPSE
        GameType.SEQUENCE -> PostInterstitialAction.OPEN_SEQUENCE
        GameType.SAVE_DUDE -> PostInterstitialAction.OPEN_SAVE_DUDE
        GameType.EQUIVALENT -> PostInterstitialAction.OPEN_EQUIVALENT
        GameType.CALCULATION -> PostInterstitialAction.OPEN_CALCULATION
        GameType.DRAWING_CALCULATION -> PostInterstitialAction.OPEN_DRAWING_CALCULATION
    }
