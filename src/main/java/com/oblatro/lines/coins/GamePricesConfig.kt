/*
 * Gson model mapping each game name to an integer price, read from "prices".
 */
package com.oblatro.lines.coins

import com.google.gson.annotations.SerializedName

data class GamePricesConfig(
    @SerializedName("prices")
    val priceByGameNameMap: Map<String, Int>
)
