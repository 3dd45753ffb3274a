/*
 * Top-level object Gson parses symbols.json into; only its symbols list is read.
 */
package com.oblatro.lines.game.lines2.catalog

import com.google.gson.annotations.SerializedName

data class SymbolListDto(
    @SerializedName("symbols") val symbols: List<SymbolDto>
)
