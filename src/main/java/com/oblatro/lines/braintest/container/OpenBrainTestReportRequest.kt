/*
 * Request to open a test's report, tagged with where it was opened from.
 */
package com.oblatro.lines.braintest.container

class OpenBrainTestReportRequest(
    val brainTestId: String,
    val source: SourceType,
) {
    enum class SourceType {
        FINISHED_TEST, TEST_DESCRIPTION
    }
}
