/*
 * Enumerates three status values for a web page: in progress, success and failure.
 */
package com.oblatro.lines

enum class WebPageStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
}
