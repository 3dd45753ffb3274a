/*
 * Gives Gson an Int color for one JSON string value.
 */
package com.oblatro.lines.utils

import android.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a color string such as "#39A153" or "#1AFFFFFF" (alpha first) as a packed color int.
 * A value Color.parseColor cannot read throws IllegalArgumentException and fails the parse.
 */
class ColorJsonDeserializer : JsonDeserializer<Int> {
    /**
     * json.asString throws on a JSON object, which also fails the parse; a number such as 123
     * becomes "123", which parseColor rejects for lacking a leading #.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int = Color.parseColor(json.asString)
}
