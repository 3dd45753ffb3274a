/*
 * Opens the web IQ-test report twice through the activity, each time with the same request of a
 * score and a drawable, and checks both ways out of it. Close actions are collected only by a
 * subscription to the first report's onCloseObservable. The second visit is therefore checked by
 * the screen it ends on and by the tab selected in the bottom navigation.
 */
package com.oblatro.lines.webtoweb.iqtestreport

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.ShowWebIqTestReportRequest
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.home.HomeTab
import com.oblatro.lines.home.LibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web IQ-test report, shown by the host from its request with its score and category, closes by its close button, and by its games card onto Home's Games tab. */
@RunWith(RobolectricTestRunner::class)
class WebIqTestReportJobTest {

    @Test
    fun reportShowsAndClosesBackToHome() {
        val app = AppDriver.start()
        app.activity.openWebIqTestReport(ShowWebIqTestReportRequest(124, R.drawable.ic_web_to_web_info))
        val report = app.await<WebIqTestReportFragment>()
        // The score it was opened with, and its category in the General IQ report's words.
        assertEquals("124", report.requireView().findViewById<TextView>(R.id.score_value_text_view).text.toString())
        assertEquals("gifted", report.requireView().findViewById<TextView>(R.id.score_category_text_view).text.toString())
        // The subscription is made after the report is shown and before any tap, so the one NONE
        // recorded comes from the close button.
        val actions = mutableListOf<WebIqTestReportPostCloseAction>()
        report.onCloseObservable.subscribe { actions.add(it) }

        app.tapId(R.id.close_frame_layout)
        // The report must be gone and HomeFragment must be shown, so closing returns to the screen
        // underneath.
        app.waitFor("report closed") { app.fragment<WebIqTestReportFragment>() == null }
        app.await<HomeFragment>()
        assertEquals(listOf(WebIqTestReportPostCloseAction.NONE), actions)

        // The games card closes the report onto Home's Games tab.
        app.activity.openWebIqTestReport(ShowWebIqTestReportRequest(124, R.drawable.ic_web_to_web_info))
        app.await<WebIqTestReportFragment>()
        app.tapId(R.id.games_image_view)
        app.waitFor("report closed") { app.fragment<WebIqTestReportFragment>() == null }
        app.await<LibraryFragment>()
        // Showing LibraryFragment is not enough: the Games tab's id must also be the selected item
        // of the bottom navigation.
        assertEquals(HomeTab.Type.GAMES.id, app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
    }
}
