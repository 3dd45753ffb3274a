/*
 * Declares an internal class with no properties or members at all.
 */
package com.oblatro.lines.game.calculation2

internal class OutputPuzzleDescription
