/*
 * Lists four puzzle feedback states: success, failure, timeout, or none.
 */
package com.oblatro.lines

enum class PuzzleFeedbackType {
    SUCCESS,
    FAILURE,
    TIMEOUT,
    NONE
}
