package com.oblatro.lines.game

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/** Shows a legacy game's host anew in the activity's container, as MainActivity opens a game. */
fun AppDriver.reopen(game: Fragment) {
    activity.supportFragmentManager.commit { replace(R.id.container, game, "game") }
    idle()
}

/** Waits until the level selector lists each of these level names (scrolling to them). */
fun AppDriver.awaitLevels(vararg names: String) = names.forEach { name ->
    waitFor("level \"$name\"") { findText(name) != null || scrollTo(name) }
}

/** Taps the level item named [name] on its press panel, as the player does. */
fun AppDriver.tapLevel(name: String) {
    awaitLevels(name)
    var item: View = findText(name)!!
    while (item.findViewById<View>(R.id.color_press_panel_view) == null) item = item.parent as View
    tap(item.findViewById(R.id.color_press_panel_view))
}

/** Taps the puzzle selector's item at [position]: its press panel, or the row where the row takes the tap. */
fun AppDriver.tapPuzzle(position: Int) {
    var item: View? = null
    waitFor("puzzle ${position + 1}") {
        item = views().filterIsInstance<RecyclerView>().filter { it.id != R.id.levels_recycler_view }.firstNotNullOfOrNull { it.findViewHolderForAdapterPosition(position) }?.itemView
        item != null
    }
    tap(item!!.findViewById(R.id.background_color_press_panel_view) ?: item!!)
}

/**
 * Reopens a legacy game that has progress and goes through its selectors as the player does: the
 * level list shows Tutorial (with its puzzle count), Easy and Medium; the locked "Easy" hides its
 * count with its progress block and stays shut; "Tutorial" opens its puzzle selector; the locked
 * puzzle at [lockedPuzzle], if given, stays shut; the first puzzle opens in the puzzle screen,
 * without the level-complete bar.
 */
inline fun <reified Levels : Fragment, reified Puzzles : Fragment, reified Puzzle : Fragment> AppDriver.openTheFirstPuzzleFromTheSelectors(
    game: Fragment,
    lockedPuzzle: Int? = null,
) {
    idle(1000) // the puzzle screen's fades end
    reopen(game)
    await<Levels>()
    awaitLevels("Tutorial", "Easy", "Medium")
    val count = { name: String -> awaitLevels(name); (findText(name)!!.parent as View).findViewById<View>(R.id.progress_text_view) }
    assertTrue(count("Tutorial").isShown)
    assertFalse(count("Easy").isShown)
    tapLevel("Easy")
    assertTrue(fragment<Levels>() != null && fragment<Puzzles>() == null)
    tapLevel("Tutorial")
    await<Puzzles>()
    if (lockedPuzzle != null) {
        tapPuzzle(lockedPuzzle)
        assertTrue(fragment<Puzzles>() != null && fragment<Puzzle>() == null)
    }
    tapPuzzle(0)
    await<Puzzle>()
    // The level-complete bar stays hidden until a puzzle is solved.
    assertTrue(views().none { it.id == R.id.next_level_color_press_panel_view })
}

/**
 * "Got it" closes the how-to-play sheet; the puzzle under it goes on, and [solve] pays the level's
 * [reward] (read once the sheet is closed) exactly once.
 */
inline fun <reified Sheet : DialogFragment> AppDriver.closeTheSheetThenSolveForOneReward(sheet: Sheet, reward: () -> Int, solve: () -> Unit) {
    closeTheSheet(sheet)
    val coins = reward()
    solve()
    idle(1000)
    assertEquals(coins, (activity.application as LinesApplication).legacyCoinsCoordinator.getCoinCount())
}

/** Taps the how-to-play sheet's "got it" and waits until the sheet is gone. */
inline fun <reified Sheet : DialogFragment> AppDriver.closeTheSheet(sheet: Sheet) {
    tap(sheet.requireDialog().findViewById(R.id.got_it_color_press_panel_view))
    waitFor("sheet closed") { fragments().none { it is Sheet } }
}
