package com.oblatro.lines

/**
 * Defines the place where the player did a shortcut to unlock the game.
 */
enum class BuyGameSource {

    /**
     * When the player did a shortcut to buy the game from the game locked notification popup.
     */
    GAME_LOCKED_POPUP,

    /**
     * When the player taped on the locked mark under the level in demo game.
     * It means that they can either watch the ad or spend coins.
     */
    DEMO_GAMES_SUBLEVELS_LIST,

    /**
     * When the demo game finished and the player taped any of the elements there.
     */
    DEMO_FINISHED_POPUP,

    /**
     * After taping on the item in the sale bottom sheet.
     */
    SALE_BOTTOM_SHEET,

}
