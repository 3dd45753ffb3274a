/*
 * Loads a Tiled map through the atlas map loader and builds a Box2D world from its objects,
 * returning a PuzzleMap that holds the map, the unit scale, the batch, the objects by id, the
 * world and the "dude" objects. load first indexes every object by its "id" property, falling back
 * to the tile's properties, and may add a static border loop. A first pass creates bodies for
 * ellipse, polygon and tile objects and stores each body on its map object under "local_body". A
 * second pass reads those bodies back to build joints from rectangle objects and to record anchor
 * offsets for texture objects. The loader's fields hold per-call state that is reset before load
 * returns.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.objects.EllipseMapObject
import com.badlogic.gdx.maps.objects.PolygonMapObject
import com.badlogic.gdx.maps.objects.RectangleMapObject
import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject
import com.badlogic.gdx.math.GeometryUtils
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Polygon
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.ChainShape
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef
import com.oblatro.lines.game.savedude.gdx.AtlasTmxMapLoader2
import com.oblatro.lines.game.savedude.gdx.B2DSeparator
import com.oblatro.lines.game.savedude.gdx.RepeatablePolygonSprite2

/**
 * Reusable loader: every field below is working state for one load call, so calls must not
 * overlap, which the synchronized load enforces.
 */
class PuzzleMapLoader(private val animationProvider: AnimationProvider) {
    private val tmxMapLoader = AtlasTmxMapLoader2()
    private val separator = B2DSeparator()

    /**
     * Non-null only while load runs; reading box2dWorld at any other time throws from the !! in
     * its getter.
     */
    private var _box2dWorld: World? = null
    private val box2dWorld: World
        get() = _box2dWorld!!

    /**
     * Map pixels to world units, set to 1 / tilewidth so one tile width is one world unit; with
     * 32-pixel tiles it is 0.03125, and a point at x = 96 maps to 3.
     */
    private var worldUnitScale: Float = 1f

    /**
     * Filled in layer order before any body is built; a later object with the same id replaces the
     * earlier one. Insertion order also sets the order of both passes over the values.
     */
    private val mapObjectByIdMap = mutableMapOf<Int, MapObject>()
    /**
     * Filled only by createBody for tile objects whose objectType is "dude".
     */
    private val dudeMapObjectList = mutableListOf<MapObject>()

