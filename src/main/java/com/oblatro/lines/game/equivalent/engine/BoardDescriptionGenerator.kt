/*
 * Builds a random board for one level of the equivalent-fractions game. The level names the
 * equivalence groups that may appear, and generateBoardDescription draws fractions from them until
 * every slab position has one. Each group is a fraction string with several icon drawables that
 * all show that value, so two fractions drawn from one group form a matching pair.
 * getRandomFraction is the only reader of the group table, and it loads a fresh drawable for each
 * fraction it returns.
 */
package com.oblatro.lines.game.equivalent.engine

import android.content.Context
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.equivalent.R
import com.oblatro.lines.game.equivalent.catalog.EquivalentLevelDescription
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoardDescriptionGenerator @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Keyed by the group ids that levels list, and any id outside 1 to 13 makes the lookup in
     * getRandomFraction throw. Every group holds at least three icons, so a pair can always be
     * given two different ones.
     */
    private val groupByIdMap: Map<Int, EquivalenceGroup> = mapOf(
        1 to EquivalenceGroup("1/2", listOf(
            R.drawable.icon_1_1,
            R.drawable.icon_1_2,
            R.drawable.icon_1_3,
            R.drawable.icon_1_4,
            R.drawable.icon_1_5,
            R.drawable.icon_1_6,
        )),
        2 to EquivalenceGroup("1/3", listOf(
            R.drawable.icon_2_1,
            R.drawable.icon_2_2,
            R.drawable.icon_2_3,
            R.drawable.icon_2_4,
        )),
        3 to EquivalenceGroup("1/10", listOf(
            R.drawable.icon_3_1,
            R.drawable.icon_3_2,
            R.drawable.icon_3_3,
            R.drawable.icon_3_4,
            R.drawable.icon_3_5,
        )),
        4 to EquivalenceGroup("1/4", listOf(
            R.drawable.icon_4_1,
            R.drawable.icon_4_2,
            R.drawable.icon_4_3,
            R.drawable.icon_4_4,
            R.drawable.icon_4_5,
            R.drawable.icon_4_6,
            R.drawable.icon_4_7,
            R.drawable.icon_4_8,
            R.drawable.icon_4_9,
            R.drawable.icon_4_10,
        )),
        5 to EquivalenceGroup("3/20", listOf(
            R.drawable.icon_5_1,
            R.drawable.icon_5_2,
            R.drawable.icon_5_3,
        )),
        6 to EquivalenceGroup("1/5", listOf(
            R.drawable.icon_6_1,
            R.drawable.icon_6_2,
            R.drawable.icon_6_3,
            R.drawable.icon_6_4,
            R.drawable.icon_6_5,
            R.drawable.icon_6_6,
            R.drawable.icon_6_7,
            R.drawable.icon_6_8,
            R.drawable.icon_6_9,
            R.drawable.icon_6_10,
        )),
        7 to EquivalenceGroup("2/5", listOf(
            R.drawable.icon_7_1,
            R.drawable.icon_7_2,
            R.drawable.icon_7_3,
            R.drawable.icon_7_4,
            R.drawable.icon_7_5,
            R.drawable.icon_7_6,
            R.drawable.icon_7_7,
            R.drawable.icon_7_8,
            R.drawable.icon_7_9,
            R.drawable.icon_7_10,
        )),
        8 to EquivalenceGroup("6/20", listOf(
            R.drawable.icon_8_1,
            R.drawable.icon_8_2,
            R.drawable.icon_8_3,
        )),
        9 to EquivalenceGroup("3/4", listOf(
            R.drawable.icon_9_1,
            R.drawable.icon_9_2,
            R.drawable.icon_9_3,
            R.drawable.icon_9_4,
            R.drawable.icon_9_5,
            R.drawable.icon_9_6,
            R.drawable.icon_9_7,
        )),
        10 to EquivalenceGroup("9/10", listOf(
            R.drawable.icon_10_1,
            R.drawable.icon_10_2,
            R.drawable.icon_10_3,
            R.drawable.icon_10_4,
            R.drawable.icon_10_5,
            R.drawable.icon_10_6,
        )),
        11 to EquivalenceGroup("19/20", listOf(
            R.drawable.icon_11_1,
            R.drawable.icon_11_2,
            R.drawable.icon_11_3,
        )),
        12 to EquivalenceGroup("4/5", listOf(
            R.drawable.icon_12_1,
            R.drawable.icon_12_2,
            R.drawable.icon_12_3,
            R.drawable.icon_12_4,
            R.drawable.icon_12_5,
            R.drawable.icon_12_6,
            R.drawable.icon_12_7,
            R.drawable.icon_12_8,
            R.drawable.icon_12_9,
        )),
        13 to EquivalenceGroup("3/5", listOf(
            R.drawable.icon_13_1,
            R.drawable.icon_13_2,
            R.drawable.icon_13_3,
            R.drawable.icon_13_4,
            R.drawable.icon_13_5,
            R.drawable.icon_13_6,
            R.drawable.icon_13_7,
            R.drawable.icon_13_8,
            R.drawable.icon_13_9,
        )),
    )

    /**
     * Fills the slabs in two phases. While fewer than pairCount pairs exist, each drawn group adds
     * two fractions with the same value; after that, each group adds one single fraction. For
     * example, five slabs with pairCount 2 take two pairs (four fractions) and then one single,
     * five in all. The list is shuffled at the end so that list order no longer keeps the two
     * fractions of a pair together.
     */
    fun generateBoardDescription(levelDescription: EquivalentLevelDescription): BoardDescription {
        // A mutable copy, so used groups can be removed without changing the level's own list.
        val groupIdsForGeneration = levelDescription.groups.toMutableList()
        val boardFractions = mutableListOf<Fraction>()
        var fractionsPairCount = 0

        while (boardFractions.size < levelDescription.slabPositionList.size) {
            val groupId = groupIdsForGeneration.random()

            if (fractionsPairCount < levelDescription.pairCount) {
                val firstFraction = getRandomFraction(groupId)
                var secondFraction = getRandomFraction(groupId)

                // The two fractions of a pair must show different icons
                while (firstFraction.iconResId == secondFraction.iconResId) {
                    secondFraction = getRandomFraction(groupId)
                }

                boardFractions.add(firstFraction)
                boardFractions.add(secondFraction)

                fractionsPairCount++
            } else {
                boardFractions.add(getRandomFraction(groupId))
            }

            // The drawn group is removed, so each group supplies at most one pair or one single.
            // The group values are all distinct strings, so only the two fractions of a pair share
            // a value.
            groupIdsForGeneration.remove(groupId)
        }

        // The grid is fixed at 3 by 3 whatever the level, and the filled cells are exactly the
        // level's slab positions.
        return BoardDescription(
            width = 3,
            height = 3,
            fractionList = boardFractions.shuffled(),
            filledCellPositionList = levelDescription.slabPositionList,
            pairCount = levelDescription.pairCount,
        )
    }

    /**
     * Picks one icon of the group at random and gives it the group's value string, so any two
     * results for the same groupId have equal values.
     */
    private fun getRandomFraction(groupId: Int): Fraction {
        val group = groupByIdMap[groupId]!!
        val iconResId = group.iconResIdList.random()
        val value = group.value
        // mutate() gives this fraction a drawable whose state, such as alpha, is not shared with
        // other drawables loaded from the same resource. Fading one cell therefore leaves the
        // others unchanged.
        val drawable = ContextCompat.getDrawable(context, iconResId)!!.mutate()

        return Fraction(groupId = groupId, iconResId = iconResId, value = value, iconDrawable = drawable)
    }

    private class EquivalenceGroup(val value: String, val iconResIdList: List<Int>)
}
