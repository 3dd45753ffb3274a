/*
 * LOCKED demo puzzles can't be opened, and SOLVED ones count as progress.
 */
package com.oblatro.lines.demo

enum class DemoPuzzleState {
    LOCKED,
    OPEN,
    SOLVED
}
