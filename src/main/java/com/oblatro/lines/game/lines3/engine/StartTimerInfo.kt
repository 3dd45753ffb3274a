/*
 * Holds a start timer's duration and delay as an immutable value pair.
 */
package com.oblatro.lines.game.lines3.engine

data class StartTimerInfo(val duration: Long, val delay: Long)
