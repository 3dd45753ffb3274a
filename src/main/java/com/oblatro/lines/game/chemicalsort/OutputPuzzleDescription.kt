package com.oblatro.lines.game.chemicalsort

import com.google.gson.annotations.SerializedName

/*
    Puzzle file description:
    "flasks" is 2D array where each flask is a list of elements. Each element is stored
    by its symbol string. Each flask also has a boolean flag (adsLocked).
 */

internal class OutputPuzzleDescription(
    @SerializedName("flasks") val flasks: List<List<Flask>>
) {
    /**
     * Same shape as the engine's PuzzleDescription.Flask, but with ElementType, which also carries
     * the symbol as a property.
     */
    class Flask(
        @SerializedName("elements") val elementList: List<ElementType>,
        @SerializedName("adsLocked") val adsLocked: Boolean)

    /**
     * Each constant's SerializedName equals its symbol, so JSON reads and writes the same strings
     * as ChemicalElementType. Keep the two lists in step when adding an element.
     */
    enum class ElementType(val symbol: String) {
        @SerializedName("H") HYDROGEN("H"),
        @SerializedName("HE") HELIUM("HE"),
        @SerializedName("C") CARBON("C"),
        @SerializedName("N") NITROGEN("N"),
        @SerializedName("O") OXYGEN("O"),
        @SerializedName("NE") NEON("NE"),
        @SerializedName("MG") MAGNESIUM("MG"),
        @SerializedName("SI") SILICON("SI"),
        @SerializedName("P") PHOSPHORUS("P"),
        @SerializedName("S") SULFUR("S"),
        @SerializedName("FE") IRON("FE"),
        @SerializedName("CU") COPPER("CU"),
        @SerializedName("KR") KRYPTON("KR"),
        @SerializedName("AG") SILVER("AG"),
        @SerializedName("SB") ANTIMONY("SB"),
        @SerializedName("PT") PLATINUM("PT"),
        @SerializedName("AU") GOLD("AU"),
        @SerializedName("BI") BISMUTH("BI"),
        @SerializedName("FR") FRANCIUM("FR"),
        @SerializedName("U") URANIUM("U");
    }
}
