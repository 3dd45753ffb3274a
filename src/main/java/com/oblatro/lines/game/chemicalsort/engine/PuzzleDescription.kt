/*
 * Gson shape of a puzzle file: flask groups as nested lists, each flask an element list and an
 * adsLocked flag.
 */
package com.oblatro.lines.game.chemicalsort.engine

import com.google.gson.annotations.SerializedName

class PuzzleDescription(
    @SerializedName("flasks") val flasks: List<List<Flask>>
) {
    class Flask(
        @SerializedName("elements") val elementList: List<ChemicalElementType>,
        @SerializedName("adsLocked") val adsLocked: Boolean)
}
