/*
 * Lists the three states a web page load can be in.
 */
package com.oblatro.lines.webpageviewer

enum class WebPageStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
