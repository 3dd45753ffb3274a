/*
 * Starts the app through AppDriver and lets it run one more second of clock. It then draws the
 * activity window into a bitmap and saves it as a PNG, with the visible texts in a text file
 * beside it. Nothing is asserted: the test passes whenever starting, drawing and writing succeed.
 */
package com.oblatro.lines

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users would here: Robolectric creates LinesApplication and launches
 * MainActivity; after the splash, the window is written to target/start/screen.png and the text of
 * the visible views to target/start/screen.txt. Run: mvn -B test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val driver = AppDriver.start()
        driver.idle(1000)
        val activity = driver.activity
        val root = activity.window.decorView
        // Needs a laid-out window, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(visibleTexts(root).joinToString("\n"))
    }

    /**
     * Only TextViews and their subclasses give text, in depth-first order; a hidden view hides its
     * whole subtree.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
