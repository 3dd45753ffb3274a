/*
 * A request to show the unlock dialog for a game, with its origin and optional sublevel position.
 */
package com.oblatro.lines.demo

import com.oblatro.lines.GameType

class ShowUnlockGameDialogRequest(
    val gameType: GameType,
    val source: ShowUnlockGameDialogRequestSource,
    val sublevelPosition: Int? = null
)
