/*
 * Carries an HTTP status code, status message and error body text.
 */
package com.drasafen.lib

import java.io.IOException

class DrasaFenHttpException(
    val httpStatusCode: Int,
    val httpMessage: String,
    val details: String
) : IOException()
