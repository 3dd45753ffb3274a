package com.oblatro.lines.game

import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.base.PuzzleSelectorFragment
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragment
import com.oblatro.lines.throttleTicksAfter
import org.junit.Assert.assertEquals

/** Opens the game from the library, buying it with just its price in coins if it is locked. */
fun AppDriver.openGame(name: String, type: GameType, locked: Boolean = false): PuzzleFragment {
    val coins = (activity.application as LinesApplication).coinsCoordinator
    if (locked) coins.run { addCoins(getGamePrice(type) - getCoinCount()) }
    tapText("Games")
    tapText(name)
    if (locked) {
        await<PurchaseGameDialogFragment>()
        tapId(R.id.purchase_game_constraint_layout)
        assertEquals(0, coins.getCoinCount())
    }
    return await<PuzzleFragment>()
}

/** Opens the game's puzzle, leaves it for its puzzle list, and counts its board's refreshes after that. */
fun AppDriver.boardTicksAfterLeavingThePuzzle(name: String, type: GameType, locked: Boolean = false) = throttleTicksAfter {
    openGame(name, type, locked)
    activity.onBackPressedDispatcher.onBackPressed()
    await<PuzzleSelectorFragment>()
}
