/*
 * Lists the twenty element kinds a puzzle can hold. Gson reads each one from the short symbol
 * string in its SerializedName, so puzzle JSON stores symbols such as FE rather than constant
 * names.
 */
package com.oblatro.lines.game.chemicalsort.engine

import com.google.gson.annotations.SerializedName

/**
 * Changing a symbol means existing puzzle files that use the old symbol no longer match its
 * constant.
 */
enum class ChemicalElementType {
    @SerializedName("H") HYDROGEN,
    @SerializedName("HE") HELIUM,
    @SerializedName("C") CARBON,
    @SerializedName("N") NITROGEN,
    @SerializedName("O") OXYGEN,
    @SerializedName("NE") NEON,
    @SerializedName("MG") MAGNESIUM,
    @SerializedName("SI") SILICON,
    @SerializedName("P") PHOSPHORUS,
    @SerializedName("S") SULFUR,
    @SerializedName("FE") IRON,
    @SerializedName("CU") COPPER,
    @SerializedName("KR") KRYPTON,
    @SerializedName("AG") SILVER,
    @SerializedName("SB") ANTIMONY,
    @SerializedName("PT") PLATINUM,
    @SerializedName("AU") GOLD,
    @SerializedName("BI") BISMUTH,
    @SerializedName("FR") FRANCIUM,
    @SerializedName("U") URANIUM;
}
