/*
 * Drives the whole app through AppDriver. The demo of the locked Sequence game is unlocked through
 * the coordinator, then the game's host fragment is opened; it must show the demo puzzle selector,
 * whose "Level 2" item opens the puzzle screen. The host is committed only after the quick-start
 * mode reads DEMO, so it is shown with the demo mode already in place.
 */
package com.oblatro.lines.demo

import android.view.ViewGroup
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.GameType
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.sequence.SequenceFragment
import com.oblatro.lines.sequence.SequenceQuickStartInfo
import com.oblatro.lines.sequence.puzzle.PuzzleFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A demo of a locked original game: its container opens on the demo puzzles, and an unlocked one opens. */
@RunWith(RobolectricTestRunner::class)
class DemoPuzzleSelectorJobTest {

    @Test
    fun lockedSequenceWithItsDemoTriedOpensTheDemoPuzzlesAndAnOpenOne() {
        val app = AppDriver.start()
        // The app's coordinators are reached through LinesApplication.
        val application = app.activity.application as LinesApplication
        // What the purchase dialog's "try demo" does for a locked game.
        application.gameDemoAccessCoordinator.unlockGameDemo(GameType.SEQUENCE)
        app.waitFor("demo start") { application.sequenceCoordinator.quickStartInfo.mode == SequenceQuickStartInfo.Mode.DEMO }
        // Replaces the activity's container and adds to the back stack, as a game is opened.
        app.activity.supportFragmentManager.commit { replace(R.id.container, SequenceFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<DemoPuzzleSelectorFragment>()
        // The first demo puzzle that the game has unlocked.
        app.waitFor("demo puzzles") { app.findText("Level 2") != null }
        // The text's parent is the list item, and the tap goes to its press panel, the view that
        // takes taps.
        app.tap((app.findText("Level 2")!!.parent as ViewGroup).findViewById(R.id.color_press_panel_view))
        // Passes only if the puzzle screen appears, so the chosen demo puzzle must be open.
        app.await<PuzzleFragment>()
    }
}
