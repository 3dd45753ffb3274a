/*
 * Builds libGDX TiledMaps from Tiled tmx files whose tile images come from texture atlases rather
 * than loose image files. For each external tileset, getTmxAtlasFileHandles parses the tsx file
 * and getTsxAtlasFileHandle picks the atlas path whose scale is closest to the display density.
 * The chosen atlases are then either created directly by load, or declared as AssetManager
 * dependencies and fetched later through AssetManagerAtlasResolver. An AtlasResolver serves
 * regions to addStaticTiles, which creates tiles from numbered regions named after the tileset and
 * from per-tile image elements. Shared fields carry state between steps: root must be parsed
 * before the atlas lookups, atlasResolver is replaced by each load, and trackedTextures is filled
 * during tile creation, then filtered and emptied by setTextureFilters.
 */
package com.oblatro.lines.game.savedude.gdx;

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
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Loads a {@link TiledMap} whose tiles come from texture atlases.
 * <p>
 * Every external tileset (tsx) referenced by the map must define an <b>atlas</b>
 * property with the path of its atlas file, relative to the tsx file. Variants
 * for other densities can be given as <b>atlas@scale</b> (for example
 * {@code atlas@2}); the variant whose scale is closest to the display density is used.
 */
public class AtlasTmxMapLoader2 extends BaseTmxMapLoader2<AtlasTmxMapLoader2.AtlasTiledMapLoaderParameters> {

    public static class AtlasTiledMapLoaderParameters extends BaseTmxMapLoader2.Parameters {
        public boolean forceTextureFilters = false;
    }

    /**
     * Looks regions up across several atlases by scanning getAtlasArray in order, and the first
     * atlas with a match wins, so a name present in two atlases resolves to the earlier one.
     */
    public static abstract class AtlasResolver implements ImageResolver {
        public ObjectSet<Texture> getTextures() {
            // Because a set is used, a texture shared by several atlases is listed once.
            ObjectSet<Texture> set = new ObjectSet<Texture>();
            for (TextureAtlas textureAtlas : getAtlasArray()) {
                set.addAll(textureAtlas.getTextures());
            }
            return set;
        }

        public Array<TextureAtlas.AtlasRegion> findRegions(String name) {
            Array<TextureAtlas.AtlasRegion> regionArray = null;

            for (TextureAtlas textureAtlas : getAtlasArray()) {

                Array<TextureAtlas.AtlasRegion> atlasRegionArray = textureAtlas.findRegions(name);
                // TextureAtlas.findRegions returns an empty array rather than null when nothing
                // matches, so the size decides whether this atlas matched.
                if (atlasRegionArray.size > 0) {
                    regionArray = atlasRegionArray;
                    break;
                }
            }

            // With no match an empty typed array is returned, never null, so callers can iterate
            // without a null check.
            return regionArray == null ? new Array<TextureAtlas.AtlasRegion>(TextureAtlas.AtlasRegion.class) : regionArray;
        }

        @Override
        public TextureRegion getImage(String name) {
            TextureAtlas.AtlasRegion region = null;

            for (TextureAtlas textureAtlas : getAtlasArray()) {

                TextureAtlas.AtlasRegion atlasRegion = textureAtlas.findRegion(name);
                if (atlasRegion != null) {
                    region = atlasRegion;
                    break;
                }
            }

            // Null when no atlas has the region, and addStaticTiles turns that into a
            // GdxRuntimeException.
            return region;

        }

        abstract public Array<TextureAtlas> getAtlasArray();
    }

    public static class DirectAtlasResolver extends AtlasResolver {
        /**
         * The given atlases are copied into this array at construction, so later changes to the
         * caller's array aren't seen here.
         */
        private final Array<TextureAtlas> atlasArray = new Array<TextureAtlas>();

        public DirectAtlasResolver(TextureAtlas textureAtlas) {
            atlasArray.add(textureAtlas);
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
        private final AssetManager assetManager;
        /**
         * Holds asset names rather than atlases, so the atlases are looked up in the AssetManager
         * on every call.
         */
        private final Array<String> atlasNameArray = new Array<String>(String.class);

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
            // Builds a new array on each call, and AssetManager.get throws if an atlas isn't
            // loaded yet, which is why getDependencyAssetDescriptors declares every atlas.
            Array<TextureAtlas> atlasArray = new Array<TextureAtlas>(TextureAtlas.class);

            for (String atlasName : atlasNameArray) {
                TextureAtlas atlas = assetManager.get(atlasName, TextureAtlas.class);
                atlasArray.add(atlas);
            }

            return atlasArray;
        }
    }

