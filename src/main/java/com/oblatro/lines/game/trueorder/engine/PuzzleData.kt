/*
 * Holds a puzzle's live state. The getters recompute on each access: draggedValueItem is null when
 * no item is dragged, and ordered checks adjacent pairs, accepting ties and lists shorter than
 * two.
 */
package com.oblatro.lines.game.trueorder.engine

class PuzzleData(
    val sortOrder: SortOrder,
    val indexColor: Int,
    val valueItemList: List<ValueItem>
) {

    val draggedValueIndex get() = valueItemList.indexOfFirst { it.dragged }

    val draggedValueItem get() = draggedValueIndex
        .takeIf { it != -1 }?.let(valueItemList::get)

    val ordered get() = valueItemList.windowed(2) { (v, vN) ->
        when (sortOrder) {
            SortOrder.ASCENDING -> v.value <= vN.value
            SortOrder.DESCENDING -> v.value >= vN.value
        }
    }.all { it }

    class Wrapper {
        var data: PuzzleData? = null
    }
}
