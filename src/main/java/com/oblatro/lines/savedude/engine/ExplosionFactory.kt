/*
 * Builds an Explosion animation for a Tiled texture object, centred on the object's on-map
 * position. The object's explosionSize property, or the default, gives the square size, and the
 * named animation comes from the shared AnimationProvider. Position and size are scaled from map
 * units into world units before use.
 */
package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject
import com.badlogic.gdx.math.Vector2
import com.oblatro.lines.game.savedude.engine.Explosion

class ExplosionFactory(
    private val animationProvider: AnimationProvider
) {

    fun build(
        mapObj: TextureMapObject,
        worldUnitScale: Float,
        animationName: String = AnimationProvider.ANIMATION_EVAPORATE,
        frameDuration: Float = 0.033f,
        defaultExplosionSize: Float = 0.3f
    ): Explosion {
        // property() already looks in the tile's own properties when the object has none; a
        // missing value falls back to defaultExplosionSize.
        val explosionSize = (if (mapObj is TiledMapTileMapObject) {
            mapObj.property<Float>("explosionSize")
        } else {
            mapObj.property<Float>("explosionSize")
        }) ?: defaultExplosionSize

        val x = mapObj.x * worldUnitScale
        val y = mapObj.y * worldUnitScale
        val origin = Vector2(x, y)
        val originX = mapObj.originX * worldUnitScale
        val originY = mapObj.originY * worldUnitScale
        val rotationPoint = Vector2(originX, originY)
        val width = mapObj.textureRegion.regionWidth * mapObj.scaleX * worldUnitScale
        val height = mapObj.textureRegion.regionHeight * mapObj.scaleY * worldUnitScale
        // The unrotated centre is turned about the object's x,y by the negated rotation. Origin
        // (1,1), width 2, height 0 and rotation 90 give centre (2,1), rotated to (1,0).
        val potentialCenterX = origin.x + width / 2
        val potentialCenterY = origin.y + height / 2
        val potentialCenterPoint = Vector2(potentialCenterX, potentialCenterY)
        val rotatedCenterPoint = potentialCenterPoint.rotateAroundDeg(origin, -mapObj.rotation)
        // Throws if the name has no atlas or the atlas has no frames.
        val animation = animationProvider.getAnimation(animationName, frameDuration)!!
        // The first two coordinates sit half of explosionSize below and left of the centre; size
        // 0.3 at centre (1,0) gives (0.85,-0.15).
        return Explosion(
            animation,
            rotatedCenterPoint.x - explosionSize / 2f,
            rotatedCenterPoint.y - explosionSize / 2f,
            rotatedCenterPoint.x,
            rotatedCenterPoint.y,
            explosionSize,
            explosionSize,
            1f,
            1f,
            0f
        )
    }
}
