/*
 * Pairs a game type with an integer discount percentage.
 */
package com.oblatro.lines

data class GameDiscount(val gameType: GameType, val discountPercent: Int)
