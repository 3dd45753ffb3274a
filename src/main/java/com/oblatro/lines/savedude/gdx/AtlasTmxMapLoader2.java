/*
 * Loads a Tiled TMX map whose tileset images come from texture atlases instead of loose image
 * files. For each external tileset in the TMX, the loader parses the TSX file and picks an atlas
 * file from its "atlas…" properties by screen density. It then either loads the atlases directly
 * (load) or declares them as AssetManager dependencies (getDependencyAssetDescriptors, loadAsync,
 * loadSync). An AtlasResolver looks up regions by name while addStaticTiles builds the tiles.
 * Textures met during tile building collect in trackedTextures until setTextureFilters applies the
 * filters and empties the list; loadSync only returns the map that loadAsync stored.
 */
package com.oblatro.lines.savedude.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.ImageResolver;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileSet;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt;

public class AtlasTmxMapLoader2 extends BaseTmxMapLoader2<AtlasTmxMapLoader2.AtlasTiledMapLoaderParameters> {


    /** Holds all the atlases and regions needed for the map's tilesets */
    protected AtlasResolver atlasResolver;
    /** To be loaded Textures */
    protected Array<Texture> trackedTextures;

    public AtlasTmxMapLoader2() {
        // The default resolver treats map, TSX and atlas paths as internal files.
        super(new InternalFileHandleResolver());
        trackedTextures = new Array<>();
    }

    public AtlasTmxMapLoader2(FileHandleResolver resolver) {
        super(resolver);
        trackedTextures = new Array<>();
    }

    /** Loads the {@link TiledMap} from the given file. The file is resolved via the {@link FileHandleResolver}
     * set in the constructor of this class. Atlas file names are read from the <code>atlas</code> properties of the
     * tilesets' TSX files. The loaded atlases are owned by the returned map.
     * @param fileName the filename
     * @return the TiledMap */
    public TiledMap load (String fileName) {
        return load(fileName, new AtlasTiledMapLoaderParameters());
    }

    /** Loads the {@link TiledMap} from the given file. The file is resolved via the {@link FileHandleResolver}
     * set in the constructor of this class. Atlas file names are read from the <code>atlas</code> properties of the
     * tilesets' TSX files. The loaded atlases are owned by the returned map.
     * @param fileName the filename
     * @param parameters the parameter
     * @return the TiledMap */
    public TiledMap load (String fileName, AtlasTiledMapLoaderParameters parameters) {
        FileHandle tmxFile = resolve(fileName);
        // The TMX must be parsed into root before the atlas lookup, because getTmxAtlasFileHandles
        // reads the tileset elements from root.
        root = xml.parse(tmxFile);

        Array<FileHandle> tmxAtlasFiles = getTmxAtlasFileHandles(tmxFile);
        Array<TextureAtlas> atlasArray = new Array<>(TextureAtlas.class);
        // One TextureAtlas is created per external tileset, in TMX tileset order, which is also
        // the order the resolver searches them.
        for (FileHandle atlasFile : tmxAtlasFiles) {
            TextureAtlas atlas = new TextureAtlas(atlasFile);
            atlasArray.add(atlas);
        }
        atlasResolver = new DirectAtlasResolver(atlasArray);

        TiledMap map = loadTiledMap(tmxFile, parameters, atlasResolver);
        // The map becomes the owner of the atlases, so disposing the map disposes them.
        map.setOwnedResources(atlasArray);
        // This must come after loadTiledMap, because addStaticTiles fills trackedTextures during
        // that call.
        setTextureFilters(parameters.textureMinFilter, parameters.textureMagFilter);

        return map;
    }

    @Override
    public void loadAsync (AssetManager manager, String fileName, FileHandle tmxFile, AtlasTiledMapLoaderParameters parameter) {
        // Like load, this reads the tileset list from the already parsed root.
        final Array<FileHandle> tmxAtlasFiles = getTmxAtlasFileHandles(tmxFile);

        Array<String> atlasDeps = new Array<String>(String.class);
        for (FileHandle atlasFile : tmxAtlasFiles) {
            // These paths come from the same file handles used for the dependency descriptors, so
            // assetManager.get can find the atlases loaded as dependencies.
            atlasDeps.add(atlasFile.path());
        }
        atlasResolver = new AssetManagerAtlasResolver(manager, atlasDeps);
        map = loadTiledMap(tmxFile, parameter, atlasResolver);
    }

