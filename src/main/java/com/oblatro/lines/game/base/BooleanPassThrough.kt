/*
 * Identity function on Boolean, returning its argument as given.
 */
package com.oblatro.lines.game.base

private object BooleanPassThrough : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }

}
