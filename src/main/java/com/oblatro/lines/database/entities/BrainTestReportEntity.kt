/*
 * Pairs a test id with its report, kept as a JSON string.
 */
package com.oblatro.lines.database.entities

data class BrainTestReportEntity(
    val testId: String,
    val reportJson: String,
)
