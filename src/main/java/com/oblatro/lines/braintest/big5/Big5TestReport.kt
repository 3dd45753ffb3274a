/*
 * Holds the five Big Five trait fractions, deserialized with Gson under their SerializedName keys.
 * Each strength getter sorts its fraction into LOW, MEDIUM or HIGH.
 */
package com.oblatro.lines.braintest.big5

import com.google.gson.annotations.SerializedName

class Big5TestReport(
    @SerializedName("open_fraction")
    val openFraction: Float,
    @SerializedName("conscientious_fraction")
    val conscientiousFraction: Float,
    @SerializedName("extraverted_fraction")
    val extravertedFraction: Float,
    @SerializedName("agreeable_fraction")
    val agreeableFraction: Float,
    @SerializedName("nervous_fraction")
    val nervousFraction: Float,
) {

    enum class TraitStrength {
        LOW,
        MEDIUM,
        HIGH
    }

    /**
     * Recomputed from the property reference on every access; nothing is cached.
     */
    val opennessStrength
        get() = getTraitStrength(::openFraction)

    val conscientiousnessStrength
        get() = getTraitStrength(::conscientiousFraction)

    val extraversionStrength
        get() = getTraitStrength(::extravertedFraction)

    val agreeablenessStrength
        get() = getTraitStrength(::agreeableFraction)

    val neuroticismStrength
        get() = getTraitStrength(::nervousFraction)

    /**
     * Bands: from 0 up to but not including 0.45 is LOW, and 0.45 to 0.55 inclusive is MEDIUM.
     * Anything else is HIGH, including values above 0.55 and negative values. Examples: 0.45 gives
     * MEDIUM, 0.551 gives HIGH, and -0.1 gives HIGH.
     */
    private fun getTraitStrength(fraction: () -> Float) = fraction().let { fraction ->
        when {
            fraction in 0f..<0.45f -> TraitStrength.LOW
            fraction in 0.45f..0.55f -> TraitStrength.MEDIUM
            else -> TraitStrength.HIGH
        }
    }
}
