/*
 * Loads tmx maps as libGDX's base loader does, except that every animated tile comes back as an
 * AnimatedTiledMapTile2. The superclass still parses the tile's animation; createAnimatedTile then
 * rebuilds its result from the intervals and frames. Subclasses do the actual loading, with their
 * own Parameters type.
 */
package com.oblatro.lines.game.savedude.gdx;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.maps.tiled.BaseTmxMapLoader;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.XmlReader;

/**
 * The tmx loader base of the save dude maps: libGDX's, with animated tiles made as
 * {@link AnimatedTiledMapTile2}.
 */
public abstract class BaseTmxMapLoader2<P extends BaseTmxMapLoader2.Parameters> extends BaseTmxMapLoader<P> {

    public static class Parameters extends BaseTmxMapLoader.Parameters {
    }

    public BaseTmxMapLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    protected AnimatedTiledMapTile createAnimatedTile(TiledMapTileSet tileSet, TiledMapTile tile,
                                                      XmlReader.Element tileElement, int firstgid) {
        AnimatedTiledMapTile animatedTile = super.createAnimatedTile(tileSet, tile, tileElement, firstgid);
        // No animated tile was made by the superclass, so null is passed on.
        if (animatedTile == null) {
            return null;
        }
        // Intervals and frames go into new arrays, so the replacement does not share them with the
        // discarded tile.
        AnimatedTiledMapTile2 animatedTile2 = new AnimatedTiledMapTile2(
                new IntArray(animatedTile.getAnimationIntervals()),
                new Array<>(animatedTile.getFrameTiles()));
        // The new tile is built outside the superclass, so the id is carried over by hand.
        animatedTile2.setId(animatedTile.getId());
        return animatedTile2;
    }
}
