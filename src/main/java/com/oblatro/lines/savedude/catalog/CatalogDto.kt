package com.oblatro.lines.savedude.catalog

import com.google.gson.annotations.SerializedName

/* Catalog json (data transfer objects). */

data class CatalogDto(
	@SerializedName("levels") val levels: List<LevelDto>,
	@SerializedName("puzzles") val puzzles: List<PuzzleDto>
)
