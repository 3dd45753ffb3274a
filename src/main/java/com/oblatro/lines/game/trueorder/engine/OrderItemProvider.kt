/*
 * Supplies random order items drawn from five fixed pools, each entry pairing a float value with a
 * drawable icon. A caller passes an integer group id, and getRandomResource maps it through the
 * companion constants to one pool and returns a uniformly random entry from it. The pools are
 * built once per provider instance and never change, so repeated calls can return the same item.
 */
package com.oblatro.lines.game.trueorder.engine

import com.oblatro.lines.game.trueorder.R
import javax.inject.Inject

class OrderItemProvider @Inject constructor() {

    /**
     * Twenty-two entries with thirteen distinct values. Several values appear twice with different
     * icons, such as 0.20 at indices 2 and 3, so a pick can match an earlier item's value while
     * showing another icon. Callers that need distinct values must compare value rather than
     * identity.
     */
    private val fractionOrderItemList = listOf(
        OrderItem(0.10f, R.drawable.ic_fraction_0),
        OrderItem(0.15f, R.drawable.ic_fraction_1),
        OrderItem(0.20f, R.drawable.ic_fraction_2),
        OrderItem(0.20f, R.drawable.ic_fraction_3),
        OrderItem(0.25f, R.drawable.ic_fraction_4),
        OrderItem(0.25f, R.drawable.ic_fraction_5),
        OrderItem(0.30f, R.drawable.ic_fraction_6),
        OrderItem(0.33f, R.drawable.ic_fraction_7),
        OrderItem(0.33f, R.drawable.ic_fraction_8),
        OrderItem(0.40f, R.drawable.ic_fraction_9),
        OrderItem(0.40f, R.drawable.ic_fraction_10),
        OrderItem(0.50f, R.drawable.ic_fraction_11),
        OrderItem(0.50f, R.drawable.ic_fraction_12),
        OrderItem(0.60f, R.drawable.ic_fraction_13),
        OrderItem(0.60f, R.drawable.ic_fraction_14),
        OrderItem(0.75f, R.drawable.ic_fraction_15),
        OrderItem(0.75f, R.drawable.ic_fraction_16),
        OrderItem(0.80f, R.drawable.ic_fraction_17),
        OrderItem(0.80f, R.drawable.ic_fraction_18),
        OrderItem(0.90f, R.drawable.ic_fraction_19),
        OrderItem(0.90f, R.drawable.ic_fraction_20),
        OrderItem(0.95f, R.drawable.ic_fraction_21)
    )

    /**
     * Thirteen entries. The value 0.10 occurs at indices 0 and 4, which leaves twelve distinct
     * values and makes 0.10 twice as likely as any other value, at 2 in 13.
     */
    private val moneyOrderItemList = listOf(
        OrderItem(0.10f, R.drawable.ic_money_0),
        OrderItem(0.15f, R.drawable.ic_money_1),
        OrderItem(0.20f, R.drawable.ic_money_2),
        OrderItem(0.25f, R.drawable.ic_money_3),
        OrderItem(0.10f, R.drawable.ic_money_4),
        OrderItem(0.33f, R.drawable.ic_money_5),
        OrderItem(0.40f, R.drawable.ic_money_6),
        OrderItem(0.50f, R.drawable.ic_money_7),
        OrderItem(0.60f, R.drawable.ic_money_8),
        OrderItem(0.75f, R.drawable.ic_money_9),
        OrderItem(0.80f, R.drawable.ic_money_10),
        OrderItem(0.90f, R.drawable.ic_money_11),
        OrderItem(0.95f, R.drawable.ic_money_12)
    )

    /**
     * Twelve entries, all with distinct values, so each value has a 1 in 12 chance.
     */
    private val percentOrderItemList = listOf(
        OrderItem(0.10f, R.drawable.ic_percent_0),
        OrderItem(0.15f, R.drawable.ic_percent_1),
        OrderItem(0.20f, R.drawable.ic_percent_2),
        OrderItem(0.25f, R.drawable.ic_percent_3),
        OrderItem(0.30f, R.drawable.ic_percent_4),
        OrderItem(0.40f, R.drawable.ic_percent_5),
        OrderItem(0.50f, R.drawable.ic_percent_6),
        OrderItem(0.60f, R.drawable.ic_percent_7),
        OrderItem(0.75f, R.drawable.ic_percent_8),
        OrderItem(0.80f, R.drawable.ic_percent_9),
        OrderItem(0.90f, R.drawable.ic_percent_10),
        OrderItem(0.95f, R.drawable.ic_percent_11)
    )

