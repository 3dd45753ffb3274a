/*
 * Reads a level text asset for a puzzle id and turns its character grid into a Lines3Puzzle. Grid
 * lines alternate between dot rows and connector rows. Each connector becomes a pair of dot
 * indices numbered row by row, using the column count as the row stride. The last two lines are
 * not grid lines, and the last one holds the difficulty.
 */
package com.oblatro.lines.lines3.engine

import android.content.Context
import com.oblatro.lines.lines3.puzzleselector.Lines3Puzzle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines3PuzzleLoader @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val META_LENGTH = 2
        private const val DOT_CHAR = '0'
        private const val LEFT_CHAR = '\\'
        private const val RIGHT_CHAR = '/'
        private const val VERTICAL_CHAR = '|'
        private const val HORIZONTAL_CHAR = '-'
        private const val RIGHT_LEFT_CHAR = 'X'
        private const val LEVELS_CONTENT_PATH = "lines3/levels/"
    }

    private val availableChars = listOf(RIGHT_CHAR, LEFT_CHAR, VERTICAL_CHAR, HORIZONTAL_CHAR, RIGHT_LEFT_CHAR)

    fun loadPuzzle(id: Long): Lines3Puzzle {
        val inputStream = context.assets.open("${LEVELS_CONTENT_PATH}$id.txt")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        val content = String(buffer, Charsets.UTF_8)
        return parseContent(content)
    }

    private fun parseContent(content: String): Lines3Puzzle {
        val gridSize = getGridSize(content)
        val lines = content.split("\n")
        // The last line must parse as an integer, or toInt throws.
        val difficulty = lines.last().toInt()
        val endpointList = mutableListOf<Pair<Int, Int>>()
        lines.dropLast(META_LENGTH).forEachIndexed { index, line ->
            line.forEachIndexed { lineIndex, c ->
                if (c in availableChars) {
                    if (line.contains(DOT_CHAR)) {
                        // Connection between two dots of the same row
                        val offset = (index / 2) * gridSize.first
                        val columnIndex = lineIndex - lineIndex / 2
                        val rowIndex = lineIndex - columnIndex
                        endpointList.add(Pair(rowIndex + offset, columnIndex + offset))
                    } else {
                        // Vertical or diagonal connection between two neighbouring rows
                        val offsetLeft = ((index / 2) + if (c == RIGHT_CHAR) 0 else 1) * gridSize.first
                        val offsetRight = ((index / 2) + if (c == RIGHT_CHAR) 1 else 0) * gridSize.first
                        val offsetUpDown = (index / 2) * gridSize.first
                        val columnIndex = lineIndex - lineIndex / 2
                        val rowIndex = lineIndex - columnIndex
                        endpointList.add(Pair(rowIndex + offsetRight, columnIndex + offsetLeft))
                        if (c == RIGHT_LEFT_CHAR) {
                            endpointList.add(Pair(rowIndex + offsetLeft, columnIndex + offsetUpDown))
                        }
                    }
                }
            }
        }
        val newGridSize = getGridSize(content)
        return Lines3Puzzle(endpointList, difficulty, newGridSize)
    }

    private fun getGridSize(content: String): Pair<Int, Int> {
        val lines = content.split("\n").map { it.trim() }
        // A dot row "0-0-0" gives 5 / 2 + 1 = 3 columns, and 7 lines give (7 - 2) / 2 + 1 = 3
        // rows.
        val columns = (lines.firstOrNull()?.length ?: 0) / 2 + 1
        val rows = (lines.size - 2) / 2 + 1
        return Pair(columns, rows)
    }
}
