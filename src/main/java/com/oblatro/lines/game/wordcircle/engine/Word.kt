/*
 * A crossword answer tied to the grid letters that spell it.
 */
package com.oblatro.lines.game.wordcircle.engine

class Word(
    val value: String,
    val letterList: List<CrosswordLetter>
) {

    /**
     * True only when every letter is unlocked; an empty letterList gives true.
     */
    val unlocked: Boolean
        get() {
            for (letter in letterList) {
                if (!letter.unlocked) {
                    return false
                }
            }
            return true
        }
}
