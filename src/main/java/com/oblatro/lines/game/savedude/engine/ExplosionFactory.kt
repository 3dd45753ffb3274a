/*
 * Builds a square Explosion centered on a texture map object. The object's position and scaled
 * region size are converted to world units. Its center is then turned by the object's rotation,
 * and an animation from the provider is attached.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.math.Vector2

class ExplosionFactory(private val animationProvider: AnimationProvider) {

    fun build(mapObj: TextureMapObject,
                      worldUnitScale: Float,

                      animationName: String = "evaporate",
                      frameDuration: Float = 0.033f,
                      defaultExplosionSize: Float = 0.3f
                      ): Explosion {
                          val explosionSize = mapObj.property<Float>("explosionSize") ?: defaultExplosionSize

                          val posVec2 = Vector2(mapObj.x * worldUnitScale, mapObj.y * worldUnitScale)
                          val originVec2 = Vector2(mapObj.originX * worldUnitScale, mapObj.originY * worldUnitScale)
                          val sizeMap2 = Vector2(mapObj.textureRegion.regionWidth * mapObj.scaleX * worldUnitScale, mapObj.textureRegion.regionHeight * mapObj.scaleY * worldUnitScale)
                          val mapObjCenterPos = Vector2(posVec2.x + sizeMap2.x / 2, posVec2.y + sizeMap2.y / 2)
                          // The center is rotated about the object's x/y corner by the negated
                          // rotation, the same sign the renderer uses when drawing. With rotation
                          // 0, a 0.4 by 0.2 object at (1, 2) keeps its center at (1.2, 2.1).
                          mapObjCenterPos.rotateAroundDeg(posVec2, -mapObj.rotation)
                          val animation = animationProvider.getAnimation(animationName, frameDuration)
                          
                          // The side length is explosionSize from the object or its tile, else the
                          // default. For size 0.3 and center (1.2, 2.1), the square spans x 1.05
                          // to 1.35, and the origin holds the world center itself. If the provider
                          // returns null, the assertion throws.
                          return Explosion(
                              animation = animation!!,
                              x = mapObjCenterPos.x - explosionSize / 2,
                              y = mapObjCenterPos.y - explosionSize / 2,
                              originX = mapObjCenterPos.x,
                              originY = mapObjCenterPos.y,
                              width = explosionSize,
                              height = explosionSize,
                              1f,
                              1f,
                              0f
                          )
                      }
          }
