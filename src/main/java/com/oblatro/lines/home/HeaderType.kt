/*
 * Categories that a header card can carry through HomeCard.headerType.
 */
package com.oblatro.lines.home

enum class HeaderType {
    MOST_POPULAR,
    ALL_GAMES,
    LOGIC,
    MEMORY,
    MULTI_TASKING,
    MATH
}
