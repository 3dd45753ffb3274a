/*
 * Signals that no web user or subscription was found for the given email or id.
 */
package com.oblatro.lines.webtoweb

class WebUserNotFoundException : Exception()
