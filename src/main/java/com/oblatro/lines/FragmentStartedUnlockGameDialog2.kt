/*
 * Passes the ShowUnlockGameDialogRequest unchanged to MainActivity.openUnlockGameDialog, exactly
 * as FragmentStartedUnlockGameDialog does with the same request.
 */
package com.oblatro.lines

import com.oblatro.lines.game.ShowUnlockGameDialogRequest

class FragmentStartedUnlockGameDialog2(
    private val mainActivity: MainActivity,
) : Function1<ShowUnlockGameDialogRequest, Unit> {

    override fun invoke(request: ShowUnlockGameDialogRequest) {
        mainActivity.openUnlockGameDialog(request)
    }
}
