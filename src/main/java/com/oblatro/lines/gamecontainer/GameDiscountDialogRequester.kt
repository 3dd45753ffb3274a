/*
 * Asks for a discount dialog from a source game type and level id, returning a Boolean.
 */
package com.oblatro.lines.gamecontainer

interface GameDiscountDialogRequester {

    fun requestGameDiscountDialog(
        sourceGameType: String,
        sourceGameLevelId: Long
    ): Boolean
}
