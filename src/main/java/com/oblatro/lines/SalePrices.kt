/*
 * Holds an old and a new integer price; equality compares both.
 */
package com.oblatro.lines

data class SalePrices(
        val oldPrice: Int,
        val newPrice: Int,
)
