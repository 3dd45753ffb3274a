/*
 * Pairs a brain test id with the Joda DateTime it was last started.
 */
package com.oblatro.lines.braintest.base

import org.joda.time.DateTime

class BrainTestLastStartTime(
    val testId: String,
    val dateTime: DateTime
)