    /**
     * Textures seen while creating tiles, and setTextureFilters applies filters to them and
     * empties the list, so filters reach only textures gathered since its last call.
     */
    protected Array<Texture> trackedTextures = new Array<Texture>();
    /**
     * Replaced by each load or loadAsync, so addStaticTiles and getImage use whichever resolver
     * the latest load set.
     */
    protected AtlasResolver atlasResolver;

    /**
     * Creates an AtlasTmxMapLoader with {@link FileHandleResolver} for loading resources.
     */
    public AtlasTmxMapLoader2() {
        super(new InternalFileHandleResolver());
    }

    /**
     * Creates an AtlasTmxMapLoader with the given {@link FileHandleResolver} for loading the .tmx file.
     * This allows to read the .tmx file from the classpath, for example by providing a ClasspathFileHandleResolver.
     */
    public AtlasTmxMapLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Loads the {@link TiledMap} from the given file.  The file is resolved via
     * the {@link FileHandleResolver} set in the constructor of this class.
     * By default it will resolve to an internal file.
     *
     * @param fileName the filename
     * @return the TiledMap
     */
    public TiledMap load(String fileName) {
        return load(fileName, new AtlasTiledMapLoaderParameters());
    }

    /**
     * Loads the {@link TiledMap} from the given file.  The file is resolved via
     * the {@link FileHandleResolver} set in the constructor of this class.
     * By default it will resolve to an internal file.
     *
     * @param fileName  the file name (interpretation depends on {@link FileHandleResolver})
     * @param parameter specifies the {@link AtlasTiledMapLoaderParameters} to be used
     * @return the TiledMap
     */
    public TiledMap load(String fileName, AtlasTiledMapLoaderParameters parameter) {
        FileHandle tmxFile = resolve(fileName);
        // root must be set before getTmxAtlasFileHandles, which reads the tileset elements from
        // it.
        this.root = xml.parse(tmxFile);

        Array<FileHandle> atlasFileHandleArray = getTmxAtlasFileHandles(tmxFile);

        Array<TextureAtlas> textureAtlasArray = new Array<TextureAtlas>(TextureAtlas.class);
        for (FileHandle atlasFileHandle : atlasFileHandleArray) {
            // Atlases are created synchronously here, without an AssetManager.
            TextureAtlas atlas = new TextureAtlas(atlasFileHandle);
            textureAtlasArray.add(atlas);
        }

        this.atlasResolver = new DirectAtlasResolver(textureAtlasArray);

        TiledMap map = loadTiledMap(tmxFile, parameter, atlasResolver);
        // The atlases become the map's owned resources, so disposing the map disposes them.
        map.setOwnedResources(textureAtlasArray);
        // This must run after loadTiledMap, because trackedTextures is only filled while tiles are
        // being added.
        setTextureFilters(parameter.textureMinFilter, parameter.textureMagFilter);
        return map;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle tmxFile, AtlasTiledMapLoaderParameters parameter) {

        Array<FileHandle> atlasFileHandleArray = getTmxAtlasFileHandles(tmxFile);

        Array<String> atlasArray = new Array<String>(String.class);
        for (FileHandle takesFileHandle : atlasFileHandleArray) {
            // Only paths are kept here, and the atlases are fetched from the manager when the
            // resolver is queried.
            atlasArray.add(takesFileHandle.path());
        }

        this.atlasResolver = new AssetManagerAtlasResolver(manager, atlasArray);

        // The map is kept in a field for loadSync to return, so loadAsync must run before loadSync
        // for the same file.
        this.map = loadTiledMap(tmxFile, parameter, atlasResolver);
    }

    @Override
    public TiledMap loadSync(AssetManager manager, String fileName, FileHandle file, AtlasTiledMapLoaderParameters parameter) {
        // With null parameters no filters are applied, and trackedTextures keeps its entries until
        // the next setTextureFilters call.
        if (parameter != null) {
            setTextureFilters(parameter.textureMinFilter, parameter.textureMagFilter);
        }
        return map;
    }

