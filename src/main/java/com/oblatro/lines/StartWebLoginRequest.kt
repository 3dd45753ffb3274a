/*
 * Holds the analytics source string for starting a web login.
 */
package com.oblatro.lines

class StartWebLoginRequest(
    val analyticsSource: String,
)