    /**
     * Synchronized because the world, scale and collections are shared fields that each call
     * overwrites and clears.
     */
    @Synchronized
    fun load(fileName: String, batch: PolygonSpriteBatch): PuzzleMap {
        val map = tmxMapLoader.load(fileName)

        // Throws if the map has no tilewidth property or it is not an Int.
        worldUnitScale = 1f / (map.properties.get("tilewidth") as Int)

        mapObjectByIdMap.clear()
        map.layers.asSequence()
            .flatMap { it.objects.asSequence() }
            .forEach { mapObject ->
                var id: Int? = mapObject.properties.get("id", Int::class.java)
                // Tile objects may carry the id on their tile instead of on the object itself.
                if (id == null && mapObject is TiledMapTileMapObject) {
                    id = mapObject.tile.properties.get("id", Int::class.java)
                }
                // An object with no id on either the object or its tile aborts the whole load
                // here.
                id!!
                mapObjectByIdMap[id] = mapObject
            }

        // Downward gravity of 9.8 world units per second squared; the second argument turns body
        // sleeping off.
        _box2dWorld = World(Vector2(0f, -9.8f), false)
        val hasBorder: Boolean? = map.properties.get("hasBorder", Boolean::class.java)
        // The border is built unless the map sets hasBorder to false.
        if (hasBorder == null || hasBorder) {
            val bodyDef = BodyDef()
            bodyDef.type = BodyDef.BodyType.StaticBody

            val body = box2dWorld.createBody(bodyDef)
            val chainShape = ChainShape()
            // Width and height are in tiles. Because one tile width is one world unit, a 20 x 12
            // map with square tiles gets a loop from (0, 0) to (20, 12).
            val mapWidth = (map.properties.get("width") as Int).toFloat()
            val mapHeight = (map.properties.get("height") as Int).toFloat()
            chainShape.createLoop(
                floatArrayOf(
                    0f, 0f,
                    0f, mapHeight,
                    mapWidth, mapHeight,
                    mapWidth, 0f
                )
            )

            body.createFixture(chainShape, 1f)
            // The fixture keeps its own copy of the shape, so the native shape can be freed right
            // after.
            chainShape.dispose()
        }

        // First pass: bodies must all exist before the second pass looks them up through
        // "local_body". Rectangles get no body; other object kinds fall through the when and are
        // ignored.
        mapObjectByIdMap.values.asSequence().forEach { mapObject ->
            when (mapObject) {
                is EllipseMapObject -> {
                    createBody(mapObject)
                }
                is PolygonMapObject -> {
                    createBody(mapObject)
                }
                is TiledMapTileMapObject -> {
                    createBody(mapObject)
                }
                is RectangleMapObject -> {
                }
            }
        }

        // Second pass: this runs only after every body exists, so joints and anchors can resolve
        // the ids they refer to.
        mapObjectByIdMap.values.asSequence().forEach { mapObject ->
            when (mapObject) {
                is RectangleMapObject -> {
                    createJoint(mapObject)
                }
                is TextureMapObject -> {
                    // The "anchor" property names the id of the object this one follows, read from
                    // the object first and then from its tile.
                    val linkedId = mapObject.properties.get("anchor", Int::class.java) ?:
                            when (mapObject) {
                                is TiledMapTileMapObject -> {
                                    mapObject.tile.properties.get("anchor", Int::class.java)
                                }
                                else -> null
                            }
                    // Objects without an anchor, or whose anchor id is not in the map, are
                    // skipped.
                    val linkedMapObject = linkedId?.let { mapObjectByIdMap[it] } ?: return@forEach
                    when (linkedMapObject) {
                        is TextureMapObject -> {
                            // Skipped as well when the anchor object has no body, such as a tile
                            // with no collision objects or a polygon without a texture.
                            val body = linkedMapObject.properties.get("local_body", Body::class.java) ?:
                                    when (linkedMapObject) {
                                        is TiledMapTileMapObject -> {
                                            linkedMapObject.tile.properties.get("local_body", Body::class.java)
                                        }
                                        else -> null
                                    } ?: return@forEach
                            // The offsets below are in map pixels and are not scaled to world
                            // units.
                            mapObject.properties.put("anchor_body", body)
                            // offset from the anchor, rotated by the anchor's rotation
                            val vec1 = Vector2(mapObject.x, mapObject.y)
                            val vec2 = Vector2(linkedMapObject.x, linkedMapObject.y)
                            // Rotates this object's position counterclockwise about the anchor by
                            // the anchor's rotation. With the anchor at (10, 10) rotated 90 and
                            // this object at (12, 10), the point becomes (10, 12), giving
                            // anchor_dx 0 and anchor_dy 2.
                            vec1.rotateAroundDeg(vec2, linkedMapObject.rotation)
                            mapObject.properties.put("anchor_dx", vec1.x - vec2.x)
                            mapObject.properties.put("anchor_dy", vec1.y - vec2.y)
                            // Rotation relative to the anchor; an object at 30 on an anchor at 90
                            // stores -60.
                            mapObject.properties.put("anchor_angle_delta", mapObject.rotation - linkedMapObject.rotation)
                        }
                    }
                }
            }
        }

        // PuzzleMap gets copies of the map and the list, so clearing the fields below does not
        // empty what it received.
        val puzzleMap = PuzzleMap(
            animationProvider,
            map,
            worldUnitScale,
            batch,
            mapObjectByIdMap.toMap(),
            box2dWorld,
            dudeMapObjectList.toList()
        )

        // Drops the loader's reference to the world, which the returned PuzzleMap now holds, and
        // resets state for the next call.
        _box2dWorld = null
        mapObjectByIdMap.clear()
        dudeMapObjectList.clear()

        return puzzleMap
    }

