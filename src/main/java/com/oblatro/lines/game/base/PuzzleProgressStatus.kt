/*
 * The four progress states a puzzle can be in, with no behavior attached.
 */
package com.oblatro.lines.game.base

enum class PuzzleProgressStatus { NOT_SOLVED, SOLVED, CURRENT, WITH_OFFER }
