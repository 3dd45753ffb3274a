/*
 * Maps each GameType to two string names, one for analytics events and one for remote config, and
 * parses a remote config name back into a GameType. Function wrappers expose the same mappings to
 * callers that use calls rather than properties.
 */
package com.oblatro.lines.game

/**
 * Analytics names use spaces and need not match the remote config name: SAVE_DUDE is "dude" here
 * but "save_dude" below.
 */
val GameType.analyticsGameName: String
    get() = when (this) {
        GameType.CLASSIC_LINES -> "lines 1"
        GameType.LINES_2 -> "lines 2"
        GameType.LINES_3 -> "lines 3"
        GameType.MEMORY_ECLIPSE -> "memory eclipse"
        GameType.SEQUENCE -> "sequence"
        GameType.EQUIVALENT -> "equivalent"
        GameType.CALCULATION -> "calculation"
        GameType.SAVE_DUDE -> "dude"
        GameType.DRAWING_CALCULATION -> "drawing calculation"
        GameType.ODD_ONE_OUT -> "odd one out"
        GameType.MAZE_MAN -> "maze man"
        GameType.FAKE_FACE -> "fake face"
        GameType.PAINT_PUZZLE -> "paint puzzle"
        GameType.TRUE_ORDER -> "true order"
        GameType.RINGS -> "rings"
        GameType.ONE_LINE_DOTS -> "one line dots"
    }

/**
 * The when has no else branch, so adding a GameType constant fails to compile until this getter
 * and analyticsGameName both list it.
 */
val GameType.remoteConfigGameName: String
    get() = when (this) {
        GameType.CLASSIC_LINES -> "classic_lines"
        GameType.LINES_2 -> "lines_2"
        GameType.LINES_3 -> "lines_3"
        GameType.MEMORY_ECLIPSE -> "memory_eclipse"
        GameType.SEQUENCE -> "sequence"
        GameType.EQUIVALENT -> "equivalent"
        GameType.CALCULATION -> "calculation"
        GameType.SAVE_DUDE -> "save_dude"
        GameType.DRAWING_CALCULATION -> "drawing_calculation"
        GameType.ODD_ONE_OUT -> "odd_one_out"
        GameType.MAZE_MAN -> "maze_man"
        GameType.FAKE_FACE -> "fake_face"
        GameType.PAINT_PUZZLE -> "paint_puzzle"
        GameType.TRUE_ORDER -> "true_order"
        GameType.RINGS -> "rings"
        GameType.ONE_LINE_DOTS -> "one_line_dots"
    }

/**
 * This is the inverse of remoteConfigGameName, so every name that getter produces maps back to the
 * same constant. Any other string, including one that differs only in case, gives null, and a new
 * constant must be added here by hand.
 */
val String.remoteConfigGameNameAsGameType: GameType?
    get() = when (this) {
        "classic_lines" -> GameType.CLASSIC_LINES
        "lines_2" -> GameType.LINES_2
        "lines_3" -> GameType.LINES_3
        "memory_eclipse" -> GameType.MEMORY_ECLIPSE
        "sequence" -> GameType.SEQUENCE
        "equivalent" -> GameType.EQUIVALENT
        "calculation" -> GameType.CALCULATION
        "save_dude" -> GameType.SAVE_DUDE
        "drawing_calculation" -> GameType.DRAWING_CALCULATION
        "odd_one_out" -> GameType.ODD_ONE_OUT
        "maze_man" -> GameType.MAZE_MAN
        "fake_face" -> GameType.FAKE_FACE
        "paint_puzzle" -> GameType.PAINT_PUZZLE
        "true_order" -> GameType.TRUE_ORDER
        "rings" -> GameType.RINGS
        "one_line_dots" -> GameType.ONE_LINE_DOTS
        else -> null
    }

// The same names in the function forms that callers also use.
@JvmName("analyticsGameNameOf")
fun getAnalyticsGameName(gameType: GameType): String = gameType.analyticsGameName

/**
 * Without distinct JvmName values, these functions and the extension property getters would
 * compile to the same static JVM signature and clash.
 */
@JvmName("toAnalyticsGameName")
fun GameType.getAnalyticsGameName(): String = analyticsGameName

@JvmName("toRemoteConfigGameName")
fun GameType.getRemoteConfigGameName(): String = remoteConfigGameName

@JvmName("remoteConfigGameNameAsGameTypeOf")
fun getRemoteConfigGameNameAsGameType(name: String): GameType? = name.remoteConfigGameNameAsGameType