    @Override
    public TiledMap loadSync (AssetManager manager, String fileName, FileHandle file, AtlasTiledMapLoaderParameters parameter) {
        // With a null parameter no filter is applied and trackedTextures keeps its entries until a
        // later setTextureFilters call.
        if (parameter != null) {
            setTextureFilters(parameter.textureMinFilter, parameter.textureMagFilter);
        }
        return map;
    }

    @Override
    protected Array<AssetDescriptor> getDependencyAssetDescriptors (FileHandle tmxFile, TextureLoader.TextureParameter textureParameter) {
        // The texture parameter is not used; each atlas dependency loads its own page textures.
        Array<AssetDescriptor> descriptors = new Array<AssetDescriptor>(AssetDescriptor.class);

        final Array<FileHandle> tmxAtlasFiles = getTmxAtlasFileHandles(tmxFile);
        for (FileHandle atlasFile : tmxAtlasFiles) {
            descriptors.add(new AssetDescriptor(atlasFile, TextureAtlas.class));
        }

        return descriptors;
    }

    @Override
    protected void addStaticTiles(FileHandle tmxFile, ImageResolver imageResolver, TiledMapTileSet tileSet,
                                  XmlReader.Element element, Array<XmlReader.Element> tileElements, String name, int firstgid,
                                  int tilewidth, int tileheight, int spacing, int margin, String source, int offsetX,
                                  int offsetY, String imageSource, int imageWidth, int imageHeight, FileHandle image) {

        // Textures are recorded here rather than per region, so all atlas pages get filtered,
        // including those this tileset does not use.
        for (Texture texture : atlasResolver.getTextures()) {
            trackedTextures.add(texture);
        }

        MapProperties props = tileSet.getProperties();
        props.put("imagesource", imageSource);
        props.put("imagewidth", imageWidth);
        props.put("imageheight", imageHeight);
        props.put("tilewidth", tilewidth);
        props.put("tileheight", tileheight);
        props.put("margin", margin);
        props.put("spacing", spacing);

        if (imageSource != null && imageSource.length() > 0) {
            // Integer division counts whole tiles; for example a 70x32 image with 16x16 tiles
            // gives 4*2=8 tiles, so firstgid 1 yields lastgid 8.
            int lastgid = firstgid + imageWidth / tilewidth * (imageHeight / tileheight) - 1;
            // Regions named after the tileset are used; a region with index 3 and firstgid 1
            // becomes gid 4. A region without an index (index -1) falls below firstgid and is
            // rejected by the range check.
            for (TextureAtlas.AtlasRegion region : atlasResolver.findRegions(name)) {
                if (region == null) continue;
                int gid = firstgid + region.index;
                if (gid >= firstgid && gid <= lastgid) {
                    addStaticTiledMapTile(tileSet, region, gid, offsetX, offsetY);
                }
            }
        }

        Iterator<XmlReader.Element> iterator = tileElements.iterator();
        while (iterator.hasNext()) {
            XmlReader.Element tileElement = iterator.next();
            // Per-tile image entries (image collection tilesets) are handled here; a missing id
            // attribute counts as 0.
            int id = firstgid + tileElement.getIntAttribute("id", 0);
            // Tiles already created from indexed regions above are kept and not replaced.
            if (tileSet.getTile(id) == null) {
                XmlReader.Element imageElement = tileElement.getChildByName("image");
                if (imageElement != null) {
                    String regionName = imageElement.getAttribute("source");
                    // The file extension is dropped but any folder part stays, so "trees/oak.png"
                    // looks up region "trees/oak"; the source must contain a dot.
                    String regionName2 = regionName.substring(0, regionName.lastIndexOf('.'));
                    TextureRegion textureRegion = atlasResolver.getImage(regionName2);
                    if (textureRegion == null) {
                        throw new GdxRuntimeException("Tileset atlasRegion not found: " + regionName2);
                    }
                    addStaticTiledMapTile(tileSet, textureRegion, id, offsetX, offsetY);
                    // Width and height have no default here, so the image element must declare
                    // both.
                    int regionWidth = imageElement.getIntAttribute("width");
                    int regionHeight = imageElement.getIntAttribute("height");
                    TiledMapTile tile = tileSet.getTile(id);
                    // The image size declared in the TSX is stored apart from the region's own
                    // size, under these keys.
                    tile.getProperties().put("regionWidth2", regionWidth);
                    tile.getProperties().put("regionHeight2", regionHeight);
                }
            }
        }
    }