    /**
     * Builds a joint from a rectangle object whose "type" is "distance_joint" or "revolute_joint";
     * any other type creates nothing.
     */
    private fun createJoint(mapObject: RectangleMapObject) {
        val baseObject: MapObject = mapObject
        val type = mapObject.properties.get("type", String::class.java) ?:
                when (baseObject) {
                    is TiledMapTileMapObject -> {
                        baseObject.tile.properties.get("type", String::class.java)
                    }
                    else -> null
                }
        if (type == "distance_joint") {
            val bodyA = run {
                // body_a is required, and the !! throws when it is missing. A return inside these
                // inline run blocks leaves createJoint entirely, so an unknown id or a target
                // without a body silently skips the joint.
                val id: Int = mapObject.properties.get("body_a", Int::class.java) ?:
                        when (baseObject) {
                            is TiledMapTileMapObject -> {
                                baseObject.tile.properties.get("body_a", Int::class.java)
                            }
                            else -> null
                        }!!
                val linkedMapObject = mapObjectByIdMap[id] ?: return
                linkedMapObject.properties.get("local_body", Body::class.java) ?:
                        when (linkedMapObject) {
                            is TiledMapTileMapObject -> {
                                linkedMapObject.tile.properties.get("local_body", Body::class.java)
                            }
                            else -> null
                        } ?: return
            }
            val bodyB = run {
                val id: Int = mapObject.properties.get("body_b", Int::class.java) ?:
                when (baseObject) {
                    is TiledMapTileMapObject -> {
                        baseObject.tile.properties.get("body_b", Int::class.java)
                    }
                    else -> null
                }!!

                val linkedMapObject = mapObjectByIdMap[id] ?: return
                linkedMapObject.properties.get("local_body", Body::class.java) ?:
                when (linkedMapObject) {
                    is TiledMapTileMapObject -> {
                        linkedMapObject.tile.properties.get("local_body", Body::class.java)
                    }
                    else -> null
                } ?: return
            }

            val jointDef = DistanceJointDef()
            // The rest length becomes the current distance between the two bodies' centres of
            // mass.
            jointDef.initialize(bodyA, bodyB, bodyA.worldCenter, bodyB.worldCenter)

            // In Box2D a frequency of zero makes the distance joint rigid rather than springy, so
            // the damping ratio has no effect.
            jointDef.frequencyHz = 0f
            jointDef.dampingRatio = 1f

            box2dWorld.createJoint(jointDef)
        } else if (type == "revolute_joint") {
            // The pivot is the rectangle's x/y corner, not its centre. A rectangle at (64, 128) on
            // 32-pixel tiles gives a pivot of (2, 4).
            val anchorPoint = Vector2(
                mapObject.rectangle.x * worldUnitScale,
                mapObject.rectangle.y * worldUnitScale
            )

            val bodyA = run {
                val id: Int = mapObject.properties.get("body_a", Int::class.java) ?:
                when (baseObject) {
                    is TiledMapTileMapObject -> {
                        baseObject.tile.properties.get("body_a", Int::class.java)
                    }
                    else -> null
                }!!

                val linkedMapObject = mapObjectByIdMap[id] ?: return
                linkedMapObject.properties.get("local_body", Body::class.java) ?:
                when (linkedMapObject) {
                    is TiledMapTileMapObject -> {
                        linkedMapObject.tile.properties.get("local_body", Body::class.java)
                    }
                    else -> null
                } ?: return
            }
            val bodyB = run {
                val id: Int = mapObject.properties.get("body_b", Int::class.java) ?:
                when (baseObject) {
                    is TiledMapTileMapObject -> {
                        baseObject.tile.properties.get("body_b", Int::class.java)
                    }
                    else -> null
                }!!

                val linkedMapObject = mapObjectByIdMap[id] ?: return
                linkedMapObject.properties.get("local_body", Body::class.java) ?:
                when (linkedMapObject) {
                    is TiledMapTileMapObject -> {
                        linkedMapObject.tile.properties.get("local_body", Body::class.java)
                    }
                    else -> null
                } ?: return
            }

            val jointDef = RevoluteJointDef()
            // initialize derives each body's local anchor and the reference angle from this single
            // world point.
            jointDef.initialize(bodyA, bodyB, anchorPoint)

            box2dWorld.createJoint(jointDef)
        }
    }

