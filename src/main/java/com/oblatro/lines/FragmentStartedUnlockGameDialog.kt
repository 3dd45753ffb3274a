/*
 * Passes the ShowUnlockGameDialogRequest unchanged to MainActivity.openUnlockGameDialog, so each
 * invocation shows the dialog for that request.
 */
package com.oblatro.lines

import com.oblatro.lines.game.ShowUnlockGameDialogRequest

class FragmentStartedUnlockGameDialog(
    private val mainActivity: MainActivity,
) : Function1<ShowUnlockGameDialogRequest, Unit> {

    override fun invoke(request: ShowUnlockGameDialogRequest) {
        mainActivity.openUnlockGameDialog(request)
    }
}
