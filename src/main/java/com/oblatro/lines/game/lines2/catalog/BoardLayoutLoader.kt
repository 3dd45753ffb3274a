/*
 * Opens the asset lines2/boards/<id>.json and parses it into a BoardLayout with Gson; an
 * IOException from opening or reading reaches the caller.
 */
package com.oblatro.lines.game.lines2.catalog

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoardLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    @Throws(IOException::class)
    fun loadBoard(id: Long): BoardLayout =
        context.assets.open("lines2/boards/$id.json").reader().use {
            // An empty asset makes Gson return null, which the !! turns into an exception.
            gson.fromJson<BoardLayout>(it, BoardLayout::class.java)
        }!!
}
