/*
 * A standalone tool that turns the source level and puzzle catalogs into runtime assets. It writes
 * each puzzle to its own file named by its index. It then links puzzles to levels by matching
 * puzzle complexity to level id, writes catalog.json, and reads it back to print.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun main() {
    // Paths are relative to the working directory, so the tool only works when run from the
    // repository root.
    val srcAssetsDir = File("./games/word-field/src/main/assets-src")
    val gson = GsonBuilder().setPrettyPrinting().create()

    val inputLevelCatalog = InputStreamReader(
        FileInputStream(srcAssetsDir.resolve("level_catalog.json")),
        Charsets.UTF_8
    ).use { reader -> gson.fromJson(reader, InputLevelCatalog::class.java) }
    val inputPuzzleCatalog = InputStreamReader(
        FileInputStream(srcAssetsDir.resolve("puzzle_catalog.json")),
        Charsets.UTF_8
    ).use { reader -> gson.fromJson(reader, InputPuzzleCatalog::class.java) }

    val assetsDir = File("./games/word-field/src/main/assets/wordfield").apply { mkdirs() }
    // A plain mkdir is enough here because the mkdirs call above created the parent; an existing
    // directory just returns false.
    val puzzlesDir = assetsDir.resolve("puzzles").apply { mkdir() }

    // Puzzle ids grouped by complexity, which is matched against level ids below
    val levelToPuzzleIdsMap = mutableMapOf<Long, MutableList<Long>>()

    inputPuzzleCatalog.puzzleList.forEachIndexed { index, inputPuzzleDescription ->
        val puzzleId = index.toLong()
        OutputStreamWriter(
            FileOutputStream(puzzlesDir.resolve("$puzzleId.json")),
            Charsets.UTF_8
        ).use { writer ->
            gson.toJson(
                OutputPuzzleDescription(
                    wordList = inputPuzzleDescription.wordList,
                    rowCount = inputPuzzleDescription.grid.rowCount,
                    columnCount = inputPuzzleDescription.grid.columnCount,
                    letterList = inputPuzzleDescription.grid.letters.toList()
                ),
                writer
            )
        }
        // The key is complexity, so a puzzle with complexity 3 ends up under the level whose id is
        // 3.
        levelToPuzzleIdsMap.getOrPut(inputPuzzleDescription.complexity) { mutableListOf() }
            .add(puzzleId)
    }

    val outputLevels = inputLevelCatalog.levels.asSequence()
        .map { level ->
            OutputGameCatalog.LevelDescription(
                id = level.id,
                name = level.name,
                colorScheme = level.colorScheme,
                puzzleIdList = levelToPuzzleIdsMap[level.id].orEmpty().toList(),
                coinsReward = level.reward
            )
        }
        .filter { level -> level.puzzleIdList.isNotEmpty() }
        .toList()

    OutputStreamWriter(
        FileOutputStream(assetsDir.resolve("catalog.json")),
        Charsets.UTF_8
    ).use { writer ->
        gson.toJson(
            OutputGameCatalog(levelList = outputLevels),
            writer
        )
    }

    // Reads the written file back as a round-trip check and prints it.
    val test = InputStreamReader(
        FileInputStream(assetsDir.resolve("catalog.json")),
        Charsets.UTF_8
    ).use { reader -> gson.fromJson(reader, OutputGameCatalog::class.java) }
    println(test.toString())
}
