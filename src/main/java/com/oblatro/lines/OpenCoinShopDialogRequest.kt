/*
 * Records which screen asked to open the coin shop and maps that onto the purchase module's
 * request. Both the request's origin and its game are derived from the name of the enum constant.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

data class OpenCoinShopDialogRequest(
    val origin: Origin,
) {
    /**
     * The same request for the coin shop popup. Each origin is named GAME_KIND: the game and the
     * kind are read from the name; the demo entry points have no kind there.
     */
    fun toCoinShopRequest(): com.oblatro.lines.purchase.OpenCoinShopDialogRequest {
        // Both lookups use firstOrNull in declaration order, so when several entries match, the
        // first one wins. A lookup with no match passes null.
        val name = origin.name
        // The origin is a purchase Origin whose name equals the whole name or ends it after an
        // underscore, so LINES_2_TIP would match an entry named TIP. The game is a GameType whose
        // name plus an underscore starts the name, so a GameType LINES_2 would match LINES_2_TIP.
        return com.oblatro.lines.purchase.OpenCoinShopDialogRequest(
            com.oblatro.lines.purchase.OpenCoinShopDialogRequest.Origin.entries.firstOrNull { name == it.name || name.endsWith("_${it.name}") },
            GameType.entries.firstOrNull { name.startsWith("${it.name}_") },
        )
    }

    enum class Origin {
        LIBRARY_COINS_BALANCE,
        CLASSIC_LINES_LOCKED_POPUP,
        LINES_2_LOCKED_POPUP,
        LINES_3_LOCKED_POPUP,
        MEMORY_ECLIPSE_LOCKED_POPUP,
        SEQUENCE_LOCKED_POPUP,
        EQUIVALENT_LOCKED_POPUP,
        CALCULATION_LOCKED_POPUP,
        SAVE_DUDE_LOCKED_POPUP,
        DRAWING_CALCULATION_LOCKED_POPUP,
        CLASSIC_LINES_TIP,
        CLASSIC_LINES_SKIP_PUZZLE,
        LINES_2_TIP,
        LINES_2_SKIP_PUZZLE,
        LINES_3_TIP,
        LINES_3_SKIP_PUZZLE,
        MEMORY_ECLIPSE_TIP,
        MEMORY_ECLIPSE_SKIP_PUZZLE,
        SEQUENCE_TIP,
        SEQUENCE_SKIP_PUZZLE,
        EQUIVALENT_TIP,
        EQUIVALENT_SKIP_PUZZLE,
        CALCULATION_TIP,
        CALCULATION_SKIP_PUZZLE,
        SAVE_DUDE_SKIP_PUZZLE,
        DRAWING_CALCULATION_TIP,
        DRAWING_CALCULATION_SKIP_PUZZLE,
        CLASSIC_LINES_DEMO_FINISHED_POPUP,
        LINES_2_DEMO_FINISHED_POPUP,
        LINES_3_DEMO_FINISHED_POPUP,
        MEMORY_ECLIPSE_DEMO_FINISHED_POPUP,
        SEQUENCE_DEMO_FINISHED_POPUP,
        EQUIVALENT_DEMO_FINISHED_POPUP,
        CALCULATION_DEMO_FINISHED_POPUP,
        DRAWING_CALCULATION_DEMO_FINISHED_POPUP,
        SAVE_DUDE_DEMO_FINISHED_POPUP,
        CLASSIC_LINES_DEMO_SUBLEVELS_LIST,
        LINES_2_DEMO_SUBLEVELS_LIST,
        LINES_3_DEMO_SUBLEVELS_LIST,
        MEMORY_ECLIPSE_DEMO_SUBLEVELS_LIST,
        SEQUENCE_DEMO_SUBLEVELS_LIST,
        EQUIVALENT_DEMO_SUBLEVELS_LIST,
        CALCULATION_DEMO_SUBLEVELS_LIST,
        SAVE_DUDE_DEMO_SUBLEVELS_LIST,
        DRAWING_CALCULATION_DEMO_SUBLEVELS_LIST,
    }
}
