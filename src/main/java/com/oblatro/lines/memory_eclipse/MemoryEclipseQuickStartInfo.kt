/*
 * Holds how Memory Eclipse should start; both ids default to -1 when the mode needs none.
 */
package com.oblatro.lines.memory_eclipse

class MemoryEclipseQuickStartInfo(
    val mode: MemoryEclipseQuickStartInfo.Mode,
    val levelId: Long = -1,
    val puzzleId: Long = -1
) {
    enum class Mode {
        FIRST_PUZZLE,
        LEVEL_LIST,
        DEMO
    }
}
