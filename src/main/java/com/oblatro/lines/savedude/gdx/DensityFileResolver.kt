/*
 * Picks the density bucket 1, 2 or 3 nearest to the device's graphics density and first tries the
 * requested file inside a subfolder named after that bucket, falling back to the plain path if it
 * is absent. Both lookups go through the wrapped resolver.
 */
package com.oblatro.lines.savedude.gdx

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.files.FileHandle
import kotlin.math.abs

/**
 * Resolves a destination file related to the density.
 */
class DensityFileResolver(private val baseResolver: FileHandleResolver) : FileHandleResolver {

    override fun resolve(fileName: String): FileHandle {
        val originalHandle = FileHandle(fileName)
        // For "images/a.png" at density 2.6 the bucket is 3, so "images/3/a.png" is tried first.
        var handle = baseResolver.resolve(resolve(originalHandle, chooseDensity().toInt().toString()))

        return if (!handle.exists()) {
            baseResolver.resolve(fileName)
        } else handle

    }

    private fun resolve(originalHandle: FileHandle, suf: String): String {
        val parent: FileHandle? = originalHandle.parent()

        // A file with no named parent, such as "a.png", becomes "3/a.png".
        return if (parent != null && parent.name() != "") {
            parent.toString() + "/" + suf + "/" + originalHandle.name()

        } else suf + "/" + originalHandle.name()

    }

    private fun chooseDensity(): Float {
        val densities = floatArrayOf(1f, 2f, 3f)
        densities.sort()
        val density = Gdx.graphics.density

        var best = densities[0]
        var minDiff = abs(density - best)
        for (i in 0..2) {
            val otherDensity = densities[i]
            val diff = abs(density - otherDensity)
            // Strict less-than keeps the lower bucket on ties, so density 1.5 picks 1.
            if (diff < minDiff) {
                best = otherDensity
                minDiff = diff
            }
        }

        return best
    }

}
