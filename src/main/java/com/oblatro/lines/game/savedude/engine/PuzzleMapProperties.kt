package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject

/**
 * Null when the map has no property with this name.
 */
inline fun <reified T> TiledMap.property(name: String): T? {
    return properties.get(name, T::class.java)
}

// Falls back to the tile's properties when the object itself has no value.
inline fun <reified T> MapObject.property(name: String): T? {
    val value = properties.get(name, T::class.java)
    // A value set on the object always overrides the tile's value.
    if (value == null && this is TiledMapTileMapObject) {
        return tile.properties.get(name, T::class.java)
    }

    return value
}