    /**
     * Places a circle body at the centre of the ellipse's bounding box. Its objectType is
     * required, and the !! throws when it is missing.
     */
    private fun createBody(mapObject: EllipseMapObject) {
        val baseObject: MapObject = mapObject
        val id = mapObject.properties.get("id", Int::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("id", Int::class.java)
            }
            else -> null
        }!!
        val isDeadly = (mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            // Objects of type bullet, deadly or moving are flagged local_deadly.
            it == "bullet" || it == "deadly" || it == "moving"
        }
        mapObject.properties.put("local_deadly", isDeadly)

        val isStatic = (mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            // Only obstacle and deadly are flagged local_static. The flag is stored for other code
            // to read; the body type set below does not depend on it.
            it == "obstacle" || it == "deadly"
        }
        mapObject.properties.put("local_static", isStatic)

        val objectType = mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!

        val bodyDef = BodyDef()
        // With the ellipse at (32, 64), 32 pixels across and 32-pixel tiles, the centre is at
        // (1.5, 2.5) and the radius below is 0.5.
        bodyDef.position.x =
            (mapObject.ellipse.x + mapObject.ellipse.width / 2f) * worldUnitScale
        bodyDef.position.y =
            (mapObject.ellipse.y + mapObject.ellipse.height / 2f) * worldUnitScale
        bodyDef.type = BodyDef.BodyType.StaticBody
        // In Box2D the bullet flag turns on continuous collision for fast movers.
        bodyDef.bullet = "bullet" == objectType

        val body = box2dWorld.createBody(bodyDef)
        // userData points from the body back to its map object, and local_body points from the
        // object to its body.
        body.userData = mapObject
        mapObject.properties.put("local_body", body)

        val circleShape = CircleShape()

        // Only the width sets the radius, so a non-circular ellipse becomes a circle as wide as
        // the ellipse.
        circleShape.radius = mapObject.ellipse.width / 2f * worldUnitScale

