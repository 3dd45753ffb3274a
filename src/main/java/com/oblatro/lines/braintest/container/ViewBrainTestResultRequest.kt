/*
 * Request to view a test's result, with a flag for whether it is free.
 */
package com.oblatro.lines.braintest.container

class ViewBrainTestResultRequest(
    val testId: String,
    val freeResult: Boolean,
)
