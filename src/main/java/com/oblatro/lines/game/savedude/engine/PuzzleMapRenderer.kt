/*
 * Draws a puzzle's tiled map with per-object handling. Polygon objects draw their stored sprite,
 * and tile objects may pick an animation frame from their own state_time. Plain texture objects
 * are drawn at their scaled position with negated rotation, and invisible objects are skipped.
 * Clearing resumed freezes the shared animated-tile clock.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.objects.PolygonMapObject
import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer
import com.oblatro.lines.game.savedude.gdx.AnimatedTiledMapTile2
import com.oblatro.lines.game.savedude.gdx.RepeatablePolygonSprite2

class PuzzleMapRenderer(map: TiledMap,
                                unitScale: Float,
                                batch: PolygonSpriteBatch): OrthogonalTiledMapRenderer(map, unitScale, batch) {

    @Volatile
    var resumed: Boolean = true

    /**
     * The shared base time is refreshed only while resumed, so animated tiles hold their frame
     * during a pause.
     */
    override fun beginRender() {
        if (resumed) {
            AnimatedTiledMapTile2.updateAnimationBaseTime()
        }

        super.beginRender()
    }

    override fun renderObject(obj: MapObject) {
        if (!obj.isVisible) {
            return
        }

        when (obj) {
            is PolygonMapObject -> {
                // The sprite lookup falls back to the tile's properties. Without a sprite, or when
                // the batch is not a PolygonSpriteBatch, nothing is drawn.
                val sprite = obj.property<RepeatablePolygonSprite2?>("sprite")
                if (sprite == null) {
                    return
                }

                val batch = this.batch
                if (batch is PolygonSpriteBatch) {
                    sprite.draw(batch)
                }
            }
            is TiledMapTileMapObject -> {
                    val tileMapObject = obj as TiledMapTileMapObject
                    val tile = tileMapObject.tile

                    var textureRegion = tileMapObject.tile.textureRegion

                    // Animated tiles with localStateTimeEnabled pick their frame from state_time,
                    // which PuzzleMap sets to milliseconds since the game started, or 0 when it is
                    // absent. Other tiles use the tile's current region.
                    if (tile is AnimatedTiledMapTile2) {
                        val run = obj.property<Boolean>("localStateTimeEnabled")
                        if (run != null && run) {
                            val stTime = obj.property<Long>("state_time")
                            textureRegion = tile.getTextureRegion(stTime ?: 0L)
                        }
                    }

                    // setRegion overwrites the object's region from the source every frame, so the
                    // flip below is applied to a fresh copy and does not accumulate.
                    tileMapObject.textureRegion.setRegion(textureRegion)

                    tileMapObject.textureRegion.flip(tileMapObject.isFlipHorizontally, tileMapObject.isFlipVertically)

                    batch.draw(
                        tileMapObject.textureRegion,
                        tileMapObject.x * unitScale,
                        tileMapObject.y * unitScale,

                        tileMapObject.originX * unitScale,
                        tileMapObject.originY * unitScale,

                        tileMapObject.textureRegion.regionWidth * unitScale,
                        tileMapObject.textureRegion.regionHeight * unitScale,

                        tileMapObject.scaleX,
                        tileMapObject.scaleY,
                        -tileMapObject.rotation
                    )

            }
            is TextureMapObject -> {
                batch.draw(
                    obj.textureRegion,

                    obj.x * unitScale,
                    obj.y * unitScale,

                    obj.originX * unitScale,
                    obj.originY * unitScale,

                    obj.textureRegion.regionWidth * unitScale,
                    obj.textureRegion.regionHeight * unitScale,

                    obj.scaleX,
                    obj.scaleY,
                    -obj.rotation
                )
            }
        }
    }
}
