/*
 * Produces a test report serialized as a JSON string.
 */
package com.oblatro.lines.braintest.base

interface BrainTestReportGenerator {
    fun generateReportJson(): String
}
