/*
 * Builds catalog.json from levels.json and puzzles.json in the game's asset folder by reading both
 * with Gson, numbering the puzzles, grouping their ids by level and writing one combined file. The
 * local data classes split into input shapes (LevelList, PuzzleList) and output shapes
 * (GameCatalog and its parts), and SerializedName fixes each JSON key. The steps run in order:
 * read both files, index the puzzles, build the levels, write the catalog, then read it back and
 * print it.
 */
package com.oblatro.lines.game.oddoneout.catalog

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun main() {
    data class LevelColorScheme(
        @SerializedName("main_color") val mainColor: String,
        @SerializedName("shadow_color") val shadowColor: String,
        @SerializedName("figure_color") val figureColor: String,
        @SerializedName("bg_1_color") val bg1Color: String,
        @SerializedName("bg_2_color") val bg2Color: String,
        @SerializedName("slab_color") val slabColor: String,
    )

    data class Level(
        @SerializedName("levelId") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("reward") val reward: Int,
        @SerializedName("color_scheme") val colorScheme: LevelColorScheme
    )

    data class LevelList(@SerializedName("levels") val levels: List<Level>)

    // Each inner list in pairs must hold at least two ids, because only indexes 0 and 1 are read,
    // as left and right; any further ids are dropped.
    data class Puzzle(
        @SerializedName("level") val level: Long,
        @SerializedName("pairForSelect") val pairForSelect: Int,
        @SerializedName("pairs") val pairs: List<List<Int>>
    )

    data class PuzzleList(@SerializedName("puzzles") val puzzles: List<Puzzle>)

    data class ItemPair(
        @SerializedName("left") val leftItemId: Int,
        @SerializedName("right") val rightItemId: Int
    )

    data class GamePuzzleDescription(
        @SerializedName("pair_for_select") val pairForSelect: Int,
        @SerializedName("pairs") val itemPairList: List<ItemPair>
    )

    data class GameLevelDescription(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
        @SerializedName("puzzles") val puzzleIdList: List<Long>,
        @SerializedName("coins_reward") val coinsReward: Int
    )

    data class GameCatalog(
        @SerializedName("levels") val levelList: List<GameLevelDescription>,
        @SerializedName("puzzles") val puzzleByIdMap: Map<Long, GamePuzzleDescription>
    )

    val gson = GsonBuilder().setPrettyPrinting().create()
    // The path is relative to the working directory, so the program must run from the folder that
    // contains game-odd-one-out.
    val levelsDataFile = File("./game-odd-one-out/src/main/assets/oddoneout")

    val levelList = InputStreamReader(FileInputStream(File(levelsDataFile, "levels.json")))
        .use {
            gson.fromJson(it, LevelList::class.java)
        }

    val puzzleList = InputStreamReader(FileInputStream(File(levelsDataFile, "puzzles.json")))
        .use {
            gson.fromJson(it, PuzzleList::class.java)
        }

    val puzzleByIdMap = mutableMapOf<Long, GamePuzzleDescription>()
    // Keys are level ids and values are puzzle ids in file order; a level with no puzzles gets no
    // entry.
    val mutableLevelToPuzzleMap = mutableMapOf<Long, MutableList<Long>>()
    // A puzzle's id is its position in puzzles.json
    for ((index, puzzle) in puzzleList.puzzles.withIndex()) {
        val puzzleId = index.toLong()

        puzzleByIdMap[puzzleId] = GamePuzzleDescription(
            pairForSelect = puzzle.pairForSelect,
            itemPairList = puzzle.pairs.map { pairIdList ->
                ItemPair(
                    leftItemId = pairIdList[0],
                    rightItemId = pairIdList[1]
                )
            }
        )

        // For example, puzzles at indexes 0 and 2 with level 1 and one at index 1 with level 2
        // give {1: [0, 2], 2: [1]}.
        mutableLevelToPuzzleMap.getOrPut(puzzle.level) { mutableListOf() }
            .add(puzzleId)
    }
    val gameLevelList = levelList.levels.map {
        GameLevelDescription(
            id = it.id,
            name = it.name,
            colorScheme = it.colorScheme,
            puzzleIdList = mutableLevelToPuzzleMap[it.id].orEmpty().toList(),
            coinsReward = it.reward
        )
    }

    val catalog = GameCatalog(
        levelList = gameLevelList,
        puzzleByIdMap = puzzleByIdMap
    )

    // This replaces any existing catalog.json, and Gson writes the Long map keys as JSON strings.
    OutputStreamWriter(FileOutputStream(File(levelsDataFile, "catalog.json")))
        .use { jsonWriter ->
            gson.toJson(catalog, jsonWriter)
        }

    // Reading the file back checks that it parses as a GameCatalog, and the printed toString shows
    // the parsed content.
    val savedCatalog = InputStreamReader(FileInputStream(File(levelsDataFile, "catalog.json")))
        .use {
            gson.fromJson(it, GameCatalog::class.java)
        }

    println(savedCatalog.toString())
}
