/*
 * Pairs a test id with its report, held as a string.
 */
package com.oblatro.lines.braintest.base

class BrainTestReportContainer(
    val testId: String,
    val reportJson: String
)
