/*
 * Offline tool that turns the source level and puzzle JSON into the packaged assets. Each source
 * puzzle is trimmed to the smallest grid holding its words and given its letter set. It is then
 * written as puzzles/<index>.json and grouped by its complexity. Levels take the puzzles whose
 * complexity equals the level id, and levels left with none are dropped. The level catalog and the
 * sorted list of every word are written last, and catalog.json is read back and printed.
 */
package com.oblatro.lines.game.wordcircle

import com.google.gson.GsonBuilder
import com.oblatro.lines.game.wordcircle.engine.WordCatalog
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter

fun main() {
    // Paths are relative to the working directory, so the tool must be run from the project root.
    val rootDirectory = File("./games/word-circle/src/main/assets-src")
    val gson = GsonBuilder().setPrettyPrinting().create()

    val levelCatalog = InputStreamReader(rootDirectory.resolve("level_catalog.json").inputStream(), Charsets.UTF_8).use { reader ->
        gson.fromJson(reader, InputLevelCatalog::class.java)
    }

    val puzzleCatalog = InputStreamReader(rootDirectory.resolve("puzzle_catalog.json").inputStream(), Charsets.UTF_8).use { reader ->
        gson.fromJson(reader, InputPuzzleCatalog::class.java)
    }

    val outputDirectory = File("./games/word-circle/src/main/assets/wordcircle").also { it.mkdirs() }
    val puzzlesDirectory = outputDirectory.resolve("puzzles").also { it.mkdir() }
    val allWords = mutableListOf<String>()

    // Keys are puzzle complexities, which are later matched against level ids; values keep the
    // puzzles in source order.
    val complexityToPuzzles = mutableMapOf<Long, ArrayList<Long>>()

    puzzleCatalog.puzzleList.forEachIndexed { puzzleIndex, puzzle ->
        val puzzleId = puzzleIndex.toLong()
        val countPerLetter = mutableMapOf<Char, Int>()
        val currentWordCountPerLetter = mutableMapOf<Char, Int>()

        // These four folds find the bounding box of all words. For example, with rowCount 5 and
        // words on rows 1..3, top folds down from 4 to 1, bottom is 3, and the output height is 3.
        val top = puzzle.words.fold(puzzle.rowCount - 1) { min, word -> Math.min(min, word.startRow) }
        val bottom = puzzle.words.fold(0) { max, word -> Math.max(max, word.endRow) }
        val left = puzzle.words.fold(puzzle.columnCount - 1) { min, word -> Math.min(min, word.startColumn) }
        val right = puzzle.words.fold(0) { max, word -> Math.max(max, word.endColumn) }

        // Besides rebuilding the words, this pass appends every word to allWords, duplicates
        // included, and builds the letter counts.
        val sanitizedWords = puzzle.words.mapTo(mutableListOf()) {
            allWords += it.value

            // A letter is needed as many times as it appears in the word that uses it most
            currentWordCountPerLetter.clear()
            it.value.forEach { char ->
                val currentCount = currentWordCountPerLetter.getOrPut(char) { 0 } + 1
                currentWordCountPerLetter[char] = currentCount
                // Example: with the words "TEE" and "EEL", E reaches 2 in both, so the letters are
                // T, E, E, L rather than four E's.
                countPerLetter[char] = Math.max(
                        currentCount,
                        countPerLetter.getOrPut(char) { 0 }
                )
            }

            // Coordinates are shifted so that the bounding box starts at row 0 and column 0.
            OutputPuzzleDescription.Word(
                    value = it.value,
                    startRow = it.startRow - top,
                    startColumn = it.startColumn - left,
                    endRow = it.endRow - top,
                    endColumn = it.endColumn - left
            )
        }

        // Each letter is repeated as many times as its count, in the map's insertion order, which
        // is first appearance across the words.
        val cleanLetters = countPerLetter.flatMapTo(mutableListOf()) { (letter, count) ->
            List(count) { letter }
        }

        // The puzzle id is the puzzle's position in the source list, so reordering that list
        // changes the ids.
        OutputStreamWriter(puzzlesDirectory.resolve("$puzzleId.json").outputStream(), Charsets.UTF_8).use { out ->
            gson.toJson(
                    OutputPuzzleDescription(
                            bottom - top + 1,
                            right - left + 1,
                            puzzle.hintCount,
                            cleanLetters,
                            sanitizedWords
                    ),
                    out
            )
        }

        complexityToPuzzles.getOrPut(puzzle.complexity) { arrayListOf() }.add(puzzleId)
    }

    // Each level gets the ids of puzzles whose complexity equals its own id, and its reward is
    // copied from the source.
    val outputGameCatalog = OutputGameCatalog(
            levelList = levelCatalog.levels.asSequence()
                    .map {
                        OutputGameCatalog.LevelDescription(
                                id = it.id,
                                name = it.name,
                                colorScheme = it.colorScheme,
                                puzzleIdList = (complexityToPuzzles[it.id] ?: arrayListOf()).toList(),
                                coinsReward = it.reward
                        )
                    }
                    .filter { it.puzzleIdList.isNotEmpty() }
                    .toList()
    )

    OutputStreamWriter(outputDirectory.resolve("catalog.json").outputStream(), Charsets.UTF_8).use { out ->
        gson.toJson(outputGameCatalog, out)
    }

    // Sorted before writing, so words.json is in ascending order; duplicates across puzzles are
    // kept.
    allWords.sort()
    println("Found ${allWords.size} words")

    OutputStreamWriter(outputDirectory.resolve("words.json").outputStream(), Charsets.UTF_8).use { out ->
        gson.toJson(WordCatalog(allWords), out)
    }

    // Sanity check
    val check = InputStreamReader(outputDirectory.resolve("catalog.json").inputStream(), Charsets.UTF_8).use { input ->
        gson.fromJson(input, OutputGameCatalog::class.java)
    }

    // Reading the catalog back confirms that the written JSON parses as OutputGameCatalog.
    println(check.toString())
}