    @Override
    protected Array<AssetDescriptor> getDependencyAssetDescriptors(FileHandle tmxFile, TextureLoader.TextureParameter textureParameter) {
        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>(AssetDescriptor.class);

        Array<FileHandle> takesFileHandleArray = getTmxAtlasFileHandles(tmxFile);
        for (FileHandle takesFileHandle : takesFileHandleArray) {
            // Each atlas becomes a TextureAtlas dependency, so the AssetManager loads it before
            // loadAsync's resolver asks for it.
            dependencies.add(new AssetDescriptor(takesFileHandle, TextureAtlas.class));
        }
        return dependencies;
    }

    @Override
    protected void addStaticTiles(FileHandle tmxFile, ImageResolver imageResolver, TiledMapTileSet tileSet,
                                  XmlReader.Element element, Array<XmlReader.Element> tileElements, String name,
                                  int firstgid, int tilewidth, int tileheight, int spacing, int margin, String source,
                                  int offsetX, int offsetY, String imageSource, int imageWidth, int imageHeight,
                                  FileHandle image) {
        // Every texture of every atlas is tracked for each tileset, so with several tilesets the
        // same texture can appear more than once and get setFilter repeatedly.
        ObjectSet<Texture> textures = atlasResolver.getTextures();
        for (Texture texture : textures) {
            trackedTextures.add(texture);
        }
        MapProperties properties = tileSet.getProperties();

        properties.put("imagesource", imageSource);
        properties.put("imagewidth", imageWidth);
        properties.put("imageheight", imageHeight);
        properties.put("tilewidth", tilewidth);
        properties.put("tileheight", tileheight);
        properties.put("margin", margin);
        properties.put("spacing", spacing);

        if (imageSource != null && imageSource.length() > 0) {
            // Last gid covered by the tileset image: a 64x32 image with 16x16 tiles and firstgid 1
            // gives (4*2+1)-1 = 8, so ids 1 to 8 are valid.
            int lastgid = ((imageWidth / tilewidth) * (imageHeight / tileheight) + firstgid) - 1;

            // Regions are matched by the tileset name, and each region's index gives the local
            // tile id.
            Array<TextureAtlas.AtlasRegion> regions = atlasResolver.findRegions(name);
            for (TextureAtlas.AtlasRegion region : regions) {
                if (region == null) {
                    continue;
                }

                // region.index 3 with firstgid 1 gives tile 4, while an index of -1 gives firstgid
                // - 1, which the range check below skips.
                int tileid = firstgid + region.index;

                // Drops regions whose index falls outside the tile grid computed from the image
                // size.
                if (tileid < firstgid || tileid > lastgid) {
                    continue;
                }
                addStaticTiledMapTile(tileSet, region, tileid, offsetX, offsetY);
            }
        }

        // This second pass handles tile elements, and only ids not already created from the
        // numbered regions get a tile from their own image element.
        for (XmlReader.Element tileElement : tileElements) {
            int localtid = tileElement.getIntAttribute("id", 0);
            int tileid = firstgid + localtid;
            TiledMapTile tile = tileSet.getTile(tileid);
            if (tile == null) {
                XmlReader.Element imageElement = tileElement.getChildByName("image");
                if (imageElement != null) {
                    String regionName = imageElement.getAttribute("source");
                    // Strips the extension to get the region name, so 'trees/oak.png' becomes
                    // 'trees/oak', and a source without a dot makes substring throw.
                    regionName = regionName.substring(0, regionName.lastIndexOf('.'));
                    TextureRegion textureRegion = this.atlasResolver.getImage(regionName);
                    if (textureRegion == null) {
                        throw new GdxRuntimeException("Tileset atlasRegion not found: " + regionName);
                    }

                    addStaticTiledMapTile(tileSet, textureRegion, tileid, offsetX, offsetY);


                    // The image element's declared width and height are stored on the tile as
                    // regionWidth2 and regionHeight2.
                    int regionWidth = imageElement.getIntAttribute("width");
                    int regionHeight = imageElement.getIntAttribute("height");

                    // The tile just added is fetched back from the tileset so the size properties
                    // can be attached to it.
                    TiledMapTile createdTile = tileSet.getTile(tileid);
                    createdTile.getProperties().put("regionWidth2", regionWidth);
                    createdTile.getProperties().put("regionHeight2", regionHeight);
                }
            }
        }
    }

