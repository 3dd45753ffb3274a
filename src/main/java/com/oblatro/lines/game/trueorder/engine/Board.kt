/*
 * Gathers the mutable state of one board, from puzzle identity and layout sizes to slabs and item
 * order. Every field has a default, so an empty Board can be created first and filled in later.
 */
package com.oblatro.lines.game.trueorder.engine

import com.oblatro.lines.game.trueorder.catalog.OrderItem

data class Board(
    var puzzleId: Long = -1,
    var puzzlePosition: Int = -1,
    var width: Float = 1f,
    var height: Float = 1f,
    var slabHeight: Float = 1f,
    var slabHeightWithPadding: Float = 1f,
    var slabList: MutableList<Slab> = mutableListOf(),
    var movedByTip: MutableList<OrderItem> = mutableListOf(),
    var sortOrder: SortOrder = SortOrder.ASCENDING,
    var orderItems: List<OrderItem> = emptyList(),
)
