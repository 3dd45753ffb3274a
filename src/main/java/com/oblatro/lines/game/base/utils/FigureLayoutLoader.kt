/*
 * Reads an SVG asset and turns the d attribute of each path element into an Android Path. It then
 * measures the shapes and shifts them so that a margin surrounds them. The returned layout size
 * covers the shifted shapes plus that margin on every side.
 */
package com.oblatro.lines.game.base.utils

import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.Xml
import androidx.core.graphics.PathParser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser

class FigureLayoutLoader @Inject constructor(@ApplicationContext private val context: Context) {
    fun load(assetPath: String): FigureLayout {
        val pathList = mutableListOf<Path>()
        context.assets.open(assetPath).use { inputStream ->
            val parser = Xml.newPullParser()
            parser.setFeature(
                XmlPullParser.FEATURE_PROCESS_NAMESPACES,
                false
            )
            parser.setInput(inputStream, null)
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "svg")
            // Reads events up to the closing svg tag, so path elements nested at any depth are
            // collected.
            while (parser.next() != XmlPullParser.END_TAG || parser.name != "svg") {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "path") {
                    val pathData = parser.getAttributeValue(null, "d")
                    // Path data that fails to parse is skipped instead of aborting the load.
                    runCatching { PathParser.createPathFromPathData(pathData) }.getOrNull()?.let { path ->
                        pathList += path
                    }
                }
            }
        }
        val bbox = RectF()
        val pathMeasure = PathMeasure()
        val pathLen = FloatArray(2)
        var hasPoint = false
        // The box is built from points sampled every 2 units along each contour, so it follows the
        // drawn curve, not the control points. With no paths it stays at zero size.
        pathList.forEach { path ->
            pathMeasure.setPath(path, false)
            do {
                val len = pathMeasure.length
                var dist = 0f
                val step = 2f
                while (dist <= len) {
                    pathMeasure.getPosTan(dist, pathLen, null)
                    dist += step
                    if (hasPoint) {
                        bbox.union(pathLen[0], pathLen[1])
                    } else {
                        bbox.set(pathLen[0], pathLen[1], pathLen[0], pathLen[1])
                        hasPoint = true
                    }
                }
            } while (pathMeasure.nextContour())
        }
        // Both margins are 10% of the box width. A 100 by 50 box gives a margin of 10, so the
        // paths start at (10, 10) and the layout is 120 by 70.
        val xOffset = bbox.width() * 0.1f
        val yOffset = bbox.width() * 0.1f
        val dx = -bbox.left + xOffset
        val dy = -bbox.top + yOffset
        pathList.forEach {
            it.offset(dx, dy)
        }
        return FigureLayout(bbox.width() + xOffset * 2, bbox.height() + yOffset * 2, pathList)
    }
}
