/*
 * A command-line tool, run from the project root, that converts the source level and puzzle
 * catalogs into assets. It writes one JSON file per puzzle, numbered from 0 in input order, and a
 * catalog.json that lists the levels and each puzzle's variant. Puzzles are grouped by complexity,
 * and each level takes the group whose complexity equals its id. Levels that end up with no
 * puzzles are dropped. The written catalog is then read back and printed as a check.
 */
package com.oblatro.lines.game.calculation2

import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun main() {
  val assetsSrcPath = File("./games/calculation2/src/main/assets-src")
  val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
  // The source files are read with the platform default charset, while the outputs are written as
  // UTF-8.
  val inputLevelCatalog = InputStreamReader(FileInputStream(File(assetsSrcPath, "level_catalog.json")))
      .use { gson.fromJson(it, InputLevelCatalog::class.java) }
  val inputPuzzleCatalog = InputStreamReader(FileInputStream(File(assetsSrcPath, "puzzle_catalog.json")))
      .use { gson.fromJson(it, InputPuzzleCatalog::class.java) }
  val assetsPath = File("./games/calculation2/src/main/assets/calculation2")
  assetsPath.mkdirs()
  val puzzlesPath = File(assetsPath, "puzzles")
  puzzlesPath.mkdir()
  val complexity2puzzleIdListMap: MutableMap<Long, MutableList<Long>> = mutableMapOf()
  var puzzleId = 0L
  val puzzleId2variantIdMap: MutableMap<Long, PuzzleVariant> = mutableMapOf()
  inputPuzzleCatalog.puzzleList.forEach { puzzle ->
    puzzleId2variantIdMap[puzzleId] = PuzzleVariant.entries.first { it.id == puzzle.gameType }
    OutputStreamWriter(FileOutputStream(File(puzzlesPath, "$puzzleId.json")), Charsets.UTF_8).use {
      gson.toJson(puzzle.gameValue, it)
    }
    // Post-increment records the current id and then advances it. For example, complexities 1, 2,
    // 1 put ids 0 and 2 under 1 and id 1 under 2.
    complexity2puzzleIdListMap.getOrPut(puzzle.complexity) { mutableListOf() } += puzzleId++
  }
  // A level takes the puzzles whose complexity equals the level id.
  val outputLevelList =
      inputLevelCatalog.levels.asSequence()
          .map {
            OutputGameCatalog.LevelDescription(id = it.id,
                                               name = it.name,
                                               colorScheme = it.colorScheme,
                                               puzzleIdList = complexity2puzzleIdListMap[it.id].orEmpty().toList(),
                                               coinsReward = it.reward)
          }
          .filter { it.puzzleIdList.isNotEmpty() }
          .toList()
  val outputGameCatalog = OutputGameCatalog(outputLevelList, puzzleId2variantIdMap)
  val catalogFile = File(assetsPath, "catalog.json")
  OutputStreamWriter(FileOutputStream(catalogFile), Charsets.UTF_8).use { gson.toJson(outputGameCatalog, it) }

  val deserializedGameCatalog = InputStreamReader(FileInputStream(catalogFile), Charsets.UTF_8)
      .use { gson.fromJson(it, OutputGameCatalog::class.java) }
  println(deserializedGameCatalog)
}
