/*
 * Holds one chart entry: avatar, name, score and whether it is the user.
 */
package com.oblatro.lines.braintest.generaliq

import androidx.annotation.DrawableRes

class Person(
        @DrawableRes
        val avatarResId: Int,
        val name: String,
        val score: Int,
        val isYou: Boolean = false
)
