/*
 * Singleton that reads one puzzle's JSON asset by id and parses it into a PuzzleDescription. For
 * example, id 12 reads memory_eclipse/levels/12.json.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import android.content.Context

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleDescriptionLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    fun loadPuzzle(id: Long): PuzzleDescription {
        val inputStream = context.assets.open("memory_eclipse/levels/${id}.json")
        // Gson returns null for an empty file, and the !! then throws NullPointerException instead
        // of returning null.
        return InputStreamReader(inputStream).use { gson.fromJson(it, PuzzleDescription::class.java) }!!
    }
}
