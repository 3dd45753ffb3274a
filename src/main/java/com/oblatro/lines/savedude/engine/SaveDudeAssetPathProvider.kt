/*
 * Builds asset paths under the save_dude folder through a single production path provider.
 */
package com.oblatro.lines.savedude.engine

internal object SaveDudeAssetPathProvider {

  private val pathProvider = ProdPathProvider()

  fun getPuzzlePath(puzzleId: Long) = pathProvider.getPuzzlePath(puzzleId)

  fun getTexturePath(textureName: String) = pathProvider.getTexturePath(textureName)

  private abstract class PathProvider(val basePath: String) {

    abstract fun getPuzzlePath(puzzleId: Long): String

    abstract fun getTexturePath(textureName: String): String

  }

  private class ProdPathProvider : PathProvider("save_dude") {

    /**
     * Puzzle 7 maps to save_dude/puzzle_7.tmx, and texture "dude" maps to
     * save_dude/images/dude.png.
     */
    override fun getPuzzlePath(puzzleId: Long) = "$basePath/puzzle_$puzzleId.tmx"

    override fun getTexturePath(textureName: String) = "$basePath/images/$textureName.png"

  }

}
