/*
 * Signals that a web user's first subscription is neither active nor trialing.
 */
package com.oblatro.lines.webtoweb

class SubscriptionInactiveException : Exception()
