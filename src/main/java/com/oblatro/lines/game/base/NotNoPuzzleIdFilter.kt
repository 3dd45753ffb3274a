package com.oblatro.lines.game.base

private object NotNoPuzzleIdFilter : Function1<Long, Boolean> {
    // -1 marks the absence of a current puzzle
    override fun invoke(p1: Long): Boolean {
        // Any other value, including zero or negatives besides -1, passes.
        return p1 != -1L
    }

}
