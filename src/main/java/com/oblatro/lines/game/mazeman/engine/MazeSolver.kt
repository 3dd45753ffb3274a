/*
 * Finds a shortest route between two rooms of a MazeLayout by breadth-first search, moving only
 * through room sides that have no wall. findOptimalPath fills the distances grid with step counts
 * from the start, then buildOptimalRoute walks back from the exit through neighbours one step
 * closer and reverses the result. The grid must therefore be filled before the walk.
 */
package com.oblatro.lines.game.mazeman.engine

import com.oblatro.lines.game.mazeman.catalog.MazeLayout
import com.oblatro.lines.game.mazeman.catalog.MazeLayout.Location

import java.util.ArrayList
import java.util.LinkedList

import javax.inject.Inject

class MazeSolver @Inject constructor() {

  /**
   * Row-by-column step counts from the start; Integer.MAX_VALUE marks rooms not reached. Replaced
   * on every findOptimalPath call.
   */
  private var distances: MutableList<MutableList<Int>> = ArrayList()

  fun findOptimalPath(
    mazeLayout: MazeLayout,
    startLocation: Location,
    exitLocation: Location
  ): List<Location> {
    distances =
      mazeLayout.rooms.map { row ->
        row.map { Integer.MAX_VALUE }.toMutableList()
      }.toMutableList()

    distances[startLocation.row][startLocation.column] = 0
    val currentStarts = LinkedList<Location>()
    currentStarts.offer(startLocation)

    // The FIFO queue and unit steps mean the first distance a room gets is its shortest, so the <
    // check leaves rooms that were already reached alone.
    while (currentStarts.isNotEmpty()) {
      val currentStart = currentStarts.poll() ?: return emptyList()
      val row = currentStart.row
      val column = currentStart.column
      getNextIndexPaths(mazeLayout, row, column).forEach { location ->
        val nextRow = location.row
        val nextColumn = location.column
        if (distances[row][column] + 1 < distances[nextRow][nextColumn]) {
          distances[nextRow][nextColumn] = distances[row][column] + 1
          currentStarts.offer(location)
        }
      }
    }

    return buildOptimalRoute(
        mazeLayout,
        startLocation,
        exitLocation
    )
  }

  private fun buildOptimalRoute(
    mazeLayout: MazeLayout,
    startLocation: Location,
    exitLocation: Location
  ): MutableList<Location> {
    // Each step moves to a neighbour whose distance is one less; on ties, the last one in top,
    // left, bottom, right order wins. The exit must be reachable. Distances 0, 1, 2 yield three
    // rooms from start to exit, and start == exit yields just [start].
    val list = ArrayList<Location>()
    var end = exitLocation
    while (startLocation != end) {
      list.add(end)
      val row = end.row
      val column = end.column
      for (step in getNextIndexPaths(mazeLayout, row, column)) {
        if (distances[step.row][step.column] == distances[row][column] - 1) {
          end = step
        }
      }
    }
    list.add(startLocation)
    list.reverse()
    return list
  }

  private fun getNextIndexPaths(
    mazeLayout: MazeLayout,
    row: Int,
    column: Int
  ): MutableList<Location> {
    // Neighbours are chosen only from this room's own walls, with no bounds check, so border rooms
    // must be walled on their outer sides.
    val room = mazeLayout.rooms[row][column]
    val paths = ArrayList<Location>()
    if (!room.hasTopWall) {
      paths.add(Location(row - 1, column))
    }
    if (!room.hasLeftWall) {
      paths.add(Location(row, column - 1))
    }
    if (!room.hasBottomWall) {
      paths.add(Location(row + 1, column))
    }
    if (!room.hasRightWall) {
      paths.add(Location(row, column + 1))
    }
    return paths
  }
}
