/*
 * Tells the host which tab to open, if any, once the report closes.
 */
package com.oblatro.lines.webtoweb.iqtestreport

enum class WebIqTestReportPostCloseAction {

    NONE,

    OPEN_GAMES_TAB,

    OPEN_TESTS_TAB
}
