/*
 * Gson wrapper for a JSON object whose "symbols" array holds SymbolDto entries.
 */
package com.oblatro.lines.lines2.engine

import com.google.gson.annotations.SerializedName

data class SymbolListDto(
    @SerializedName("symbols")
    val symbols: List<SymbolDto>
)
