/*
 * One adapter row: a puzzle row, or an unlock-game row with a price when puzzle is null.
 */
package com.oblatro.lines.demo

class DemoListItem (val puzzle: DemoPuzzle?, val gamePrice: Int?)
