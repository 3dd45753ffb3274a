/*
 * Pairs an Initializable with a priority number and an optional game type string. Base values 0,
 * 100 and 200 mark system, game and post-game groups.
 */
package com.oblatro.lines.utils

class InitEntry(
    val priority: Int,
    val initializable: Initializable,
    val gameTypeString: String? = null
) {

    companion object {
        const val SYSTEM_PRIORITY_BASE = 0
        const val GAME_PRIORITY_BASE = 100
        const val POST_GAME_PRIORITY_BASE = 200
    }

}