    private Array<FileHandle> getTmxAtlasFileHandles(FileHandle tmxFile) {
        Array<FileHandle> fileHandleArray = new Array<FileHandle>(FileHandle.class);

        // Only direct tileset children of the map root are scanned, and each one with a source
        // adds one atlas handle.
        Array<XmlReader.Element> tilesetArray = root.getChildrenByName("tileset");

        for (XmlReader.Element tileset : tilesetArray) {
            String tilesetPath = tileset.getAttribute("source", null);
            // Only external tilesets (tsx files) carry an atlas reference
            if (tilesetPath == null) {
                continue;
            }
            // The tsx path is resolved relative to the tmx file, and the atlas path inside the tsx
            // is in turn resolved relative to the tsx.
            FileHandle tsxFileHandle = getRelativeFileHandle(tmxFile, tilesetPath);
            FileHandle atlasFileHandle = getTsxAtlasFileHandle(tsxFileHandle);
            fileHandleArray.add(atlasFileHandle);
        }

        return fileHandleArray;
    }

    private FileHandle getTsxAtlasFileHandle(FileHandle tsxFile) {
        XmlReader.Element tsxRoot = xml.parse(tsxFile);

        XmlReader.Element properties = tsxRoot.getChildByName("properties");
        Map<String, String> map = new HashMap<String, String>();
        if (properties != null) {
            Array<XmlReader.Element> propertyArray = properties.getChildrenByName("property");

            for (XmlReader.Element element : propertyArray) {
                String propetyName = element.getAttribute("name");
                // Only property names starting with atlas are collected, and a repeated name keeps
                // its last value.
                if (!propetyName.startsWith("atlas")) {
                    continue;
                }
                String value = element.getAttribute("value");
                map.put(propetyName, value);
            }
        }


        // Display density, such as 1.0 or 2.0, which is compared with each variant's scale.
        float density = Gdx.graphics.getDensity();

        String atlasPath = null;
        float minDiff = Float.MAX_VALUE;

        // Pick the atlas whose scale suffix is closest to the display density
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String path = entry.getValue();

            String scaleText = StringsKt.removePrefix(key, "atlas");
            // 'atlas' means scale 1 and 'atlas@2' means scale 2. The '@' is optional, so 'atlas2'
            // also parses as 2, while a suffix that isn't a number throws NumberFormatException.
            float scale = StringsKt.isBlank(scaleText) ? 1.0f : Float.parseFloat(StringsKt.removePrefix(scaleText, "@"));

            float diff = Math.abs(density - scale);
            // Strict less-than keeps the earlier entry on ties, and HashMap order is unspecified.
            // With density 1.5, 'atlas' and 'atlas@2' both differ by 0.5 and either may win, while
            // with density 2.75 'atlas@2' (0.75) beats 'atlas' (1.75).
            if (atlasPath == null || diff < minDiff) {
                atlasPath = path;
                minDiff = diff;
            }
        }

        // Reached when the tsx has no property whose name starts with atlas.
        if (atlasPath == null) {
            throw new GdxRuntimeException("The map is missing the 'atlas' property");
        }

        final FileHandle atlasFileHandle = getRelativeFileHandle(tsxFile, atlasPath);
        // The file is checked here, so a wrong path fails with that path in the message.
        if (atlasFileHandle.exists() == false) {
            throw new GdxRuntimeException("The 'atlas' file could not be found: '" + atlasPath + "'");
        }
        return atlasFileHandle;
    }

    protected void setTextureFilters(Texture.TextureFilter min, Texture.TextureFilter mag) {
        for (Texture texture : this.trackedTextures) {
            texture.setFilter(min, mag);
        }
        // Cleared so that a later call doesn't refilter these textures.
        this.trackedTextures.clear();
    }

    /**
     * atlasResolver is set only by load or loadAsync, so this works only after one of them has
     * run.
     */
    public TextureRegion getImage(String name) {
        return atlasResolver.getImage(name);
    }

}
