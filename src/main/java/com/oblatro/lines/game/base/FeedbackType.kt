/*
 * Enumerates three feedback kinds, regular, intermediate and invisible, with no behaviour
 * attached.
 */
package com.oblatro.lines.game.base

enum class FeedbackType { REGULAR, INTERMEDIATE, INVISIBLE }
