/*
 * Loads ring and hook images from app resources through ContextCompat and keeps each loaded
 * Drawable in a per-key map, so repeated lookups return the same instance. Ring images are keyed
 * by Ring.Type and hook images by angle in degrees; keys without an image yield null.
 */
package com.oblatro.lines.game.rings.engine

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.oblatro.lines.game.rings.R

class PuzzleDrawableProvider(private val context: Context) {
    /**
     * Only non-null drawables are ever stored, so a failed load is retried on the next call.
     */
    private val ringDrawableMap = mutableMapOf<Ring.Type, Drawable?>()
    private val ringHookDrawableMap = mutableMapOf<Int, Drawable?>()

    fun getRingDrawable(type: Ring.Type): Drawable? {
        // NONE has no image and is never cached.
        if (type == Ring.Type.NONE) return null
        val drawable = ringDrawableMap[type]
        if (drawable == null) {
            val drawableRes = when (type) {
                Ring.Type.RED -> R.drawable.img_ring_red
                Ring.Type.PINK -> R.drawable.img_ring_pink
                Ring.Type.TORQ -> R.drawable.img_ring_torq
                Ring.Type.BLUE -> R.drawable.img_ring_blue
                Ring.Type.GREEN -> R.drawable.img_ring_green
                Ring.Type.YELLOW -> R.drawable.img_ring_yellow
                Ring.Type.ORANGE -> R.drawable.img_ring_orange
                Ring.Type.VIOLET -> R.drawable.img_ring_violet
                Ring.Type.TROPIC -> R.drawable.img_ring_tropic
                Ring.Type.TAPPED -> R.drawable.img_ring_tapped
                Ring.Type.HOOK -> R.drawable.img_ring_hook
                else -> return null
            }
            // The also block runs only when loading succeeded, caching the result before returning
            // it.
            return getDrawable(drawableRes)?.also {
                ringDrawableMap[type] = it
            }
        }
        return drawable
    }

    /**
     * Accepts only 60, 120, 180, 240 or 300; 0 and any other angle give null without touching the
     * cache.
     */
    fun getHookDrawable(angle: Int): Drawable? {
        val drawable = ringHookDrawableMap[angle]
        if (drawable == null) {
            val drawableRes = when (angle) {
                60 -> R.drawable.img_ring_hook_60
                120 -> R.drawable.img_ring_hook_120
                180 -> R.drawable.img_ring_hook_180
                240 -> R.drawable.img_ring_hook_240
                300 -> R.drawable.img_ring_hook_300
                else -> return null
            }
            return getDrawable(drawableRes)?.also {
                ringHookDrawableMap[angle] = it
            }
        }
        return drawable
    }

    private fun getDrawable(@DrawableRes res: Int) =
        ContextCompat.getDrawable(context, res)
}