    /**
     * Embedded tilesets, which have no source attribute, are skipped, so the result holds one
     * atlas per external tileset.
     */
    private Array<FileHandle> getTmxAtlasFileHandles (FileHandle tmxFile) {
        Array<FileHandle> atlasFiles = new Array<>(FileHandle.class);

        final Array<XmlReader.Element> tilesets = root.getChildrenByName("tileset");
        for (XmlReader.Element tileset : tilesets) {
            String assetPath = tileset.getAttribute("source", null);
            if(assetPath == null)
                continue;
            // The TSX path is resolved relative to the TMX file.
            FileHandle atlasFile = getTsxAtlasFileHandle(getRelativeFileHandle(tmxFile, assetPath));
            atlasFiles.add(atlasFile);
        }

        return atlasFiles;
    }

    private FileHandle getTsxAtlasFileHandle (FileHandle tsxFile) {
        // This local root holds the TSX document and hides the field that holds the TMX.
        XmlReader.Element root = xml.parse(tsxFile);
        XmlReader.Element properties = root.getChildByName("properties");
        Map<String, String> propertiesMap = new HashMap<>();
        if (properties != null) {
            final Array<XmlReader.Element> propertyArray = properties.getChildrenByName("property");
            for (XmlReader.Element p : propertyArray) {
                String name = p.getAttribute("name");
                if(name.startsWith("atlas"))
                    propertiesMap.put(name, p.getAttribute("value"));
            }
        }

        // Pick the atlas whose "@<density>" suffix is closest to the screen density; no suffix means 1
        float pixelRatio = Gdx.graphics.getDensity();
        String atlasVal = null;
        float distance = Float.MAX_VALUE;
        for(Map.Entry<String, String> item : propertiesMap.entrySet()){
            String key = StringsKt.removePrefix(item.getKey(), "atlas");
            String value = item.getValue();
            // A bare "atlas" key counts as density 1; a suffix that is not a number makes
            // parseFloat throw.
            float keyVal = StringsKt.isBlank(key) ? 1 : Float.parseFloat(StringsKt.removePrefix(key, "@"));
            float keyDis = Math.abs(pixelRatio-keyVal);
            // Example: at density 2.0, "atlas" is at distance 1 and "atlas@2" at 0, so "atlas@2"
            // wins. On a tie the first entry seen is kept, and HashMap iteration order is not
            // defined.
            if (atlasVal == null || keyDis < distance) {
                atlasVal = value;
                distance = keyDis;
            }
        }
        if(atlasVal == null)
            throw new GdxRuntimeException("The map is missing the 'atlas' property");

        // The atlas path is resolved relative to the TSX file, not the TMX.
        FileHandle atlasFile = getRelativeFileHandle(tsxFile, atlasVal);
        if (!atlasFile.exists()) throw new GdxRuntimeException("The 'atlas' file could not be found: '" + atlasVal + "'");
        return atlasFile;
    }

    /** Applies the texture filters to the tracked textures and stops tracking them.
     * @param min The TextureFilter to use for minification.
     * @param mag The TextureFilter to use for magnification. */
    protected void setTextureFilters (Texture.TextureFilter min, Texture.TextureFilter mag) {
        for (Texture t : trackedTextures) {
            t.setFilter(min, mag);
        }
        // Clearing means a later call only affects textures collected since the last one.
        trackedTextures.clear();
    }

