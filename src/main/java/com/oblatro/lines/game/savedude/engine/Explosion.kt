/*
 * Plays an animation once at a fixed position, size, scale and rotation. The caller advances it
 * with update, draws it, and checks finished to know when to drop it.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion

class Explosion(
    private val animation: Animation<TextureRegion>,
    val x: Float,
    val y: Float,
    val originX: Float,
    val originY: Float,
    val width: Float,
    val height: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float = 0f
) {

    /**
     * Seconds since creation, used to pick the key frame.
     */
    private var stateTime = 0f

    /**
     * True once stateTime passes the animation's total frame time.
     */
    val finished
        get() = animation.isAnimationFinished(stateTime)

    /**
     * The frame comes from the animation's own play mode at the current stateTime.
     */
    fun draw(batch: PolygonSpriteBatch) {
        batch.draw(
            animation.getKeyFrame(stateTime),
            x,
            y,
            originX,
            originY,
            width,
            height,
            scaleX,
            scaleY,
            rotation
        )
    }

    fun update(delta: Float) {
        stateTime += delta
    }
}