        body.createFixture(circleShape, 1f)
        circleShape.dispose()
    }

    /**
     * Builds a sprite and a static body from a polygon object. A polygon with neither textureColor
     * nor textureName returns before either is made, so it has no "local_body" and cannot anchor
     * or join.
     */
    private fun createBody(mapObject: PolygonMapObject) {
        val baseObject: MapObject = mapObject
        val id = mapObject.properties.get("id", Int::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("id", Int::class.java)
            }
            else -> null
        }!!
        val isDeadly = (mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            it == "bullet" || it == "deadly" || it == "moving"
        }
        mapObject.properties.put("local_deadly", isDeadly)

        val isStatic = (mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            it == "obstacle" || it == "deadly"
        }
        mapObject.properties.put("local_static", isStatic)

        val textureName = mapObject.properties.get("textureName", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("textureName", String::class.java)
            }
            else -> null
        }
        val textureColor = mapObject.properties.get("textureColor", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("textureColor", String::class.java)
            }
            else -> null
        }
        // A colour wins over a texture name: it becomes a 1 x 1 texture filled with the colour
        // parsed by Color.valueOf.
        val textureRegion = when {
            !textureColor.isNullOrBlank() -> {
                val pixmap = Pixmap(1, 1, Pixmap.Format.RGBA8888).apply {
                    this.setColor(Color.valueOf(textureColor))
                    this.fill()
                }
                TextureRegion(Texture(pixmap))
            }
            !textureName.isNullOrBlank() -> {
                tmxMapLoader.getImage(textureName)
            }
            else -> {
                null
            }
        } ?: return

        val debugSprite = RepeatablePolygonSprite2()
        // Uses a copy of the polygon's map-pixel vertices scaled to world units as the sprite
        // outline. The third argument passed below is the outline's bounding width.
        val bounds = Polygon(mapObject.polygon.transformedVertices.copyOf()).apply {
            setScale(worldUnitScale, worldUnitScale)
        }

        debugSprite.setPolygon(
            TextureRegion(textureRegion),
            bounds.transformedVertices.copyOf(),
            bounds.boundingRectangle.width
        )
        mapObject.properties.put("sprite", debugSprite)

        val objectType = mapObject.properties.get("objectType", String::class.java) ?:
        when (baseObject) {
            is TiledMapTileMapObject -> {
                baseObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!

        val bodyDef = BodyDef()
        // The body stays at the world origin, so the fixture vertices built below are absolute
        // world coordinates.
        bodyDef.type = BodyDef.BodyType.StaticBody
        bodyDef.bullet = "bullet" == objectType

        val body = box2dWorld.createBody(bodyDef)
        body.userData = mapObject
        mapObject.properties.put("local_body", body)

        val polygonShape = PolygonShape()
        val fixtureDef = FixtureDef()
        // Density comes from the object, then from its tile, and defaults to 1.
        fixtureDef.density = mapObject.properties.get("density", Float::class.java) ?:
                when (baseObject) {
                    is TiledMapTileMapObject -> {
                        baseObject.tile.properties.get("density", Float::class.java)
                    }
                    else -> null
                } ?: 1f
        // Box2D lets two fixtures touch only if each one's category bit is in the other's mask.
        // Enemies, category 2, drop bit 4 from the default mask of all ones, and bullets, category
        // 4, drop bit 2, so enemy and bullet polygons pass through each other.
        when (objectType) {
            "enemy" -> {
                fixtureDef.filter.categoryBits = CATEGORY_ENEMY.toShort()
                fixtureDef.filter.maskBits = (fixtureDef.filter.maskBits.toInt() and CATEGORY_BULLET.inv()).toShort()
            }
            "bullet" -> {
                fixtureDef.filter.categoryBits = CATEGORY_BULLET.toShort()
                fixtureDef.filter.maskBits = (fixtureDef.filter.maskBits.toInt() and CATEGORY_ENEMY.inv()).toShort()
            }
            else -> {
                fixtureDef.filter.categoryBits = CATEGORY_DEFAULT.toShort()
            }
        }

        // These vertices are in map pixels and include the polygon's position. ensureCCW reorders
        // them in place so the decomposition receives counterclockwise input.
        val transformedVertices = mapObject.polygon.transformedVertices
        GeometryUtils.ensureCCW(transformedVertices)
        val list: ArrayList<Vector2> =
            (0 until transformedVertices.size / 2).asSequence().map { i ->
                Vector2(transformedVertices[i * 2], transformedVertices[i * 2 + 1])
            }.toCollection(ArrayList())
        // The validation result is only logged; decomposition runs whatever it returns.
        val success = separator.validate(list.toTypedArray())
        Gdx.app.log("save_dude", "validation result(name=${mapObject.name}): $success")
        // split into convex sub-shapes and scale them to world units
        separator.calcShapes(list).asSequence().filter { shape -> shape.size >= 3 }.map { shape ->
            FloatArray(shape.size * 2).also { array ->
                shape.forEachIndexed { index, vector ->
                    array[index * 2] = vector.x * worldUnitScale
                    array[index * 2 + 1] = vector.y * worldUnitScale
                }
            }
        }.forEach { transformedVertices ->
            polygonShape.set(transformedVertices)
            fixtureDef.shape = polygonShape

            body.createFixture(fixtureDef)
        }

        polygonShape.dispose()
    }

    /**
     * Builds a body for a tile object from the polygon collision objects on its tile. A tile
     * without collision objects returns first, so it has no body, no "local_body" and is never
     * added to the dude list.
     */
    private fun createBody(mapObject: TiledMapTileMapObject) {
        if (mapObject.tile.objects.count == 0) {
            return
        }
        val id = mapObject.properties.get("id", Int::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("id", Int::class.java)
            }
            else -> null
        }!!
        val objectType = mapObject.properties.get("objectType", String::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!

        // isSensor defaults to false and gravityScale defaults to 1 when neither the object nor
        // its tile sets them.
        val isSensor = mapObject.properties.get("isSensor", Boolean::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("isSensor", Boolean::class.java)
            }
            else -> null
        } ?: false

        val gravityScale = mapObject.properties.get("gravityScale", Float::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("gravityScale", Float::class.java)
            }
            else -> null
        } ?: 1f

        val isDeadly = (mapObject.properties.get("objectType", String::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            it == "bullet" || it == "deadly" || it == "moving"
        }
        mapObject.properties.put("local_deadly", isDeadly)

        val isStatic = (mapObject.properties.get("objectType", String::class.java) ?:
        when (mapObject) {
            is TiledMapTileMapObject -> {
                mapObject.tile.properties.get("objectType", String::class.java)
            }
            else -> null
        }!!).let {
            it == "deadly" || it == "obstacle"
        }
        mapObject.properties.put("local_static", isStatic)

        val bodyDef = BodyDef()
        bodyDef.type = BodyDef.BodyType.StaticBody
        // The body sits at the object's x/y in world units, and the fixtures below are placed
        // relative to that point.
        bodyDef.position.set(
            (mapObject.x * worldUnitScale),
            (mapObject.y * worldUnitScale)
        )
        // The angle is negated and converted to radians, so a rotation of 90 gives about -1.571.
        bodyDef.angle = -mapObject.rotation * MathUtils.degreesToRadians
        bodyDef.bullet = "bullet" == objectType
        bodyDef.gravityScale = gravityScale

        val body = box2dWorld.createBody(bodyDef)
        body.userData = mapObject
        mapObject.properties.put("local_body", body)

        if ("dude" == objectType) {
            dudeMapObjectList.add(mapObject)
        }

        val fixtureDef = FixtureDef()

        val polygonShape = PolygonShape()

        // A single Polygon is reused for every collision object and sub-shape. Each use sets its
        // vertices, position, origin and scale again before reading the transformed vertices.
        val polygon = Polygon()
        val density = mapObject.properties.get("density", Float::class.java) ?:
                when (mapObject) {
                    is TiledMapTileMapObject -> {
                        mapObject.tile.properties.get("density", Float::class.java)
                    }
                    else -> null
                } ?: 1f

        mapObject.tile.objects.asSequence().forEach { mObj ->
            if (mObj is PolygonMapObject) {
                // regionWidth2 and regionHeight2 are the region size the collision polygon was
                // drawn against; a tile with polygon objects must define them, or the !! throws.
                val textureWidth2 = mapObject.properties.get("regionWidth2", Int::class.java) ?:
                        when (mapObject) {
                            is TiledMapTileMapObject -> {
                                mapObject.tile.properties.get("regionWidth2", Int::class.java)
                            }
                            else -> null
                        }!!

                val textureHeight2 = mapObject.properties.get("regionHeight2", Int::class.java) ?:
                        when (mapObject) {
                            is TiledMapTileMapObject -> {
                                mapObject.tile.properties.get("regionHeight2", Int::class.java)
                            }
                            else -> null
                        }!!

                val textureWidth = mapObject.textureRegion.regionWidth

                val textureHeight = mapObject.textureRegion.regionHeight

                // scales the tile's collision polygon to the actual texture region size
                val densityScaleX = textureWidth.toFloat() / textureWidth2

                // If the region is 128 pixels wide and regionWidth2 is 64, densityScaleX is 2, so
                // a vertex at x 10 on a polygon at x 5 lands at 30.
                val densityScaleY = textureHeight.toFloat() / textureHeight2

                Gdx.app.log("save_dude", "loading PolygonMapObject for mapObject(name=${mapObject.name}): width=${textureWidth2}; height=${textureHeight2}; textureWidth=$textureWidth; textureHeight=$textureHeight")
                Gdx.app.log("save_dude", "densityScaleX=$densityScaleX; densityScaleY=$densityScaleY")

                polygon.vertices = mObj.polygon.vertices
                polygon.setPosition(
                    mObj.polygon.x * densityScaleX,
                    mObj.polygon.y * densityScaleY
                )
                polygon.setOrigin(mObj.polygon.originX * densityScaleX, mObj.polygon.originY * densityScaleY)
                polygon.setScale(mObj.polygon.scaleX * densityScaleX, mObj.polygon.scaleY * densityScaleY)

                // Works on a copy so that flipping does not write into the polygon's cached array.
                val transformedVertices = polygon.transformedVertices.copyOf()
                for (i in 0 until transformedVertices.size / 2) {
                    if (mapObject.isFlipHorizontally) {
                        // Mirrors across the region width: with a 128-pixel region, x 30 becomes
                        // 98.
                        transformedVertices[i * 2] = textureWidth.toFloat() - transformedVertices[i * 2]
                    }
                    if (mapObject.isFlipVertically) {
                        transformedVertices[i * 2 + 1] = textureHeight.toFloat() - transformedVertices[i * 2 + 1]
                    }
                }
                // A single-axis flip reverses the winding, so CCW order is restored before
                // decomposition.
                GeometryUtils.ensureCCW(transformedVertices)
                val list: ArrayList<Vector2> =
                    (0 until transformedVertices.size / 2).asSequence().map { i ->
                        Vector2(transformedVertices[i * 2], transformedVertices[i * 2 + 1])
                    }.toCollection(ArrayList())
                val success = separator.validate(list.toTypedArray())
                Gdx.app.log("save_dude", "polygon check result(name=${mObj.name}): $success")
                separator.calcShapes(list).asSequence().filter { shape ->
                    if (shape.size >= 3) {
                        true
                    } else {
                        // Pieces with fewer than three points cannot form a polygon fixture, so
                        // they are logged and dropped.
                        Gdx.app.log("save_dude", "map object (id=$id; name=${mapObject.name}) skipped sub-shape: $shape")
                        false
                    }
                }.map { shape ->
                    FloatArray(shape.size * 2).also { array ->
                        shape.forEachIndexed { index, vector2 ->
                            array[index * 2] = vector2.x
                            // The pieces are still in region pixels; the scaling step below
                            // converts them.
                            array[index * 2 + 1] = vector2.y
                        }
                    }
                }.forEach { transformedVertices ->
                    polygon.vertices = transformedVertices
                    polygon.setPosition(0f, 0f)
                    polygon.setOrigin(0f, 0f)
                    // With origin and position at zero, the vertices are only scaled by the
                    // object's scale times worldUnitScale. They stay relative to the body, which
                    // supplies the position and angle.
                    polygon.setScale(mapObject.scaleX * worldUnitScale, mapObject.scaleY * worldUnitScale)

                    polygonShape.set(polygon.transformedVertices)
                    fixtureDef.shape = polygonShape
                    fixtureDef.density = density
                    fixtureDef.isSensor = isSensor

                    body.createFixture(fixtureDef)
                }
            }
        }

        polygonShape.dispose()
    }

    /**
     * Collision category bits: each one is a distinct power of two so that masks can clear them
     * individually.
     */
    companion object {
        private const val CATEGORY_DEFAULT = 1
        private const val CATEGORY_ENEMY = 2
        private const val CATEGORY_BULLET = 4
    }
}
