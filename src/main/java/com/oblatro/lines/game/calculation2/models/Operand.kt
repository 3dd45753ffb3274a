/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.oblatro.lines.game.calculation2.models

class Operand
