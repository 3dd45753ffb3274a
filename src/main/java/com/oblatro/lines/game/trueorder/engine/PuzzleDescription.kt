/*
 * Bundles a sort order with the order items produced for it.
 */
package com.oblatro.lines.game.trueorder.engine

class PuzzleDescription(
    val sortOrder: SortOrder,
    val orderItemList: List<OrderItem>
)