    /**
     * Retorna a imagem com um nome do arquivo tmx associado a um atlas
     *
     * @param image imagem
     * @return TextureRegion
     */
    public TextureRegion getImage(String image) {
        return atlasResolver.getImage(image);
    }

    static public class AtlasTiledMapLoaderParameters extends BaseTmxMapLoader2.Parameters {
        public boolean forceTextureFilters = false;
    }

    /**
     * Every lookup searches the atlases in getAtlasArray order and stops at the first match.
     */
    public static abstract class AtlasResolver implements ImageResolver {

        /**
         * Retorna todas as texturas dos atlas
         *
         * @return ObjectSet
         */
        public ObjectSet<Texture> getTextures() {
            // The set merges textures that several atlases share.
            ObjectSet<Texture> set = new ObjectSet<>();
            for (TextureAtlas atlas : getAtlasArray())
                set.addAll(atlas.getTextures());
            return set;
        }

        /**
         * Retorna o atlasRegion do tileset
         *
         * @param name nome
         * @return AtlasRegion
         */
        public Array<TextureAtlas.AtlasRegion> findRegions(String name) {
            // The first atlas with at least one matching region wins. With no match, the last
            // atlas's empty result is returned, or a new empty array if there are no atlases.
            Array<TextureAtlas.AtlasRegion> regions = null;
            // TODO talvez seja bom que seja clonado?
            for (TextureAtlas atlas : getAtlasArray()) {
                regions = atlas.findRegions(name);
                if (regions.size > 0) {
                    break;
                }
            }
            return regions != null ? regions : new Array<>(TextureAtlas.AtlasRegion.class);
        }

        /**
         * Retorna a imagem com um nome do arquivo tmx associado a um atlas
         *
         * @param name imagem
         * @return TextureRegion
         */
        @Override
        public TextureRegion getImage(String name) {
            // Returns null when no atlas has the region; addStaticTiles turns that into an
            // exception.
            TextureAtlas.AtlasRegion region = null;
            for (TextureAtlas atlas : getAtlasArray()) {
                region = atlas.findRegion(name);
                if (region != null) {
                    break;
                }
            }
            return region;
        }

        public abstract Array<TextureAtlas> getAtlasArray();

    }

    public static class DirectAtlasResolver extends AtlasResolver {

        /**
         * The constructors copy the given atlases into this array, so later changes to the
         * caller's array do not affect the resolver.
         */
        private final Array<TextureAtlas> atlasArray = new Array<>();

        public DirectAtlasResolver(TextureAtlas atlas) {
            this.atlasArray.add(atlas);
        }

        public DirectAtlasResolver(Array<TextureAtlas> atlasArray) {
            this.atlasArray.addAll(atlasArray);
        }

        @Override
        public Array<TextureAtlas> getAtlasArray() {
            return atlasArray;
        }
    }

    public static class AssetManagerAtlasResolver extends AtlasResolver {

        private final Array<String> atlasNameArray = new Array<>(String.class);
        private final AssetManager assetManager;

        public AssetManagerAtlasResolver(AssetManager assetManager, Array<String> atlasNameArray) {
            this.assetManager = assetManager;
            this.atlasNameArray.addAll(atlasNameArray);
        }

        public AssetManagerAtlasResolver(AssetManager assetManager, String atlasName) {
            this.assetManager = assetManager;
            this.atlasNameArray.add(atlasName);
        }

        @Override
        public Array<TextureAtlas> getAtlasArray() {
            // A new array is built on each call from the asset manager. AssetManager.get throws
            // for an atlas that is not loaded, so this works only after the dependencies have
            // finished loading.
            Array<TextureAtlas> atlasArray = new Array<>(TextureAtlas.class);
            for (String atlasName: atlasNameArray)
                atlasArray.add(this.assetManager.get(atlasName, TextureAtlas.class));
            return atlasArray;
        }

    }

}
