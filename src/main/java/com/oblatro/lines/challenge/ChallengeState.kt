/*
 * Pairs a challenge status with the date and time it unlocks.
 */
package com.oblatro.lines.challenge

import org.joda.time.DateTime

data class ChallengeState(val status: ChallengeStatus, val unlockDateTime: DateTime)
