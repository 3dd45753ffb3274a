/*
 * Lists where a support request can start from: settings or web login.
 */
package com.oblatro.lines

enum class SupportRequestSource {
    SETTINGS, WEB_LOGIN
}
