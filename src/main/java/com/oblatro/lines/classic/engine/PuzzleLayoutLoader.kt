/*
 * Parses a puzzle's SVG asset into PuzzleLayout lines, building an android Path from each path
 * element's d attribute. The tutorial id maps to a fixed file. Other ids use "<id>.svg", or
 * "<id>_hard.svg" when the remote flag is on and that asset exists. Width and height come from the
 * root svg attributes. Paths that fail to parse are logged and skipped, and line ids count up from
 * 0 over the kept paths only.
 */
package com.oblatro.lines.classic.engine

import android.content.Context
import android.graphics.Path
import android.util.Log
import android.util.Xml

import androidx.core.graphics.PathParser

import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.classic.engine.PuzzleLayout.Line

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import org.xmlpull.v1.XmlPullParser

/**
 * Loads puzzle figures from assets.
 */
@Singleton
class PuzzleLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Loads puzzle to memory.
     * @param id puzzle id
     * @throws Exception if puzzle file damaged or missed
     */
    fun load(id: Long): PuzzleLayout {
        val lines = mutableListOf<Line>()
        var lineId = 0L
        var width = 0f
        var height = 0f
        val hardFiguresEnabled = remoteConfig.getBoolean("lines_1_hard_figures_enabled")
        val figureFileName = when {
            id == TUTORIAL_PUZZLE_ID -> "$ASSETS_DIR_PATH/tutorial_puzzle.svg"
            else -> {
                val regularName = "$id.svg"
                val hardName = "${id}_hard.svg"
                // Lists the figures directory on every load; a null listing counts as empty, so
                // the regular name is used.
                val hasHardFigure = context.assets.list(FIGURES_DIR_PATH).orEmpty().contains(hardName)
                val finalName = when {
                    hardFiguresEnabled && hasHardFigure -> hardName
                    else -> regularName
                }
                "$FIGURES_DIR_PATH/$finalName"
            }
        }
        Log.d("ida_ln1", "Start loading puzzle layout (id=$id) at $figureFileName")
        // use closes the stream even if parsing throws; a missing asset throws from open.
        context.assets.open(figureFileName).use {
            val xmlParser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(it, null)
                // require throws unless the first tag is svg.
                nextTag()
                require(XmlPullParser.START_TAG, null, "svg")
                // A missing attribute or a value with units such as "100px" makes toFloat throw,
                // so load fails.
                width = getAttributeValue(null, "width").toFloat()
                height = getAttributeValue(null, "height").toFloat()
            }
            // eof holds each event type. Path tags are picked up at any nesting depth until an svg
            // end tag appears.
            while (true) {
                val eof = xmlParser.next()
                if (eof == XmlPullParser.END_TAG && xmlParser.name == "svg") {
                    break
                }
                if (eof == XmlPullParser.START_TAG && xmlParser.name == "path") {
                    val pathData = xmlParser.getAttributeValue(null, "d")
                    val path: Path? = try {
                        PathParser.createPathFromPathData(pathData)
                    } catch (e: Throwable) {
                        Log.e("ida_lns_pzl", "failed to load puzzle layout line (puzzle_id=$id line_id=$lineId)")
                        null
                    }
                    if (path != null) {
                        lines += Line(id = lineId, path = path)
                        // Incrementing only on success keeps ids contiguous: if paths 0 and 2
                        // parse but 1 fails, they get ids 0 and 1.
                        lineId++
                    }
                }
            }
        }

        // position keeps its default of 0.
        return PuzzleLayout(
            id = id,
            width = width,
            height = height,
            lines = lines,
        )
    }

    companion object {
        private const val FIGURES_DIR_PATH = "classic/figures"
        private const val ASSETS_DIR_PATH = "classic"

        /**
         * Checked before any figures lookup, so the tutorial never reads the figures directory.
         */
        const val TUTORIAL_PUZZLE_ID: Long = -10
    }
}
