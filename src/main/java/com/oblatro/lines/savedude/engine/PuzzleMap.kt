package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject

/** Get a property from the map by [name]. If it doesn't exist, null will be returned. */
inline fun <reified T> TiledMap.property(name: String): T? = properties.get(name, T::class.java)

/**
 * Get a property from this map object by [name]. If it doesn't exist in this map object,
 * it gets it, if applicable, from the tile itself and if it doesn't exist, null will be returned instead.
 */
inline fun <reified T> MapObject.property(name: String): T? {
    // A value on the object overrides the same key on its tile. Non-tile objects only check their
    // own properties.
    return properties.get(name, T::class.java)
        ?: (this@property as? TiledMapTileMapObject)?.let { it.tile.properties.get(name, T::class.java) }
}
