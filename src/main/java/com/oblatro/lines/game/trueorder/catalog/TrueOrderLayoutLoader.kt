/*
 * Builds a puzzle layout from a JSON asset bundled with the app. It reads the full puzzle list,
 * picks one puzzle by index and draws one random OrderItem per listed type, so that no two picked
 * items share a value. It returns the items in shuffled order.
 */
package com.oblatro.lines.game.trueorder.catalog

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrueOrderLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    fun loadPuzzleLayout(id: Long): TrueOrderLayout {
        val puzzles = InputStreamReader(context.assets.open("trueorder/puzzles.json")).use {
            gson.fromJson(it, TrueOrderPuzzles::class.java)
        }
        // The id is used directly as a zero-based list index, so an id of 3 selects the fourth
        // puzzle in the asset.
        val puzzle = puzzles.puzzles[id.toInt()]

        val orderItems = mutableListOf<OrderItem>()
        puzzle.items.forEach { type ->
            var randomOrderItem = OrderItem.getRandomResource(type)
            // Draws again until the item's value differs from every value already picked for this
            // puzzle.
            while (orderItems.map { it.value }.contains(randomOrderItem.value)) {
                randomOrderItem = OrderItem.getRandomResource(type)
            }
            orderItems.add(randomOrderItem)
        }
        return TrueOrderLayout(orderItems.shuffled())
    }
}
