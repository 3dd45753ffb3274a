/*
 * Identity function on Boolean, passing the value through unchanged.
 */
package com.oblatro.lines.game.base

private object NextPrevPassThrough : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }

}
