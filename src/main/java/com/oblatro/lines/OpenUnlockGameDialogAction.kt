/*
 * Passes the unlock-game dialog request it receives, unchanged, to the activity's
 * openUnlockGameDialog method.
 */
package com.oblatro.lines

import com.oblatro.lines.game.ShowUnlockGameDialogRequest

class OpenUnlockGameDialogAction(private val activity: MainActivity) : (ShowUnlockGameDialogRequest) -> Unit {
  override fun invoke(request: ShowUnlockGameDialogRequest) {
    activity.openUnlockGameDialog(request)
  }
}
