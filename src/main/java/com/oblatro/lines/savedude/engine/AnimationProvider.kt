/*
 * Loads frame animations from texture atlases on first request and caches both the atlas and its
 * frame regions by animation name. getAnimation looks up cached frames, otherwise getTextureAtlas
 * maps a known name to an internal atlas file through getAnimationPath and loads it, and the
 * regions named like the animation become the frames. Unknown names, and atlases with no matching
 * regions, yield null. dispose releases every loaded atlas and empties both caches, after which
 * later requests load the files again.
 */
package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.utils.Array

class AnimationProvider {

    companion object {
        const val ANIMATION_BIRD_EXPLODE = "bird_explode"
        const val ANIMATION_COUNTDOWN = "countdown"
        const val ANIMATION_DEATH = "death"
        const val ANIMATION_EVAPORATE = "evaporate"
        const val ANIMATION_FLAMES_FADE = "flames_fade"
        const val ANIMATION_FREEZING_DEATH = "freezing_death"
        const val ANIMATION_GRENADE_EXPLOSION = "grenade_explosion"
        const val ANIMATION_MEAT_EXPLOSION = "meat_explosion"
        const val ANIMATION_MONEY_EXPLOSION = "money_explosion"
    }

    /**
     * Owns the loaded atlases, and with them their textures, until dispose.
     */
    private val atlasByAnimationNameMap = mutableMapOf<String, TextureAtlas>()
    private val keyFramesByAnimationNameMap = mutableMapOf<String, Array<TextureAtlas.AtlasRegion>>()

    /**
     * Builds a new Animation on each call but shares the cached frames; the default 0.033 s per
     * frame is about 30 frames per second.
     */
    fun getAnimation(name: String, frameDuration: Float = 0.033f): Animation<TextureRegion>? {
        return getKeyFrames(name)?.let { Animation(frameDuration, it) }
    }

    private fun getKeyFrames(animationName: String): Array<TextureAtlas.AtlasRegion>? {
        // An empty region list is turned into null and not cached, so a later call searches the
        // cached atlas again.
        return keyFramesByAnimationNameMap[animationName] ?: getTextureAtlas(animationName)
            ?.findRegions(animationName)
            ?.takeUnless { it.isEmpty }
            ?.also { keyFramesByAnimationNameMap[animationName] = it }
    }

    private fun getTextureAtlas(animationName: String): TextureAtlas? {
        return atlasByAnimationNameMap[animationName] ?: getAnimationPath(animationName)
            ?.let { TextureAtlas(Gdx.files.internal(it)) }
            ?.also { atlasByAnimationNameMap[animationName] = it }
    }

    private fun getAnimationPath(animationName: String): String? = when (animationName) {
        ANIMATION_BIRD_EXPLODE -> "save_dude/animations/bird_explode.atlas"
        ANIMATION_COUNTDOWN -> "save_dude/animations/countdown.atlas"
        ANIMATION_DEATH -> "save_dude/animations/death.atlas"
        ANIMATION_EVAPORATE -> "save_dude/animations/evaporate.atlas"
        ANIMATION_FLAMES_FADE -> "save_dude/animations/flames_fade.atlas"
        ANIMATION_FREEZING_DEATH -> "save_dude/animations/freezing_death.atlas"
        ANIMATION_GRENADE_EXPLOSION -> "save_dude/animations/grenade_explosion.atlas"
        ANIMATION_MEAT_EXPLOSION -> "save_dude/animations/meat_explosion.atlas"
        ANIMATION_MONEY_EXPLOSION -> "save_dude/animations/money_explosion.atlas"
        else -> null
    }

    /**
     * Animations returned earlier use these atlases' textures, so they must not be drawn after
     * this call.
     */
    fun dispose() {
        atlasByAnimationNameMap.values.forEach { it.dispose() }
        atlasByAnimationNameMap.clear()
        keyFramesByAnimationNameMap.clear()
    }
}
