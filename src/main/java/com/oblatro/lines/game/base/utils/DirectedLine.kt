package com.oblatro.lines.game.base.utils

// Обозначает id линии и направление ее обхода
data class DirectedLine(val lineId: Long, val direction: LineDirection, val vStart: Int = -1, val vEnd: Int = -1)
