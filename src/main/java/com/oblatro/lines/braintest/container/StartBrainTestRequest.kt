/*
 * Request to start the brain test identified by testId.
 */
package com.oblatro.lines.braintest.container

class StartBrainTestRequest(
    val testId: String,
)
