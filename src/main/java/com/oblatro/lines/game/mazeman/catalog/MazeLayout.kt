/*
 * Describes one maze puzzle as Gson reads it from JSON: start and end cells by row and column, and
 * a nested list of rooms whose four flags mark walled sides.
 */
package com.oblatro.lines.game.mazeman.catalog

import com.google.gson.annotations.SerializedName

data class MazeLayout(
    @SerializedName("startIndexPath") val startLocation: Location,
    @SerializedName("endIndexPath") val endLocation: Location,
    @SerializedName("rooms") val rooms: List<List<Room>>
) {
    /**
     * A wall flag missing from the JSON is read by Gson as false, which leaves that side open.
     */
    data class Room(
        @SerializedName("hasBottomWall") val hasBottomWall: Boolean,
        @SerializedName("hasRightWall") val hasRightWall: Boolean,
        @SerializedName("hasLeftWall") val hasLeftWall: Boolean,
        @SerializedName("hasTopWall") val hasTopWall: Boolean
    )

    data class Location(
        @SerializedName("row") val row: Int,
        @SerializedName("column") val column: Int
    )
}
