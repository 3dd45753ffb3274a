/*
 * Counts animation repeats in a shared IntRef and zeroes the shared shimmer progress after every
 * second repeat.
 */
package com.oblatro.lines.lines3.engine

import kotlin.jvm.internal.Ref

class FailShimmerReset(
    private val repeatCount: Ref.IntRef,
    private val shimmerProgress: Ref.FloatRef
) : () -> Unit {

    override fun invoke() {
        repeatCount.element++

        if ((repeatCount.element % 2) == 0) {
            // Example: the count goes to 1 and nothing happens, then to 2 and the progress resets.
            shimmerProgress.element = 0f
        }
    }
}