    /**
     * Fifteen entries with nine distinct values. List order does not matter, even though the last
     * entry, 0.25, breaks the ascending run, because selection is random and the shown caller
     * sorts by value afterwards.
     */
    private val diagramOrderItemList = listOf(
        OrderItem(0.10f, R.drawable.ic_diagram_0),
        OrderItem(0.20f, R.drawable.ic_diagram_1),
        OrderItem(0.20f, R.drawable.ic_diagram_2),
        OrderItem(0.25f, R.drawable.ic_diagram_3),
        OrderItem(0.40f, R.drawable.ic_diagram_4),
        OrderItem(0.40f, R.drawable.ic_diagram_5),
        OrderItem(0.50f, R.drawable.ic_diagram_6),
        OrderItem(0.50f, R.drawable.ic_diagram_7),
        OrderItem(0.60f, R.drawable.ic_diagram_8),
        OrderItem(0.60f, R.drawable.ic_diagram_9),
        OrderItem(0.75f, R.drawable.ic_diagram_10),
        OrderItem(0.80f, R.drawable.ic_diagram_11),
        OrderItem(0.80f, R.drawable.ic_diagram_12),
        OrderItem(0.90f, R.drawable.ic_diagram_13),
        OrderItem(0.25f, R.drawable.ic_diagram_14)
    )

    /**
     * Nineteen entries with nine distinct values. Some values appear three times, such as 0.20,
     * 0.25, 0.40 and 0.60.
     */
    private val pyramidOrderItemList = listOf(
        OrderItem(0.10f, R.drawable.ic_pyramid_0),
        OrderItem(0.20f, R.drawable.ic_pyramid_1),
        OrderItem(0.20f, R.drawable.ic_pyramid_2),
        OrderItem(0.20f, R.drawable.ic_pyramid_3),
        OrderItem(0.25f, R.drawable.ic_pyramid_4),
        OrderItem(0.25f, R.drawable.ic_pyramid_5),
        OrderItem(0.25f, R.drawable.ic_pyramid_6),
        OrderItem(0.33f, R.drawable.ic_pyramid_7),
        OrderItem(0.40f, R.drawable.ic_pyramid_8),
        OrderItem(0.40f, R.drawable.ic_pyramid_9),
        OrderItem(0.40f, R.drawable.ic_pyramid_10),
        OrderItem(0.60f, R.drawable.ic_pyramid_11),
        OrderItem(0.60f, R.drawable.ic_pyramid_12),
        OrderItem(0.60f, R.drawable.ic_pyramid_13),
        OrderItem(0.75f, R.drawable.ic_pyramid_14),
        OrderItem(0.75f, R.drawable.ic_pyramid_15),
        OrderItem(0.80f, R.drawable.ic_pyramid_16),
        OrderItem(0.80f, R.drawable.ic_pyramid_17),
        OrderItem(0.90f, R.drawable.ic_pyramid_18)
    )

    /**
     * Each entry is equally likely, so repeated values weigh more. In the pyramid pool, for
     * example, 0.20 comes up 3 times in 19. Every pool is non-empty, so random() always has an
     * entry to return.
     */
    fun getRandomResource(groupId: Int) : OrderItem {
        val orderItemList = when (groupId) {
            FRACTION_GROUP_ID -> fractionOrderItemList
            MONEY_GROUP_ID -> moneyOrderItemList
            PERCENT_GROUP_ID -> percentOrderItemList
            DIAGRAM_GROUP_ID -> diagramOrderItemList
            PYRAMID_GROUP_ID -> pyramidOrderItemList
            else -> throw IllegalArgumentException("Unknown grooup id: $groupId")
        }
        return orderItemList.random()
    }

    /**
     * These ids are private, so callers pass raw ints that must match them. The shown caller
     * passes the "items" entries from the puzzle catalog.
     */
    companion object {
        private const val FRACTION_GROUP_ID = 0
        private const val MONEY_GROUP_ID = 1
        private const val PERCENT_GROUP_ID = 2
        private const val DIAGRAM_GROUP_ID = 3
        private const val PYRAMID_GROUP_ID = 4
    }
}
