/*
 * Pairs a test id with the Joda DateTime of its latest start.
 */
package com.oblatro.lines.database.entities

import org.joda.time.DateTime

data class BrainTestLastStartTimeEntity(
    val testId: String,
    val dateTime: DateTime,
)
