/*
 * Lists four puzzle states: not solved, solved, current, with offer.
 */
package com.oblatro.lines.gamecontainer

enum class PuzzleProgressStatus {
    NOT_SOLVED, SOLVED, CURRENT, WITH_OFFER
}
