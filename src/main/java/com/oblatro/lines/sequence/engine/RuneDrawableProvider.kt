/*
 * Maps rune ids 0 to 8 to their drawable resources for the sequence board, and returns null for a
 * null or unknown id.
 */
package com.oblatro.lines.sequence.engine

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.oblatro.lines.sequence.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuneDrawableProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun getRuneDrawableById(id: Int?): Drawable? {
        val runeRes = when (id) {
            0 -> R.drawable.rune_0
            1 -> R.drawable.rune_1
            2 -> R.drawable.rune_2
            3 -> R.drawable.rune_3
            4 -> R.drawable.rune_4
            5 -> R.drawable.rune_5
            6 -> R.drawable.rune_6
            7 -> R.drawable.rune_7
            8 -> R.drawable.rune_8
            else -> return null
        }
        // mutate gives the returned drawable its own state, so tinting one rune does not change
        // other drawables loaded from the same resource.
        return ContextCompat.getDrawable(context, runeRes)?.mutate()
    }
}
