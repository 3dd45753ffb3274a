/*
 * Defines an immutable item that pairs a numeric value with a drawable and a group id, plus a
 * companion catalog of fixed items split into five groups. Callers pass a group id to
 * getRandomResource. It maps the id to one of five lists and returns a random member. Within a
 * group several items can share a value while showing different drawables, and every value lies
 * between 0.1 and 0.95. Nothing is mutated after the companion initializes, so the catalog is
 * read-only shared state that any number of callers can draw from in any order.
 */
package com.oblatro.lines.game.trueorder.catalog

import androidx.annotation.DrawableRes
import com.oblatro.lines.game.trueorder.R
import kotlin.random.Random

/**
 * Because this is a data class, equals and hashCode compare value, drawableRes and groupId
 * together. Two items with the same value but different images are therefore distinct, and so are
 * two items with the same value in different groups.
 */
data class OrderItem(
    val value: Float,
    @DrawableRes val drawableRes: Int,
    val groupId: Int
) {

    /**
     * Holds the whole catalog. The companion is initialized on first access, which builds every
     * item and list once before getRandomResource runs.
     */
    companion object {
        /**
         * Group ids run 0 to 4. getRandomResource picks a group by these constants.
         */
        private const val FRACTION_GROUP_ID = 0
        private const val MONEY_GROUP_ID = 1
        private const val PERCENT_GROUP_ID = 2
        private const val DIAGRAM_GROUP_ID = 3
        /**
         * These five ids are the only values getRandomResource maps to a list. Any other id, such
         * as 5 or -1, falls to the empty branch.
         */
        private const val PYRAMID_GROUP_ID = 4

        /**
         * Fraction group has 22 items, declared in rising value order from 0.1f to 0.95f. Nine
         * values appear twice with different drawables, for example 0.2f in FRACTION_2 and
         * FRACTION_3, and 0.1f, 0.15f, 0.3f and 0.95f appear once.
         */
        private val FRACTION_0 =
            OrderItem(0.1f, R.drawable.ic_fraction_0, groupId = FRACTION_GROUP_ID)
        private val FRACTION_1 =
            OrderItem(0.15f, R.drawable.ic_fraction_1, groupId = FRACTION_GROUP_ID)
        private val FRACTION_2 =
            OrderItem(0.2f, R.drawable.ic_fraction_2, groupId = FRACTION_GROUP_ID)
        private val FRACTION_3 =
            OrderItem(0.2f, R.drawable.ic_fraction_3, groupId = FRACTION_GROUP_ID)
        private val FRACTION_4 =
            OrderItem(0.25f, R.drawable.ic_fraction_4, groupId = FRACTION_GROUP_ID)
        private val FRACTION_5 =
            OrderItem(0.25f, R.drawable.ic_fraction_5, groupId = FRACTION_GROUP_ID)
        private val FRACTION_6 =
            OrderItem(0.3f, R.drawable.ic_fraction_6, groupId = FRACTION_GROUP_ID)
        private val FRACTION_7 =
            OrderItem(0.33f, R.drawable.ic_fraction_7, groupId = FRACTION_GROUP_ID)
        private val FRACTION_8 =
            OrderItem(0.33f, R.drawable.ic_fraction_8, groupId = FRACTION_GROUP_ID)
        private val FRACTION_9 =
            OrderItem(0.4f, R.drawable.ic_fraction_9, groupId = FRACTION_GROUP_ID)
        private val FRACTION_10 =
            OrderItem(0.4f, R.drawable.ic_fraction_10, groupId = FRACTION_GROUP_ID)
        private val FRACTION_11 =
            OrderItem(0.5f, R.drawable.ic_fraction_11, groupId = FRACTION_GROUP_ID)
        private val FRACTION_12 =
            OrderItem(0.5f, R.drawable.ic_fraction_12, groupId = FRACTION_GROUP_ID)
        private val FRACTION_13 =
            OrderItem(0.6f, R.drawable.ic_fraction_13, groupId = FRACTION_GROUP_ID)
        private val FRACTION_14 =
            OrderItem(0.6f, R.drawable.ic_fraction_14, groupId = FRACTION_GROUP_ID)
        private val FRACTION_15 =
            OrderItem(0.75f, R.drawable.ic_fraction_15, groupId = FRACTION_GROUP_ID)
        private val FRACTION_16 =
            OrderItem(0.75f, R.drawable.ic_fraction_16, groupId = FRACTION_GROUP_ID)
        private val FRACTION_17 =
            OrderItem(0.8f, R.drawable.ic_fraction_17, groupId = FRACTION_GROUP_ID)
        private val FRACTION_18 =
            OrderItem(0.8f, R.drawable.ic_fraction_18, groupId = FRACTION_GROUP_ID)
        private val FRACTION_19 =
            OrderItem(0.9f, R.drawable.ic_fraction_19, groupId = FRACTION_GROUP_ID)
        private val FRACTION_20 =
            OrderItem(0.9f, R.drawable.ic_fraction_20, groupId = FRACTION_GROUP_ID)
        private val FRACTION_21 =
            OrderItem(0.95f, R.drawable.ic_fraction_21, groupId = FRACTION_GROUP_ID)

        /**
         * Declaration order here is not sorted by value: MONEY_4 holds 0.1f after MONEY_3 holds
         * 0.25f. Code that needs an ordering must compare value, not position. Equal float
         * literals give identical Float values, so 0.33f here compares equal to 0.33f in the
         * fraction and pyramid groups.
         */
        private val MONEY_0 = OrderItem(0.1f, R.drawable.ic_money_0, groupId = MONEY_GROUP_ID)
        private val MONEY_1 = OrderItem(0.15f, R.drawable.ic_money_1, groupId = MONEY_GROUP_ID)
        private val MONEY_2 = OrderItem(0.2f, R.drawable.ic_money_2, groupId = MONEY_GROUP_ID)
        private val MONEY_3 = OrderItem(0.25f, R.drawable.ic_money_3, groupId = MONEY_GROUP_ID)
        private val MONEY_4 = OrderItem(0.1f, R.drawable.ic_money_4, groupId = MONEY_GROUP_ID)
        private val MONEY_5 = OrderItem(0.33f, R.drawable.ic_money_5, groupId = MONEY_GROUP_ID)
        private val MONEY_6 = OrderItem(0.4f, R.drawable.ic_money_6, groupId = MONEY_GROUP_ID)
        private val MONEY_7 = OrderItem(0.5f, R.drawable.ic_money_7, groupId = MONEY_GROUP_ID)
        private val MONEY_8 = OrderItem(0.6f, R.drawable.ic_money_8, groupId = MONEY_GROUP_ID)
        private val MONEY_9 = OrderItem(0.75f, R.drawable.ic_money_9, groupId = MONEY_GROUP_ID)
        private val MONEY_10 = OrderItem(0.8f, R.drawable.ic_money_10, groupId = MONEY_GROUP_ID)
        private val MONEY_11 = OrderItem(0.9f, R.drawable.ic_money_11, groupId = MONEY_GROUP_ID)
        private val MONEY_12 = OrderItem(0.95f, R.drawable.ic_money_12, groupId = MONEY_GROUP_ID)

        /**
         * Percent group has 12 items whose values are all distinct and rise from 0.1f to 0.95f. No
         * two percent items can therefore tie on value.
         */
        private val PERCENT_0 =
            OrderItem(0.1f, R.drawable.ic_percent_0, groupId = PERCENT_GROUP_ID)
        private val PERCENT_1 =
            OrderItem(0.15f, R.drawable.ic_percent_1, groupId = PERCENT_GROUP_ID)
        private val PERCENT_2 =
            OrderItem(0.2f, R.drawable.ic_percent_2, groupId = PERCENT_GROUP_ID)
        private val PERCENT_3 =
            OrderItem(0.25f, R.drawable.ic_percent_3, groupId = PERCENT_GROUP_ID)
        private val PERCENT_4 =
            OrderItem(0.3f, R.drawable.ic_percent_4, groupId = PERCENT_GROUP_ID)
        private val PERCENT_5 =
            OrderItem(0.4f, R.drawable.ic_percent_5, groupId = PERCENT_GROUP_ID)
        private val PERCENT_6 =
            OrderItem(0.5f, R.drawable.ic_percent_6, groupId = PERCENT_GROUP_ID)
        private val PERCENT_7 =
            OrderItem(0.6f, R.drawable.ic_percent_7, groupId = PERCENT_GROUP_ID)
        private val PERCENT_8 =
            OrderItem(0.75f, R.drawable.ic_percent_8, groupId = PERCENT_GROUP_ID)
        private val PERCENT_9 =
            OrderItem(0.8f, R.drawable.ic_percent_9, groupId = PERCENT_GROUP_ID)
        private val PERCENT_10 =
            OrderItem(0.9f, R.drawable.ic_percent_10, groupId = PERCENT_GROUP_ID)
        private val PERCENT_11 =
            OrderItem(0.95f, R.drawable.ic_percent_11, groupId = PERCENT_GROUP_ID)

        /**
         * Diagram group has 15 items, and 0.2f, 0.4f, 0.5f, 0.6f and 0.8f each appear twice.
         * DIAGRAM_14 holds 0.25f after DIAGRAM_13 holds 0.9f, so position again says nothing about
         * value.
         */
        private val DIAGRAM_0 = OrderItem(0.1f, R.drawable.ic_diagram_0, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_1 = OrderItem(0.2f, R.drawable.ic_diagram_1, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_2 = OrderItem(0.2f, R.drawable.ic_diagram_2, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_3 =
            OrderItem(0.25f, R.drawable.ic_diagram_3, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_4 = OrderItem(0.4f, R.drawable.ic_diagram_4, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_5 = OrderItem(0.4f, R.drawable.ic_diagram_5, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_6 = OrderItem(0.5f, R.drawable.ic_diagram_6, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_7 = OrderItem(0.5f, R.drawable.ic_diagram_7, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_8 = OrderItem(0.6f, R.drawable.ic_diagram_8, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_9 = OrderItem(0.6f, R.drawable.ic_diagram_9, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_10 =
            OrderItem(0.75f, R.drawable.ic_diagram_10, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_11 =
            OrderItem(0.8f, R.drawable.ic_diagram_11, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_12 =
            OrderItem(0.8f, R.drawable.ic_diagram_12, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_13 =
            OrderItem(0.9f, R.drawable.ic_diagram_13, groupId = DIAGRAM_GROUP_ID)
        private val DIAGRAM_14 =
            OrderItem(0.25f, R.drawable.ic_diagram_14, groupId = DIAGRAM_GROUP_ID)

        /**
         * Pyramid group has 19 items and tops out at 0.9f, with no 0.95f entry. The values 0.2f,
         * 0.25f, 0.4f and 0.6f each appear three times.
         */
        private val PYRAMID_0 = OrderItem(0.1f, R.drawable.ic_pyramid_0, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_1 = OrderItem(0.2f, R.drawable.ic_pyramid_1, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_2 = OrderItem(0.2f, R.drawable.ic_pyramid_2, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_3 = OrderItem(0.2f, R.drawable.ic_pyramid_3, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_4 =
            OrderItem(0.25f, R.drawable.ic_pyramid_4, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_5 =
            OrderItem(0.25f, R.drawable.ic_pyramid_5, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_6 =
            OrderItem(0.25f, R.drawable.ic_pyramid_6, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_7 =
            OrderItem(0.33f, R.drawable.ic_pyramid_7, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_8 = OrderItem(0.4f, R.drawable.ic_pyramid_8, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_9 = OrderItem(0.4f, R.drawable.ic_pyramid_9, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_10 =
            OrderItem(0.4f, R.drawable.ic_pyramid_10, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_11 =
            OrderItem(0.6f, R.drawable.ic_pyramid_11, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_12 =
            OrderItem(0.6f, R.drawable.ic_pyramid_12, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_13 =
            OrderItem(0.6f, R.drawable.ic_pyramid_13, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_14 =
            OrderItem(0.75f, R.drawable.ic_pyramid_14, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_15 =
            OrderItem(0.75f, R.drawable.ic_pyramid_15, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_16 =
            OrderItem(0.8f, R.drawable.ic_pyramid_16, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_17 =
            OrderItem(0.8f, R.drawable.ic_pyramid_17, groupId = PYRAMID_GROUP_ID)
        private val PYRAMID_18 =
            OrderItem(0.9f, R.drawable.ic_pyramid_18, groupId = PYRAMID_GROUP_ID)

        /**
         * These lists, not the declarations above, are what getRandomResource draws from. An item
         * declared but left out of its list is never returned. Each item appears once, so each is
         * picked with chance 1/22 here, and the value 0.2f comes up with chance 2/22 because two
         * items carry it.
         */
        private val groupFraction = listOf(
            FRACTION_0,
            FRACTION_1,
            FRACTION_2,
            FRACTION_3,
            FRACTION_4,
            FRACTION_5,
            FRACTION_6,
            FRACTION_7,
            FRACTION_8,
            FRACTION_9,
            FRACTION_10,
            FRACTION_11,
            FRACTION_12,
            FRACTION_13,
            FRACTION_14,
            FRACTION_15,
            FRACTION_16,
            FRACTION_17,
            FRACTION_18,
            FRACTION_19,
            FRACTION_20,
            FRACTION_21
        )
        /**
         * Money has 13 entries, so each item is drawn with chance 1/13. The value 0.1f is drawn
         * with chance 2/13 because MONEY_0 and MONEY_4 both hold it.
         */
        private val groupMoney = listOf(
            MONEY_0,
            MONEY_1,
            MONEY_2,
            MONEY_3,
            MONEY_4,
            MONEY_5,
            MONEY_6,
            MONEY_7,
            MONEY_8,
            MONEY_9,
            MONEY_10,
            MONEY_11,
            MONEY_12,
        )
        /**
         * Percent has 12 entries with distinct values, so each value is drawn with chance 1/12.
         */
        private val groupPercent = listOf(
            PERCENT_0,
            PERCENT_1,
            PERCENT_2,
            PERCENT_3,
            PERCENT_4,
            PERCENT_5,
            PERCENT_6,
            PERCENT_7,
            PERCENT_8,
            PERCENT_9,
            PERCENT_10,
            PERCENT_11,
        )
        /**
         * Diagram has 15 entries. A value listed twice, such as 0.5f, is drawn with chance 2/15.
         */
        private val groupDiagram = listOf(
            DIAGRAM_0,
            DIAGRAM_1,
            DIAGRAM_2,
            DIAGRAM_3,
            DIAGRAM_4,
            DIAGRAM_5,
            DIAGRAM_6,
            DIAGRAM_7,
            DIAGRAM_8,
            DIAGRAM_9,
            DIAGRAM_10,
            DIAGRAM_11,
            DIAGRAM_12,
            DIAGRAM_13,
            DIAGRAM_14,
        )
        /**
         * Pyramid has 19 entries. A value listed three times, such as 0.6f, is drawn with chance
         * 3/19.
         */
        private val groupPyramid = listOf(
            PYRAMID_0,
            PYRAMID_1,
            PYRAMID_2,
            PYRAMID_3,
            PYRAMID_4,
            PYRAMID_5,
            PYRAMID_6,
            PYRAMID_7,
            PYRAMID_8,
            PYRAMID_9,
            PYRAMID_10,
            PYRAMID_11,
            PYRAMID_12,
            PYRAMID_13,
            PYRAMID_14,
            PYRAMID_15,
            PYRAMID_16,
            PYRAMID_17,
            PYRAMID_18,
        )

        /**
         * Returns one item from the group chosen by groupId. Calls are independent draws, so
         * repeated calls can return the same item or two items with equal value. For example,
         * groupId 3 selects groupDiagram and yields one of its 15 items.
         */
        fun getRandomResource(groupId: Int): OrderItem {
            // The when branches are the only mapping from ids to lists. A new group needs a
            // constant, a list and a branch here, or its id lands in the empty branch.
            val group = when (groupId) {
                FRACTION_GROUP_ID -> groupFraction
                MONEY_GROUP_ID -> groupMoney
                PERCENT_GROUP_ID -> groupPercent
                DIAGRAM_GROUP_ID -> groupDiagram
                PYRAMID_GROUP_ID -> groupPyramid
                else -> emptyList()
            }
            // random(Random) picks a uniform index using Kotlin's default Random. On the empty
            // list from an unknown id it throws NoSuchElementException instead of returning a
            // value.
            return group.random(Random)
        }
    }
}
