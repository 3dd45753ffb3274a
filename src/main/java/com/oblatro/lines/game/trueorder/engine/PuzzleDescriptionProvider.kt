/*
 * Builds a puzzle description from a catalog asset. The catalog is loaded and cached on the first
 * call. Then one item is drawn per group id while keeping values distinct, a random sort order is
 * picked, and the items are sorted by it.
 */
package com.oblatro.lines.game.trueorder.engine

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject

class PuzzleDescriptionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val orderItemProvider: OrderItemProvider
) {
    private var puzzleCatalog: PuzzleCatalog? = null

    fun getPuzzleDescription(
        puzzleId: Long
    ): PuzzleDescription {
        // The first call reads and parses the asset; later calls reuse the cached catalog.
        val catalog = puzzleCatalog ?: run {
            InputStreamReader(context.assets.open("trueorder/puzzles.json")).use {
                gson.fromJson(it, PuzzleCatalog::class.java)!!
            }.also {
                puzzleCatalog = it
            }
        }

        // puzzleId is converted to Int and used as a list index, so an id outside the catalog's
        // range throws IndexOutOfBoundsException.
        val puzzle = catalog.getPuzzle(puzzleId)

        // Pick a random item per group, retrying until its value is not already taken
        val orderItemList = mutableListOf<OrderItem>()
        for (groupId in puzzle.groupIdList) {
            do {
                val item = orderItemProvider.getRandomResource(groupId)
                // Distinctness uses exact float equality. For example, if 0.20 is already taken, a
                // second 0.20 drawn from the fraction pool is discarded and another item is drawn.
                if (orderItemList.none { it.value == item.value }) {
                    orderItemList.add(item)
                    break
                }
            } while (true)
        }

        val sortOrder = SortOrder.entries.random()
        when (sortOrder) {
            SortOrder.ASCENDING -> {
                if (orderItemList.size > 1) {
                    orderItemList.sortBy { it.value }
                }
            }
            SortOrder.DESCENDING -> {
                if (orderItemList.size > 1) {
                    orderItemList.sortByDescending { it.value }
                }
            }
        }

        return PuzzleDescription(
            sortOrder = sortOrder,
            orderItemList = orderItemList
        )
    }
}
