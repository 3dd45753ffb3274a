/*
 * Lists sector kinds; Gson reads them by these names, with asteroid and empty given the short
 * codes shown.
 */
package com.oblatro.lines.game.spacecleaner.engine

import com.google.gson.annotations.SerializedName

enum class SectorType {
    @SerializedName("START")
    START,

    @SerializedName("A")
    ASTEROID,

    @SerializedName("STATION")
    STATION,

    @SerializedName("SATELLITE")
    SATELLITE,

    @SerializedName("ASTRONAUT")
    ASTRONAUT,

    @SerializedName("E")
    EMPTY
}
