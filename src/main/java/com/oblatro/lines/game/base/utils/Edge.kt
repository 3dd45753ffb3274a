/*
 * Connects two vertex ids with the id of a line.
 */
package com.oblatro.lines.game.base.utils

class Edge(val v1: Int, val v2: Int, val lineId: Long)
