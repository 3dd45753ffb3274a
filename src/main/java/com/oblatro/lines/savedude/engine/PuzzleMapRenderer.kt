/*
 * Draws a Tiled map's objects by kind, all scaled by unitScale: polygon objects draw a sprite kept
 * in their properties, tile objects draw their tile's frame (optionally at a per-object time), and
 * texture objects draw their own region. The animated tile hook runs at the start of each pass,
 * before the parent renderer calls renderObject.
 */
package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.objects.PolygonMapObject
import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer
import com.oblatro.lines.game.savedude.gdx.AnimatedTiledMapTile2
import com.oblatro.lines.game.savedude.gdx.RepeatablePolygonSprite2

internal class PuzzleMapRenderer(
  map: TiledMap, unitScale: Float, batch: PolygonSpriteBatch
) : OrthogonalTiledMapRenderer(map, unitScale, batch) {

  override fun beginRender() {
    // Runs before the parent starts the batch, so it happens once per pass, ahead of any
    // renderObject call.
    AnimatedTiledMapTile2.updateAnimationBaseTime()
    super.beginRender()
  }

  override fun renderObject(obj: MapObject) {
    if (!obj.isVisible) {
      return
    }

    when (obj) {
      is PolygonMapObject -> {
        // Nothing is drawn when the object has no sprite property or the batch is not a
        // PolygonSpriteBatch.
        val polygonSprite = obj.properties.get("sprite", RepeatablePolygonSprite2::class.java)
        (batch as? PolygonSpriteBatch)?.let { batch -> polygonSprite?.draw(batch) }
      }
      is TiledMapTileMapObject -> {
        // This branch must stay ahead of the TextureMapObject one: TiledMapTileMapObject is a
        // subclass of it and would otherwise take the plain path.
        val tile = obj.tile
        var region = obj.tile.textureRegion

        if (tile is AnimatedTiledMapTile2) {
          // A flag on the object wins over one on its tile. state_time is looked up the same way,
          // and a missing value means time 0.
          var localStateTimeEnabled = obj.properties.get("localStateTimeEnabled", Boolean::class.javaObjectType)
          if (localStateTimeEnabled == null && obj is TiledMapTileMapObject) {
            localStateTimeEnabled = obj.tile.properties.get("localStateTimeEnabled", Boolean::class.javaObjectType)
          }
          if (localStateTimeEnabled == true) {
            var localStateTime = obj.properties.get("state_time", Long::class.javaObjectType)
            if (localStateTime == null) {
              localStateTime = obj.tile.properties.get("state_time", Long::class.javaObjectType)
            }

            region = tile.getTextureRegion(localStateTime?.toLong() ?: 0L)
          }
        }

        // Resetting the region from the source on every draw clears the previous flip, so the flip
        // below never stacks.
        obj.textureRegion.setRegion(region)
        obj.textureRegion.flip(obj.isFlipHorizontally, obj.isFlipVertically)

        // Positions become world units, so x = 64 with unitScale 1/32 lands at 2. Rotation is
        // negated because the batch treats positive degrees as counterclockwise.
        batch.draw(
          obj.textureRegion, obj.x * unitScale, obj.y * unitScale, obj.originX * unitScale,
          obj.originY * unitScale, obj.textureRegion.regionWidth * unitScale,
          obj.textureRegion.regionHeight * unitScale, obj.scaleX, obj.scaleY, -obj.rotation
        )
      }
      is TextureMapObject -> {
        batch.draw(
          obj.textureRegion, obj.x * unitScale, obj.y * unitScale, obj.originX * unitScale,
          obj.originY * unitScale, obj.textureRegion.regionWidth * unitScale,
          obj.textureRegion.regionHeight * unitScale, obj.scaleX, obj.scaleY, -obj.rotation
        )
      }
    }
  }

}
