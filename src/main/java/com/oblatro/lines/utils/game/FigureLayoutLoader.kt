/*
 * Reads an SVG asset and turns each path element's d attribute into an Android Path. It samples
 * every contour to find a tight bounding box around the drawn points. Then it shifts all paths so
 * the box begins at the padding offset and returns the padded size with the paths.
 */
package com.oblatro.lines.utils.game

import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.Xml
import androidx.core.graphics.PathParser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser

class FigureLayoutLoader @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    fun load(assetPath: String): FigureLayout {
        val paths = mutableListOf<Path>()
        context.assets.open(assetPath).use { assetStream ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(assetStream, null)
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "svg")
            // Only the closing svg tag ends the loop, so end tags of nested elements are skipped
            // over.
            while (parser.next() != XmlPullParser.END_TAG || parser.name != "svg") {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "path") {
                    val pathData = parser.getAttributeValue(null, "d")
                    // A missing or unparsable d attribute yields null, and that path is left out.
                    val path = runCatching { PathParser.createPathFromPathData(pathData) }
                        .getOrNull()
                    if (path != null) {
                        paths.add(path)
                    }
                }
            }
        }
        val bounds = RectF()
        var first = true
        val measure = PathMeasure()
        val coords = floatArrayOf(0f, 0f)
        paths.forEach { path ->
            measure.setPath(path, false)
            do {
                val length = measure.length
                var distance = 0f
                // Samples every 2 units from the start; a contour of length 5 is sampled at 0, 2
                // and 4.
                while (distance <= length) {
                    measure.getPosTan(distance, coords, null)
                    // The first sampled point seeds the box, so the origin is never included by
                    // default.
                    if (first) {
                        bounds.set(coords[0], coords[1], coords[0], coords[1])
                        first = false
                    } else {
                        bounds.union(coords[0], coords[1])
                    }
                    distance += 2f
                }
            } while (measure.nextContour())
        }
        // Padding is 10% of the width; a 200-wide box gets 20 per side, giving width 240.
        val paddingX = bounds.width() * 0.10f
        val paddingY = bounds.width() * 0.10f
        // Moves the box's left and top edges onto the padding offsets.
        val dx = -bounds.left + paddingX
        val dy = -bounds.top + paddingY
        paths.forEach { it.offset(dx, dy) }
        return FigureLayout(
            width = bounds.width() + paddingX * 2,
            height = bounds.height() + paddingY * 2,
            lines = paths
        )
    }
}
