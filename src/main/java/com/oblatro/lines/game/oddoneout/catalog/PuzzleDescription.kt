/*
 * Describes one puzzle: the item pairs to show and the position of the pair the player must
 * select.
 */
package com.oblatro.lines.game.oddoneout.catalog

import com.google.gson.annotations.SerializedName

data class PuzzleDescription(
    @SerializedName("pair_for_select") val oddItemPairPosition: Int,
    @SerializedName("pairs") val itemPairList: List<ItemPair>
) {

    data class ItemPair(
        @SerializedName("left") val leftItemId: Int,
        @SerializedName("right") val rightItemId: Int
    )
}
