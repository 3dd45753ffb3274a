/*
 * Callback that hands each ShowUnlockGameDialogRequest unchanged to
 * MainActivity.openUnlockGameDialog, adding no logic of its own.
 */
package com.oblatro.lines

import com.oblatro.lines.game.ShowUnlockGameDialogRequest

internal class OpenUnlockGameDialogCallback(private val activity: MainActivity) :
    (ShowUnlockGameDialogRequest) -> Unit {
    override fun invoke(request: ShowUnlockGameDialogRequest) =
        activity.openUnlockGameDialog(request)
}
