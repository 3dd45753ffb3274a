package com.oblatro.lines.memory_eclipse.engine.puzzle

import com.google.gson.annotations.SerializedName

/**
 * BoardAsset
 * описание доски для редактирования руками
 * @param width количество плиток в ряд
 * @param height количество плиток в колонку
 * @param starsCount количество звезд на доске
 * @param previewTime сколько показывать доску
 */
data class BoardAsset(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("starsCount") val starsCount: Int = 0,
    @SerializedName("previewTime") val previewTime: Long = 0,
) {
    val slabsCount get() = width * height

    /**
     * Corners get smaller as rows get wider.
     */
    val radius: Float
        get() = when {
            width < 6 -> 16f
            width == 6 -> 12f
            else -> 8f
        }

    fun getXY(pos: Int): Pair<Int, Int> {
        // Row-major: width 5, pos 7 gives (2, 1). Width 0, the default, throws
        // ArithmeticException.
        return Pair(pos % width, pos / width)
    }
}
