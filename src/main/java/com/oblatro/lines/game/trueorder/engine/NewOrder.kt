/*
 * Immutable value that pairs an item order with the items moved by a tip and an afterTip flag.
 */
package com.oblatro.lines.game.trueorder.engine

import com.oblatro.lines.game.trueorder.catalog.OrderItem

data class NewOrder(
    val orderItems: List<OrderItem>,
    val movedByTip: List<OrderItem>,
    val afterTip: Boolean
)
