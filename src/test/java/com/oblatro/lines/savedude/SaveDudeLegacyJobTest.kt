/*
 * Opens Save the Dude through its host, taps the Tutorial level and draws an arch on the libGDX
 * surface. It then waits for one puzzle success and a balance of 10 coins. The success stream is
 * subscribed before the game opens, so no success can be missed.
 */
package com.oblatro.lines.savedude

import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.savedude.gdx.GdxSurface
import com.oblatro.lines.savedude.engine.SaveDudeScreen
import com.oblatro.lines.savedude.levelselector.LevelSelectorFragment
import com.oblatro.lines.savedude.puzzle.GameFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Save the Dude screens, shown by their host as a game: an arch drawn over the dude holds the rock. */
@RunWith(RobolectricTestRunner::class)
class SaveDudeLegacyJobTest {

    @Test
    fun anArchOverTheDudeSolvesTheFirstPuzzle() {
        val app = AppDriver.start()
        // test() records every success from now on, and valueCount counts them.
        val successes = (app.activity.application as LinesApplication).saveDudeCoordinator.onPuzzleSuccessObservable.test()
        app.activity.supportFragmentManager.commit { replace(R.id.container, SaveDudeFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<LevelSelectorFragment>()
        app.waitFor("levels") { app.findText("Tutorial") != null }
        var item: View = app.findText("Tutorial")!!
        // Climbs from the Tutorial text to the first parent holding a press panel, which is the
        // level's row; findViewById searches a view and its children.
        while (item.findViewById<View>(R.id.color_press_panel_view) == null) item = item.parent as View
        app.tap(item.findViewById(R.id.color_press_panel_view))
        val game = app.await<GameFragment>()
        // The game view must have a height before the surface is built on it.
        app.waitFor("game laid out") { game.requireView().height > 0 }
        val surface = GdxSurface(game)
        // The safe cast gives null until the surface shows a SaveDudeScreen.
        app.waitFor("puzzle 1") { (surface.screen() as? SaveDudeScreen)?.puzzleId == 1L }

        // The dude stands at x 4.5..5.5 on the ground (y 2); the rock falls from above him.
        surface.draw(listOf(3f to 2.3f, 3.5f to 3.4f, 4f to 4.2f, 4.5f to 4.7f, 5f to 4.9f, 5.5f to 4.7f, 6f to 4.2f, 6.5f to 3.4f, 7f to 2.3f))
        // The arch above runs from x 3 to 7 and peaks at y 4.9 over x 5, with its ends on either
        // side of the dude's 4.5..5.5. Each poll renders frames, and exactly one success is
        // required.
        app.waitFor("solved") { surface.frames(); successes.valueCount() == 1 }
        // The coin balance must read 10 after the reward.
        app.waitFor("reward") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }
    }
}
