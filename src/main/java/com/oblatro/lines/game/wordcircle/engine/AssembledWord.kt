/*
 * Mutable state of the assembled word: its text, a found flag, and translationX and alpha values.
 */
package com.oblatro.lines.game.wordcircle.engine

class AssembledWord {

    var value: String = ""
    var wordFound: Boolean = false
    var translationX: Float = 0f
    var alpha: Float = 0f
}
