/*
 * Parses a puzzle text asset into a PuzzleLayout. The grid text interleaves cell characters with
 * connector characters. Each connector becomes one connection between neighbouring cells, or two
 * for a cross, stored as row-major indices. The last line supplies the move count.
 */
package com.oblatro.lines.game.lines3.catalog

import android.content.Context
import android.graphics.Point
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val connectionCharList: List<Char> = listOf(
        HORIZONTAL_CONNECTION_CHAR,
        VERTICAL_CONNECTION_CHAR,
        TOP_LEFT_TO_BOTTOM_RIGHT_CONNECTION_CHAR,
        TOP_RIGHT_TO_BOTTOM_LEFT_CONNECTION_CHAR,
        CROSS_CONNECTION_CHAR
    )

    /**
     * Reads the asset lines3/levels/<id>.txt in full; use closes the stream even if parsing
     * throws.
     */
    fun loadPuzzle(id: Long): PuzzleLayout = context.assets.open("lines3/levels/$id.txt").use { input ->
        parsePuzzleLayout(input.bufferedReader().readText())
    }

    private fun parsePuzzleLayout(content: String): PuzzleLayout {
        // trimEnd drops trailing spaces and carriage returns, so the first line's length counts
        // only grid characters.
        val lines = content.split("\n").map { it.trimEnd() }

        // The last line holds the move count; the grid lines precede the final two lines.
        val moveCount = lines.last().trim().toInt()
        // Cells sit at even text columns with connectors between them, so a first line "0-0-0" has
        // length 5 and gives 5 / 2 + 1 = 3 columns.
        val columnCount = lines.first().length / META_LENGTH + 1
        // Works the same way vertically over the grid lines only: 7 lines in all leave 5 grid
        // lines, giving 5 / 2 + 1 = 3 rows.
        val rowCount = (lines.size - 2) / META_LENGTH + 1

        val connectionList = mutableListOf<PuzzleLayout.Connection>()

        // These two points are reused for every connection. buildConnection turns them into ints
        // at once, so later set calls don't alter connections already stored.
        val from = Point()
        val to = Point()

        lines.dropLast(2).forEachIndexed { y, line ->
            line.indices.forEach { x ->
                val char = line[x]
                if (connectionCharList.contains(char)) {
                    // Integer division maps a connector to the cell above and to the left of it.
                    // For example, '-' at text (1, 0) links cell (0, 0) to (1, 0), and a backslash
                    // at text (1, 1) links (0, 0) to (1, 1).
                    val xn = x / META_LENGTH
                    val yn = y / META_LENGTH

                    when (char) {
                        HORIZONTAL_CONNECTION_CHAR -> {
                            from.set(xn, yn)
                            to.set(xn + 1, yn)

                            connectionList += buildConnection(from, to, columnCount)
                        }
                        VERTICAL_CONNECTION_CHAR -> {
                            from.set(xn, yn)
                            to.set(xn, yn + 1)

                            connectionList += buildConnection(from, to, columnCount)
                        }
                        TOP_LEFT_TO_BOTTOM_RIGHT_CONNECTION_CHAR -> {
                            from.set(xn, yn)
                            to.set(xn + 1, yn + 1)

                            connectionList += buildConnection(from, to, columnCount)
                        }
                        // '/' starts at the upper right cell, so at text (1, 1) it links cell (1,
                        // 0) to (0, 1).
                        TOP_RIGHT_TO_BOTTOM_LEFT_CONNECTION_CHAR -> {
                            from.set(xn + 1, yn)
                            to.set(xn, yn + 1)

                            connectionList += buildConnection(from, to, columnCount)
                        }
                        // A cross adds both diagonals of the same square as two separate
                        // connections.
                        CROSS_CONNECTION_CHAR -> {
                            from.set(xn, yn)
                            to.set(xn + 1, yn + 1)

                            connectionList += buildConnection(from, to, columnCount)

                            from.set(xn + 1, yn)
                            to.set(xn, yn + 1)

                            connectionList += buildConnection(from, to, columnCount)
                        }
                        else -> throw IllegalArgumentException("Unknown connection character: '$char'")
                    }
                }
            }
        }

        return PuzzleLayout(
            columnCount = columnCount,
            rowCount = rowCount,
            moveCount = moveCount,
            connectionList = connectionList
        )
    }

    private fun buildConnection(fromLocation: Point, toLocation: Point, columnCount: Int): PuzzleLayout.Connection =
        PuzzleLayout.Connection(
            fromPosition = toPosition(fromLocation, columnCount),
            toPosition = toPosition(toLocation, columnCount)
        )

    /**
     * Row-major index: with 3 columns, cell (2, 1) becomes 1 * 3 + 2 = 5.
     */
    private fun toPosition(point: Point, columnCount: Int): Int = point.y * columnCount + point.x

    companion object {
        private const val DOT_CHAR = '0'
        private const val HORIZONTAL_CONNECTION_CHAR = '-'
        private const val VERTICAL_CONNECTION_CHAR = '|'
        private const val TOP_LEFT_TO_BOTTOM_RIGHT_CONNECTION_CHAR = '\\'
        private const val TOP_RIGHT_TO_BOTTOM_LEFT_CONNECTION_CHAR = '/'
        private const val CROSS_CONNECTION_CHAR = 'X'
        private const val META_LENGTH = 2
    }
}
