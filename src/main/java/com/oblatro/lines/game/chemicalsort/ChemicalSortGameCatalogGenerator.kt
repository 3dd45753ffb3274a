/*
 * Build-time tool that turns the hand-written level and puzzle catalogs into the assets the app
 * loads. Each puzzle becomes its own JSON file named by its index, and its ID is grouped under its
 * complexity value. Levels then take the puzzle IDs whose complexity equals the level id, and the
 * result is written to catalog.json. The catalog is read back and printed at the end. All paths
 * are relative, so it must run from the directory that contains games/.
 */
package com.oblatro.lines.game.chemicalsort

import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Locale

fun main() {
    // Define the directory containing the JSON files
    val inputDir = File("./games/chemical-sort/src/main/assets-src")
    // The same pretty-printing Gson writes the puzzle files and the catalog, and reads the catalog
    // back.
    val gson = GsonBuilder().setPrettyPrinting().create()

    val inputLevelCatalog = InputStreamReader(FileInputStream(File(inputDir, "level_catalog.json"))).use {
        gson.fromJson(it, InputLevelCatalog::class.java)
    }

    val inputPuzzleCatalog = InputStreamReader(FileInputStream(File(inputDir, "puzzle_catalog.json"))).use {
        gson.fromJson(it, InputPuzzleCatalog::class.java)
    }

    // Create the output directory for puzzles
    val outputDir = File("./games/chemical-sort/src/main/assets/chemicalsort")
    outputDir.mkdirs()

    val puzzleOutputDir = File(outputDir, "puzzles")
    // mkdir only makes the last directory, so it relies on mkdirs having created outputDir first.
    puzzleOutputDir.mkdir()

    val complexityToPuzzleIdListMap = mutableMapOf<Long, MutableList<Long>>()
    // The lookup below uses uppercased tokens, so a symbol only matches if it is written in
    // uppercase.
    val elementTypeNameToEnumMap = OutputPuzzleDescription.ElementType.entries.associateBy { it.symbol }

    inputPuzzleCatalog.puzzleList.forEachIndexed { index, puzzle ->
        val puzzleId = index.toLong()
        val outputFlasks = mutableListOf<List<OutputPuzzleDescription.Flask>>()
        for (inputFlaskList in puzzle.flasks) {
            val outputFlaskSequence = mutableListOf<OutputPuzzleDescription.Flask>()
            for (flaskElementString in inputFlaskList) {
                val lowercaseFlaskElementString = flaskElementString.lowercase(Locale.ROOT)
                // The ad check ignores case and runs before the blank check; both cases give a
                // flask with no elements.
                if (lowercaseFlaskElementString == "ads") {
                    // Advertise Flask
                    outputFlaskSequence.add(OutputPuzzleDescription.Flask(emptyList(), true))
                } else if (flaskElementString.isBlank()) {
                    // Empty Flask
                    outputFlaskSequence.add(OutputPuzzleDescription.Flask(emptyList(), false))
                } else {
                    // Splits the string by underscore into element symbols
                    val flaskElementList = flaskElementString.uppercase(Locale.ROOT).splitToSequence("_").map {
                        // error throws, which stops the run and leaves any puzzle files already
                        // written in place.
                        elementTypeNameToEnumMap[it] ?: error("Puzzle ID: $puzzleId; Unknown element: $it")
                    }.toList()
                    outputFlaskSequence.add(OutputPuzzleDescription.Flask(flaskElementList, false))
                }
            }
            outputFlasks.add(outputFlaskSequence)
        }

        val outputPuzzle = OutputPuzzleDescription(flasks = outputFlasks)

        OutputStreamWriter(FileOutputStream(File(puzzleOutputDir, "$puzzleId.json"))).use {
            gson.toJson(outputPuzzle, it)
        }

        // IDs are appended in index order, so each complexity's list is in ascending order.
        complexityToPuzzleIdListMap.getOrPut(puzzle.complexity) { mutableListOf() }.add(puzzleId)
    }

    val outputLevelDescriptionList = inputLevelCatalog.levels
        .asSequence()
        .map { levelDescription ->
            OutputGameCatalog.LevelDescription(
                id = levelDescription.id,
                name = levelDescription.name,
                colorScheme = levelDescription.colorScheme,
                puzzleIdList = (complexityToPuzzleIdListMap[levelDescription.id] ?: mutableListOf()).toList(),
                coinsReward = levelDescription.reward,
            )
        }
        .filter { it.puzzleIdList.isNotEmpty() }
        .toList()

    OutputStreamWriter(FileOutputStream(File(outputDir, "catalog.json"))).use { writer ->
        gson.toJson(OutputGameCatalog(outputLevelDescriptionList), writer)
    }

    // Reading the file back shows that it parses as OutputGameCatalog.
    val outputCatalog = InputStreamReader(FileInputStream(File(outputDir, "catalog.json"))).use {
        gson.fromJson(it, OutputGameCatalog::class.java)
    }
    println("$outputCatalog")
}
