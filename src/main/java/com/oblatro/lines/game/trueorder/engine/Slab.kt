/*
 * Bundles one board piece's id, screen bounds, normal and dragging drawables and catalog item;
 * only the on-top flag can change.
 */
package com.oblatro.lines.game.trueorder.engine

import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.oblatro.lines.game.trueorder.catalog.OrderItem

data class Slab(
    val id: Int,
    val bounds: RectF,
    val drawable: Drawable,
    val dragDrawable: Drawable,
    val orderItem: OrderItem,
    var displayOnTop: Boolean
)
