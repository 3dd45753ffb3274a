/*
 * Resolves asset paths to a density-specific variant, falling back to the plain path through the
 * wrapped resolver when that variant does not exist. A file "a/b.png" is first looked up as
 * "a/1/b.png", "a/2/b.png" or "a/3/b.png", using whichever of densities 1, 2 and 3 is nearest to
 * the screen's density.
 */
package com.oblatro.lines.game.savedude.gdx

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle

class DensityFileResolver(private val baseResolver: FileHandleResolver) : FileHandleResolver {
    override fun resolve(fileName: String): FileHandle {
        val original = FileHandle(fileName)

        // toInt keeps the folder name as "2" rather than "2.0".
        val file = baseResolver.resolve(resolve(original, chooseDensity().toInt().toString()))

        return if (file.exists()) file else baseResolver.resolve(fileName)
    }

    private fun resolve(originalHandle: FileHandle, suffix: String): String {
        val parent = originalHandle.parent()
        // A name with no parent directory gets no prefix, so "b.png" becomes "2/b.png".
        var parentString = if (parent != null && parent.name() != "") parent.toString() + "/" else ""
        parentString += suffix + "/" + originalHandle.name()
        return parentString
    }

    /**
     * Picks the nearest density: 2.6 has differences of 1.6, 0.6 and 0.4, so it gives 3. The
     * comparison is strict, so a tie keeps the lower value, and 1.5 gives 1.
     */
    private fun chooseDensity(): Float {
        val densities = floatArrayOf(1f, 2f, 3f)
        densities.sort()
        val density = Gdx.graphics.density

        var best = densities[0]
        var minDiff = Math.abs(density - best)
        for (i in 0..2) {
            val diff = Math.abs(density - densities[i])
            if (diff < minDiff) {
                minDiff = diff
                best = densities[i]
            }
        }
        return best
    }
}
