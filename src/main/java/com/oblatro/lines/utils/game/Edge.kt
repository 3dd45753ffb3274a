/*
 * Undirected edge between vertex indices v1 and v2, tagged with its line id.
 */
package com.oblatro.lines.utils.game

class Edge(val v1: Int, val v2: Int, val lineId: Long)
