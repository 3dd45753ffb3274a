/*
 * Offline JVM tool that turns the hand-written level and puzzle source catalogs into the app's
 * asset files. Each source puzzle becomes a JSON grid file named after its position in the source
 * list. It is grouped under the level whose id equals its complexity. The levels are then written
 * to catalog.json with their puzzle ids, and that file is read back and printed.
 */
package com.oblatro.lines.game.spacecleaner

import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun main() {

    val sourceFolder = File("./games/space-cleaner/src/main/assets-src")
    val gsonBuilder = GsonBuilder().setPrettyPrinting()
    val gson = gsonBuilder.create()

    val inputCatalog = InputStreamReader(FileInputStream(File(sourceFolder, "level_catalog.json")))
            .use { gson.fromJson(it, InputLevelCatalog::class.java) }

    val inputPuzzleCatalog = InputStreamReader(FileInputStream(File(sourceFolder, "puzzle_catalog.json")))
            .use { gson.fromJson(it, InputPuzzleCatalog::class.java) }

    // mkdirs creates any missing parents here, so the puzzles subfolder below only needs mkdir.
    val lineDraggerGameFolder = File("./games/space-cleaner/src/main/assets/spacecleaner")
    lineDraggerGameFolder.mkdirs()
    val newPuzzlesFolder = File(lineDraggerGameFolder, "puzzles").also { it.mkdir() }

    // Maps each level id to the ids of its puzzles, kept in source order.
    val levelGroup = mutableMapOf<Long, MutableList<Long>>()

    inputPuzzleCatalog.puzzleList.forEachIndexed { index, inputPuzzleDescription ->

        val puzzleId = index.toLong()
        val rowsCount = inputPuzzleDescription.gridSize.rowsCount
        val columnsCount = inputPuzzleDescription.gridSize.columnsCount

        val sectors = mutableListOf<MutableList<OutputPuzzleDescription.SectorType>>()
        // Every cell starts as an asteroid. The listed locations then overwrite cells in the order
        // start, stations, satellites, astronauts, empty, so a cell listed twice keeps the later
        // type. A coordinate outside the grid throws IndexOutOfBoundsException.
        repeat(rowsCount) { row ->
            sectors += mutableListOf<OutputPuzzleDescription.SectorType>()
                    .also { list ->
                        repeat(columnsCount) {
                            list.add(OutputPuzzleDescription.SectorType.ASTEROID)
                        }
                    }
        }
        inputPuzzleDescription.startLocation.also {
            sectors[it.row][it.column] = OutputPuzzleDescription.SectorType.START
        }
        inputPuzzleDescription.stationLocationList.forEach {
            sectors[it.row][it.column] = OutputPuzzleDescription.SectorType.STATION
        }
        inputPuzzleDescription.satelliteLocationList.forEach {
            sectors[it.row][it.column] = OutputPuzzleDescription.SectorType.SATELLITE
        }
        inputPuzzleDescription.astronautLocationList.forEach {
            sectors[it.row][it.column] = OutputPuzzleDescription.SectorType.ASTRONAUT
        }
        inputPuzzleDescription.emptySectorLocationList.forEach {
            sectors[it.row][it.column] = OutputPuzzleDescription.SectorType.EMPTY
        }

        val puzzleFile = File(newPuzzlesFolder, "$puzzleId.json")
        OutputStreamWriter(FileOutputStream(puzzleFile))
                .use { gson.toJson(OutputPuzzleDescription(rowsCount, columnsCount, sectors), it) }

        // Complexity doubles as the level id: puzzles 0 and 3 with complexity 2 both end up in
        // level 2's list.
        val levelId = inputPuzzleDescription.complexity
        levelGroup.getOrPut(levelId) { mutableListOf() }.add(puzzleId)
    }

    // Level order follows the source catalog. Levels with no matching puzzles are dropped, and
    // puzzles whose complexity matches no level are left out.
    val levelList = inputCatalog.levels.asSequence().map { level ->
        OutputGameCatalog.LevelDescription(
                level.id,
                level.name,
                level.colorScheme,
                (levelGroup[level.id] ?: mutableListOf()).toList(),
                level.reward
        )
    }.filter { it.puzzleIdList.isNotEmpty() }.toList()

    OutputStreamWriter(FileOutputStream(File(lineDraggerGameFolder, "catalog.json")))
            .use { gson.toJson(OutputGameCatalog(levelList), it) }

    // Parses the written file again with the same Gson and prints the result.
    val catalog = InputStreamReader(FileInputStream(File(lineDraggerGameFolder, "catalog.json")))
            .use { gson.fromJson(it, OutputGameCatalog::class.java) }
    println(catalog.toString())
}
