/*
 * Gives Gson a Path for one JSON string of SVG path commands.
 */
package com.oblatro.lines.utils

import android.graphics.Path
import androidx.core.graphics.PathParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads SVG path data (the "d" attribute, e.g. "M0,0 L10,0 L10,10 Z") as a Path.
 */
class PathJsonDeserializer : JsonDeserializer<Path> {
    /**
     * Each value is parsed into a new Path, so fields never share an instance; json.asString
     * throws on a JSON object.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Path = PathParser.createPathFromPathData(json.asString)
}
