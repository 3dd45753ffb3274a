/*
 * Carries the id of the brain test whose report paywall is requested.
 */
package com.oblatro.lines.braintest.container

class BrainTestReportPaywallRequest(val brainTestId: String)
