/*
 * Holds one slab's group, index within group, fraction text and drawable.
 */
package com.oblatro.lines.equivalent.engine.puzzle

import android.graphics.drawable.Drawable

data class EquivalentSlab(
    val groupId: Int,
    val slabId: Int,
    val value: String?,
    val drawable: Drawable?
)
