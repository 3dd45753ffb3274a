/*
 * Wraps a list of OrderItem values as one layout and holds no logic.
 */
package com.oblatro.lines.game.trueorder.catalog

class TrueOrderLayout(
    val orderItems: List<OrderItem>
)
