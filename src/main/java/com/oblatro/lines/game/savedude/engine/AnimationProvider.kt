/*
 * Builds libGDX animations from texture atlases and loads each atlas lazily, the first time its
 * animation is asked for. A name goes through getAnimationPath to an atlas file, and the atlas
 * regions carrying that same name become the key frames. Atlases and key frames are cached per
 * name until dispose frees the atlases and empties both caches.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.utils.Array

class AnimationProvider {

    /**
     * One atlas per animation name, so each of the known names loads its own file at most once
     * between disposals.
     */
    private val atlasByAnimationNameMap = mutableMapOf<String, TextureAtlas>()
    /**
     * Only non-empty frame arrays are cached, so a name with no matching regions is looked up
     * again on each request.
     */
    private val keyFramesByAnimationNameMap = mutableMapOf<String, Array<AtlasRegion>>()

    /**
     * Each call wraps the cached frames in a new Animation. At the default 0.033 s per frame, a
     * 30-frame atlas lasts about 0.99 s. The result is null for unknown names and for atlases with
     * no regions of that name.
     */
    fun getAnimation(name: String, frameDuration: Float = 0.033f): Animation<TextureRegion>? {
        return getKeyFrames(name)?.let {
            Animation(frameDuration, it)
        }
    }

    /**
     * On a cache miss, findRegions collects every region called name in the atlas, and takeIf
     * drops an empty result.
     */
    private fun getKeyFrames(name: String): Array<AtlasRegion>? {
        return keyFramesByAnimationNameMap[name]
            ?: getTextureAtlas(name)?.findRegions(name)?.takeIf { !it.isEmpty() }
                ?.also { keyFramesByAnimationNameMap[name] = it }
    }

    /**
     * A name with no known path gives null, and nothing is cached for it.
     */
    private fun getTextureAtlas(name: String): TextureAtlas? {
        return atlasByAnimationNameMap[name]
            ?: getAnimationPath(name)?.let { atlasPath ->
                TextureAtlas(Gdx.files.internal(atlasPath))
                    .also { atlasByAnimationNameMap[name] = it }
            }
    }

    /**
     * Maps each name constant to its atlas asset path.
     */
    private fun getAnimationPath(name: String): String? {
        return when (name) {
            ANIMATION_DEATH -> "save_dude/animations/death.atlas"
            ANIMATION_GRENADE_EXPLOSION -> "save_dude/animations/grenade_explosion.atlas"
            ANIMATION_BIRD_EXPLODE -> "save_dude/animations/bird_explode.atlas"
            ANIMATION_EVAPORATE -> "save_dude/animations/evaporate.atlas"
            ANIMATION_MEAT_EXPLOSION -> "save_dude/animations/meat_explosion.atlas"
            ANIMATION_MONEY_EXPLOSION -> "save_dude/animations/money_explosion.atlas"
            ANIMATION_COUNTDOWN -> "save_dude/animations/countdown.atlas"
            ANIMATION_FLAMES_FADE -> "save_dude/animations/flames_fade.atlas"
            ANIMATION_FREEZING_DEATH -> "save_dude/animations/freezing_death.atlas"
            else -> null
        }
    }

    /**
     * Atlases hold GPU textures, so they must be disposed here. Clearing the key frames as well
     * stops them pointing into freed textures, and a later getAnimation reloads from disk.
     */
    fun dispose() {
        atlasByAnimationNameMap.forEach { it.value.dispose() }
        atlasByAnimationNameMap.clear()
        keyFramesByAnimationNameMap.clear()
    }

    companion object {
        const val ANIMATION_DEATH = "death"
        const val ANIMATION_GRENADE_EXPLOSION = "grenade_explosion"
        const val ANIMATION_BIRD_EXPLODE = "bird_explode"
        const val ANIMATION_EVAPORATE = "evaporate"
        const val ANIMATION_MEAT_EXPLOSION = "meat_explosion"
        const val ANIMATION_MONEY_EXPLOSION = "money_explosion"
        const val ANIMATION_COUNTDOWN = "countdown"
        const val ANIMATION_FLAMES_FADE = "flames_fade"
        const val ANIMATION_FREEZING_DEATH = "freezing_death"
    }
}
