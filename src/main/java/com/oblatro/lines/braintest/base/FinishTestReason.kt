/*
 * The two ways a test can finish: timer or answers.
 */
package com.oblatro.lines.braintest.base

enum class FinishTestReason {
    TIMER,
    ANSWERS
}
