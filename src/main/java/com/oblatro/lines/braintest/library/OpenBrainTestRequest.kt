package com.oblatro.lines.braintest.library

/**
 * A request to open the brain test with the specified [brainTestId].
 */
class OpenBrainTestRequest(
    val brainTestId: String,
    val analyticsSource: String
)
