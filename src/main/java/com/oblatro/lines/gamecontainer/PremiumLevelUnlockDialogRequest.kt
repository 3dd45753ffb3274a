/*
 * Pairs a level id with a puzzle id as one immutable value.
 */
package com.oblatro.lines.gamecontainer

class PremiumLevelUnlockDialogRequest(val levelId: Long, val puzzleId: Long)
