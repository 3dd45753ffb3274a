/*
 * Supplies puzzle slabs for numbered groups 1 to 13, using the application context to load
 * drawables. Each group has a fixed fraction string and a list of drawable resource ids in the
 * companion object. getSlabByGroup picks a random drawable from the group's list and wraps it with
 * the group id, its index and the group's value from getValueByGroup. Null or unknown group ids
 * give null from both public methods, so callers must handle a missing slab or value.
 */
package com.oblatro.lines.equivalent.engine

import android.content.Context
import androidx.core.content.ContextCompat
import com.oblatro.lines.equivalent.R
import com.oblatro.lines.equivalent.engine.puzzle.EquivalentSlab
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds only the application context, so it can be injected widely without
 * tying it to an activity's lifetime.
 */
@Singleton
class EquivalentSlabProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Selects the drawable list for the group and delegates to getRandomDrawable, so repeated
     * calls with the same id can return different drawables but always the same value string.
     */
    fun getSlabByGroup(groupId: Int?): EquivalentSlab? {
        groupId ?: return null
        return when (groupId) {
            1 -> getRandomDrawable(groupId, group1)
            2 -> getRandomDrawable(groupId, group2)
            3 -> getRandomDrawable(groupId, group3)
            4 -> getRandomDrawable(groupId, group4)
            5 -> getRandomDrawable(groupId, group5)
            6 -> getRandomDrawable(groupId, group6)
            7 -> getRandomDrawable(groupId, group7)
            8 -> getRandomDrawable(groupId, group8)
            9 -> getRandomDrawable(groupId, group9)
            10 -> getRandomDrawable(groupId, group10)
            11 -> getRandomDrawable(groupId, group11)
            12 -> getRandomDrawable(groupId, group12)
            13 -> getRandomDrawable(groupId, group13)
            else -> null
        }
    }

    /**
     * The strings are returned as written, so group 8 yields "6/20" and not a reduced form; any
     * comparison by value sees exactly this text.
     */
    fun getValueByGroup(groupId: Int?): String? {
        groupId ?: return null
        return when (groupId) {
            1 -> "1/2"
            2 -> "1/3"
            3 -> "1/10"
            4 -> "1/4"
            5 -> "3/20"
            6 -> "1/5"
            7 -> "2/5"
            8 -> "6/20"
            9 -> "3/4"
            10 -> "9/10"
            11 -> "19/20"
            12 -> "4/5"
            13 -> "3/5"
            else -> null
        }
    }

    /**
     * Example: group 5 holds three ids; if random() picks icon_5_2, indexOf gives slabId 1 and the
     * value is "3/20". indexOf finds the first match, so slabId equals the picked position only
     * while a list has no duplicate ids. mutate() gives the returned drawable its own state, so
     * later tint or alpha changes do not spread to other drawables loaded from the same resource;
     * a failed load leaves drawable null.
     */
    private fun getRandomDrawable(groupId: Int, drawables: List<Int>): EquivalentSlab {
        val randomDrawable = drawables.random()
        val slabId = drawables.indexOf(randomDrawable)
        val value = getValueByGroup(groupId)
        return EquivalentSlab(
            groupId,
            slabId,
            value,
            ContextCompat.getDrawable(context, randomDrawable)?.mutate()
        )
    }

    /**
     * Each list's size sets the range of slabId for its group (group 4 gives 0 to 9); a list must
     * stay non-empty because random() throws on an empty list.
     */
    companion object {

        private val group1 = listOf(
            R.drawable.icon_1_1,
            R.drawable.icon_1_2,
            R.drawable.icon_1_3,
            R.drawable.icon_1_4,
            R.drawable.icon_1_5,
            R.drawable.icon_1_6,
        )
        private val group2 = listOf(
            R.drawable.icon_2_1,
            R.drawable.icon_2_2,
            R.drawable.icon_2_3,
            R.drawable.icon_2_4,
        )
        private val group3 = listOf(
            R.drawable.icon_3_1,
            R.drawable.icon_3_2,
            R.drawable.icon_3_3,
            R.drawable.icon_3_4,
            R.drawable.icon_3_5,
        )
        private val group4 = listOf(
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
        )
        private val group5 = listOf(
            R.drawable.icon_5_1,
            R.drawable.icon_5_2,
            R.drawable.icon_5_3,
        )
        private val group6 = listOf(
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
        )
        private val group7 = listOf(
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
        )
        private val group8 = listOf(
            R.drawable.icon_8_1,
            R.drawable.icon_8_2,
            R.drawable.icon_8_3,
        )
        private val group9 = listOf(
            R.drawable.icon_9_1,
            R.drawable.icon_9_2,
            R.drawable.icon_9_3,
            R.drawable.icon_9_4,
            R.drawable.icon_9_5,
            R.drawable.icon_9_6,
            R.drawable.icon_9_7,
        )
        private val group10 = listOf(
            R.drawable.icon_10_1,
            R.drawable.icon_10_2,
            R.drawable.icon_10_3,
            R.drawable.icon_10_4,
            R.drawable.icon_10_5,
            R.drawable.icon_10_6,
        )
        private val group11 = listOf(
            R.drawable.icon_11_1,
            R.drawable.icon_11_2,
            R.drawable.icon_11_3,
        )
        private val group12 = listOf(
            R.drawable.icon_12_1,
            R.drawable.icon_12_2,
            R.drawable.icon_12_3,
            R.drawable.icon_12_4,
            R.drawable.icon_12_5,
            R.drawable.icon_12_6,
            R.drawable.icon_12_7,
            R.drawable.icon_12_8,
            R.drawable.icon_12_9,
        )
        private val group13 = listOf(
            R.drawable.icon_13_1,
            R.drawable.icon_13_2,
            R.drawable.icon_13_3,
            R.drawable.icon_13_4,
            R.drawable.icon_13_5,
            R.drawable.icon_13_6,
            R.drawable.icon_13_7,
            R.drawable.icon_13_8,
            R.drawable.icon_13_9,
        )
    }
}
