/*
 * Gson target for the catalog JSON root, holding its level list.
 */
package com.oblatro.lines.drawingcalculation.catalog

import com.google.gson.annotations.SerializedName

data class CatalogDto(

    @SerializedName("levels")
    val levels: List<LevelDto>

)
