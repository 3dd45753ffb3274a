/*
 * Builds asset paths under the base folder save_dude: puzzle 7 maps to save_dude/puzzle_7.tmx, and
 * texture x maps to save_dude/images/x.png. The provider is fixed to ProdPathProvider.
 */
package com.oblatro.lines.game.savedude.engine

object SaveDudeAssetPathProvider {

    private val pathProvider: PathProvider = ProdPathProvider()

    fun getPuzzlePath(puzzleId: Long): String = pathProvider.getPuzzlePath(puzzleId)

    fun getTexturePath(textureName: String): String = pathProvider.getTexturePath(textureName)

    private abstract class PathProvider(val basePath: String) {

        abstract fun getPuzzlePath(puzzleId: Long): String

        abstract fun getTexturePath(textureName: String): String
    }

    private class ProdPathProvider: PathProvider("save_dude") {

        override fun getPuzzlePath(puzzleId: Long): String = "$basePath/puzzle_$puzzleId.tmx"

        override fun getTexturePath(textureName: String): String = "$basePath/images/$textureName.png"
    }
}
