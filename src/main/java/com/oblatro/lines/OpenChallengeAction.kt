/*
 * Opens the challenge through the activity, always passing null as the game type.
 */
package com.oblatro.lines

class OpenChallengeAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.openChallenge(null)
  }
}
