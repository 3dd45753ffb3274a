/*
 * Holds fixed values in a plain class with no behavior: the coin balance, counts and prices for
 * pausing and tips, a skip price, and four on/off flags.
 */
package com.oblatro.lines.challenge

class PuzzleNavigationInfo( val userCoinCount: Int, val pauseGameCount: Int, val pauseGamePrice: Int, val tipEnabled: Boolean,
                                                                                                               val tipCount: Int, val tipPrice: Int, val hasNextPuzzle: Boolean, val skipPuzzlePrice: Int, val enabled: Boolean, val freezeEnabled: Boolean)
