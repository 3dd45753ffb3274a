/*
 * Forwards every ShowUnlockGameDialogRequest it receives directly to
 * MainActivity.openUnlockGameDialog, without filtering or transforming it.
 */
package com.oblatro.lines

import com.oblatro.lines.game.ShowUnlockGameDialogRequest

internal class OpenUnlockGameDialogSecondCallback(private val activity: MainActivity) :
    (ShowUnlockGameDialogRequest) -> Unit {
    override fun invoke(request: ShowUnlockGameDialogRequest) =
        activity.openUnlockGameDialog(request)
}
