/*
 * Holds the recipient address, subject and body of a support email.
 */
package com.oblatro.lines

class SupportMailTemplate(
    val email: String,
    val subject: String,
    val body: String,
)
