/*
 * Turns a rune id from 0 to 8 into its drawable resource, loaded through the application context.
 * Any other id throws IllegalArgumentException.
 */
package com.oblatro.lines.game.sequence.engine

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.sequence.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuneDrawableProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getRuneDrawableById(runeId: Int): Drawable {
        val runeResId = when (runeId) {
            0 -> R.drawable.rune_0
            1 -> R.drawable.rune_1
            2 -> R.drawable.rune_2
            3 -> R.drawable.rune_3
            4 -> R.drawable.rune_4
            5 -> R.drawable.rune_5
            6 -> R.drawable.rune_6
            7 -> R.drawable.rune_7
            8 -> R.drawable.rune_8
            else -> throw IllegalArgumentException("Unknown rune id: $runeId")
        }

        // mutate() gives the caller a drawable whose tint or alpha can change without affecting
        // other drawables loaded from the same resource.
        return ContextCompat.getDrawable(context, runeResId)!!.mutate()
    }
}
