/*
 * Unwraps a Guava Optional game type, turning an absent value into null, and opens the challenge
 * with the result.
 */
package com.oblatro.lines

import com.google.common.base.Optional
import com.oblatro.lines.game.GameType

class OpenChallengeFromOptionalAction(private val activity: MainActivity) : (Optional<GameType>) -> Unit {
  override fun invoke(gameType: Optional<GameType>) {
    activity.openChallenge(gameType.orNull())
  }
}
