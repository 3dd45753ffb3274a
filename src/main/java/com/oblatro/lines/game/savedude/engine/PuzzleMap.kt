/*
 * Runs one puzzle on a Box2D world built from a tiled map. Touches are unprojected into world
 * points for a DrawnLine, and lifting the drawing finger with committed points starts the game.
 * Starting turns non-static bodies dynamic and applies impulses, velocities and rope joints. Each
 * update steps physics, then keeps or discards the line points added in that step depending on
 * preSolve. It also copies body transforms back onto map objects, runs delay-triggered explosions
 * and reports success once the trial time passes. The contact listener hides objects and reports
 * failure when a dude is touched by something deadly, and gameEnded lets only the first outcome
 * through.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputAdapter
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.maps.MapObject
import com.badlogic.gdx.maps.objects.EllipseMapObject
import com.badlogic.gdx.maps.objects.PolygonMapObject
import com.badlogic.gdx.maps.objects.RectangleMapObject
import com.badlogic.gdx.maps.objects.TextureMapObject
import com.badlogic.gdx.maps.tiled.TiledMap
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.Contact
import com.badlogic.gdx.physics.box2d.ContactImpulse
import com.badlogic.gdx.physics.box2d.ContactListener
import com.badlogic.gdx.physics.box2d.Fixture
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.Manifold
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.viewport.ScalingViewport
import com.badlogic.gdx.utils.viewport.Viewport
import com.oblatro.lines.game.savedude.gdx.AnimatedTiledMapTile2
import com.oblatro.lines.game.savedude.gdx.RepeatablePolygonSprite2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Objects are reached by id through mapObjectByIdMap. Each one's Box2D body is looked up under
 * LOCAL_BODY on the object first, then on its tile. The dude objects decide which bodies count as
 * the dude. The map and world are disposed by dispose; the batch is only drawn with.
 */
class PuzzleMap(private val animationProvider: AnimationProvider,
                private val tiledMap: TiledMap,
                private val worldUnitScale: Float,
                private val batch: PolygonSpriteBatch,
                private val mapObjectByIdMap: Map<Int, MapObject>,
                private val box2dWorld: World,
                private val dudeMapObjectList: List<MapObject>) : Disposable {
    /**
     * Keys read from the TiledMap's own properties while the puzzle is set up.
     */
    object MapProperties {
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val TILE_WIDTH = "tilewidth"
        const val TRIAL_DURATION_MS = "trial_duration_ms"
        const val HAS_BORDER = "hasBorder"
        const val LINE_KILLS = "lineKills"
        const val LINE_WIDTH = "lineWidth"
    }

    /**
     * Keys looked up on each map object and, when absent there, on its tile. LOCAL_BODY holds the
     * object's Box2D Body and LOCAL_IS_DEAD is written at runtime, so not every key is authored
     * map data.
     */
    object ObjectProperties {
        const val OBJECT_TYPE = "objectType"
        const val TEXTURE_NAME = "textureName"
        const val TEXTURE_COLOR = "textureColor"
        const val IS_SENSOR = "isSensor"
        const val DENSITY = "density"
        const val TYPE = "type"
        const val BODY_A = "body_a"
        const val BODY_B = "body_b"
        const val ID = "id"
        const val HP = "hp"
        const val DAMAGE = "damage"
        const val ANCHOR = "anchor"
        const val ANCHOR_DX = "anchor_dx"
        const val ANCHOR_DY = "anchor_dy"
        const val ANCHOR_ANGLE_DELTA = "anchor_angle_delta"
        const val ANCHOR_BODY = "anchor_body"
        const val LOCAL_DEADLY = "local_deadly"
        const val LOCAL_IS_DEAD = "local_is_dead"
        const val LOCAL_BODY = "local_body"
        const val LOCAL_STATIC = "local_static"
        const val IMPULSE = "impulse"
        const val IMPULSE_VALUE = "impulseValue"
        const val HIDE_ON_TOUCH = "hideOnTouch"
        const val DISAPPEAR_ON_DEADLY_TOUCH = "disappearOnDeadlyTouch"
        const val DISAPPEAR_ON_DELAY_EXPIRED = "disappearOnDelayExpired"
        const val DISAPPEAR_ON_DUDE_TOUCH = "disappearOnDudeTouch"
        const val DISAPPEAR_ON_TOUCH = "disappearOnTouch"
        const val DISAPPEAR_ANIMATION = "disappearAnimation"
        const val EXPLOSION_DELAY_MS = "explosionDelayMs"
        const val EXPLOSION_SIZE = "explosionSize"
        const val EXPLOSION_ANIMATION_NAME = "explosionAnimationName"
        const val GRAVITY_SCALE = "gravityScale"
        const val TIMER_FRAME_ID = "timerFrameId"
        const val TIMER_TIME_MS = "timer_time_ms"
    }

    object GameObjectTypes {
        const val DUDE = "dude"
        const val MOVING = "moving"
        const val ENEMY = "enemy"
        const val BULLET = "bullet"
        const val OBSTACLE = "obstacle"
        const val MOVING_OBSTACLE = "movingObstacle"
        const val UTILITY = "utility"
        const val DEADLY = "deadly"
    }

    /**
     * Each category is a distinct single bit, so categories can be combined in Box2D filter
     * category and mask bits.
     */
    object Box2DCategories {
        const val GENERAL: Short = 0x0001
        const val ENEMY: Short = 0x0002
        const val BULLET: Short = 0x0004
    }

    object JointTypes {
        const val REVOLUTE = "revolute_joint"
        const val DISTANCE = "distance_joint"
    }

    /**
     * Used when the map lacks trial_duration_ms (milliseconds the dude must survive) or lineWidth
     * (world units).
     */
    companion object {
        private const val DEFAULT_TRIAL_DURATION = 2000L
        private const val DEFAULT_LINE_WIDTH = 0.1F
    }

    /**
     * Set once when success or failure is emitted. Both paths check it, so only the first outcome
     * is reported.
     */
    private var gameEnded = false
    /**
     * Set by startGame. Until then contacts are ignored and no timers or state times advance.
     */
    private var gameStarted = false
    /**
     * Wall-clock milliseconds when the game started. onResume moves it forward by each pause
     * length so that pauses don't count toward the trial.
     */
    private var startTime = 0L
    /**
     * While false, update returns at once, so physics, timers and explosions are frozen.
     */
    private var resumed = true
    private var pausedTime = -1L
    private val puzzleViewport: Viewport
    private val puzzleMapRenderer: PuzzleMapRenderer
    private val shapeRenderer: ShapeRenderer
    private val box2DDebugRenderer: Box2DDebugRenderer
    private var lineKills: Boolean
    private val drawnLine: DrawnLine
    private val inputProcessor: InputProcessor
    private val contactListener: ContactListener
    /**
     * Reset to true before each physics step. preSolve clears it when the not-yet-material line
     * touches a body, and update then reverts that step's points.
     */
    private var pendingPointsAccepted: Boolean
    private val trialDurationMs: Long
    /**
     * Scratch vector reused for every transform in update to avoid allocating one per object.
     */
    private val t = Vector2()

    /**
     * Serialized so that onNext calls from different threads are delivered one at a time.
     */
    private val onTutorialAnimationEndSubject = PublishSubject.create<Int>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    private val explosionFactory: ExplosionFactory
    /**
     * Live explosions, added by the contact listener and the delay timers. They are advanced and
     * pruned in update and drawn in render.
     */
    private val explosionList: MutableList<Explosion>

    // Sets up rendering, input handling and physics contact callbacks

    init {
        // The map's width and height properties become the viewport's world size. fillX scales
        // that to the full screen width while keeping the aspect ratio.
        val mapWidth = tiledMap.properties.get(MapProperties.WIDTH, Int::class.javaObjectType).toFloat()
        val mapHeight = tiledMap.properties.get(MapProperties.HEIGHT, Int::class.javaObjectType).toFloat()
        puzzleViewport = ScalingViewport(Scaling.fillX, mapWidth, mapHeight)
        puzzleMapRenderer = PuzzleMapRenderer(tiledMap, worldUnitScale, batch)
        shapeRenderer = ShapeRenderer()
        box2DDebugRenderer = Box2DDebugRenderer().apply { setDrawVelocities(true); setDrawContacts(true) }
        // A missing lineKills means a non-killing line, and a missing lineWidth means
        // DEFAULT_LINE_WIDTH. A killing line gets its own color and is treated as deadly by
        // isDeadly.
        lineKills = tiledMap.properties.get(MapProperties.LINE_KILLS, Boolean::class.javaObjectType) ?: false
        val lineWidth = tiledMap.properties.get(MapProperties.LINE_WIDTH, Float::class.javaObjectType) ?: DEFAULT_LINE_WIDTH
        drawnLine = DrawnLine(lineWidth, if (lineKills) Color.valueOf("#FF6712") else Color.BLACK)
        // Installed as the global input processor as soon as it is built. Every handler returns
        // false, so events are not marked as handled.
        @Suppress("unused")
        inputProcessor = object : InputAdapter() {
            private val touchVector = Vector3()

            // Every touch hides all visible objects named tutorial whose hideOnTouch is set on the
            // object or its tile. For each one it emits the tile animation's repeat count, or 0
            // when the tile is not an AnimatedTiledMapTile2.
            override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
                // Hide tutorial hints that disappear on touch and report their animation repeat count
                mapObjectByIdMap.values
                        .forEach { mapObject ->
                            val hideOnTouch = mapObject.properties.get(ObjectProperties.HIDE_ON_TOUCH, Boolean::class.javaObjectType)
                                    ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.HIDE_ON_TOUCH, Boolean::class.javaObjectType)
                                    ?: false
                            if (mapObject.isVisible && mapObject.name == "tutorial" && hideOnTouch) {
                                mapObject.isVisible = false
                                val repeatCount = ((mapObject as? TiledMapTileMapObject)?.tile as? AnimatedTiledMapTile2)?.animationRepeatCount ?: 0
                                onTutorialAnimationEndSubject.onNext(repeatCount)
                            }
                        }
                // Unprojecting with the viewport's screen rectangle accounts for the viewport's
                // offset on screen. This gives world coordinates for this pointer's line point.
                touchVector.set(screenX.toFloat(), screenY.toFloat(), 0F)
                puzzleViewport.camera.unproject(touchVector, puzzleViewport.screenX.toFloat(), puzzleViewport.screenY.toFloat(), puzzleViewport.screenWidth.toFloat(), puzzleViewport.screenHeight.toFloat())
                drawnLine.appendPoint(box2dWorld, touchVector.x, touchVector.y, pointer)
                return false
            }

            // Drag points go through the same unprojection and are appended per pointer. Whether
            // they stay is decided in the next update.
            override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
                touchVector.set(screenX.toFloat(), screenY.toFloat(), 0F)
                puzzleViewport.camera.unproject(touchVector, puzzleViewport.screenX.toFloat(), puzzleViewport.screenY.toFloat(), puzzleViewport.screenWidth.toFloat(), puzzleViewport.screenHeight.toFloat())
                drawnLine.appendPoint(box2dWorld, touchVector.x, touchVector.y, pointer)
                return false
            }

            // Only the pointer that is drawing starts the game, and only while the line is
            // immaterial and has at least one committed point. A lift whose points were all
            // reverted starts nothing.
            override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
                if (drawnLine.drawingPointer == pointer && !drawnLine.isMaterial && drawnLine.committedPointCount > 0)
                    startGame(postContact = false)
                return false
            }
        }.also { Gdx.input.inputProcessor = it }
        contactListener = object : ContactListener {
            override fun beginContact(contact: Contact) {
                // Before the start, bodies still collide physically, but nothing disappears or
                // dies.
                if (!gameStarted) return

                val a = contact.fixtureA
                val b = contact.fixtureB
                // Each contact is checked both ways: fixtureB's body is the candidate to disappear
                // and fixtureA is what touched it. Bodies without userData are never candidates.
                sequenceOf(a to b, b to a).forEach { (fixtureA, fixtureB) ->
                    fixtureB.body.userData?.let {
                        val mapObj = it as MapObject
                        val dudeTouch = isDudeBody(fixtureB.body)
                        val touchedByDude = isDudeBody(fixtureA.body)
                        val deadlyTouch = isDeadly(fixtureA)
                        val disappearOnTouch = mapObj.properties.get(ObjectProperties.DISAPPEAR_ON_TOUCH, Boolean::class.javaObjectType)
                                ?: ((mapObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.DISAPPEAR_ON_TOUCH, Boolean::class.javaObjectType) ?: false)
                        val disappearOnDeadlyTouch = mapObj.properties.get(ObjectProperties.DISAPPEAR_ON_DEADLY_TOUCH, Boolean::class.javaObjectType)
                                ?: ((mapObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.DISAPPEAR_ON_DEADLY_TOUCH, Boolean::class.javaObjectType) ?: false)
                        val disappearOnDudeTouch = mapObj.properties.get(ObjectProperties.DISAPPEAR_ON_DUDE_TOUCH, Boolean::class.javaObjectType)
                                ?: ((mapObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.DISAPPEAR_ON_DUDE_TOUCH, Boolean::class.javaObjectType) ?: false)
                        // Order matters: when the candidate is a dude, only a deadly toucher
                        // counts and the dude's own disappear flags are ignored. For example, a
                        // dude hitting a disappearOnTouch block removes the block on the pass
                        // where the block is the candidate. It kills the dude only if the block is
                        // deadly.
                        if (when {
                                    dudeTouch -> deadlyTouch
                                    disappearOnTouch -> true
                                    deadlyTouch && disappearOnDeadlyTouch -> true
                                    touchedByDude && disappearOnDudeTouch -> true
                                    else -> false
                                }) {
                            // LOCAL_IS_DEAD prevents handling an object twice when several of its
                            // contacts begin before its deferred destruction runs.
                            if (mapObj.properties.get(ObjectProperties.LOCAL_IS_DEAD, Boolean::class.javaObjectType) ?: ((mapObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_IS_DEAD, Boolean::class.javaObjectType))
                                            ?: false)
                                return@forEach
                            mapObj.properties.put(ObjectProperties.LOCAL_IS_DEAD, true)
                            disappearMapObject(fixtureB, mapObj)
                            // onDudeKilled reports failure only if no outcome has been reported
                            // yet.
                            if (dudeTouch) {
                                onDudeKilled()
                            }
                        }
                    }
                }
            }

            // A body carrying a map object takes LOCAL_DEADLY from the object or its tile, and the
            // assertion throws if neither has it. A body without userData is deadly only when it
            // is the drawn line and lineKills is set.
            private fun isDeadly(fixture: Fixture): Boolean {
                return fixture.body.userData?.let {
                    ((it as MapObject).properties.get(ObjectProperties.LOCAL_DEADLY, Boolean::class.javaObjectType)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_DEADLY, Boolean::class.javaObjectType))!!
                } ?: (lineKills && fixture.body == drawnLine.body)
            }

            override fun endContact(contact: Contact) {}

            // While the line is not material, its contacts are disabled so nothing collides with
            // it. The pending flag is also cleared, so update drops the points added in this step;
            // a stroke therefore only grows through free space.
            override fun preSolve(contact: Contact, oldManifold: Manifold) {
                if (!drawnLine.isMaterial && (contact.fixtureA.body == drawnLine.body || contact.fixtureB.body == drawnLine.body)) {
                    contact.isEnabled = false
                    pendingPointsAccepted = false
                }
            }

            override fun postSolve(contact: Contact, impulse: ContactImpulse) {}

            @Suppress("NAME_SHADOWING")
            private fun disappearMapObject(fixture: Fixture, mapObj: MapObject) {
                if (mapObj.isVisible) {
                    mapObj.isVisible = false
                    Gdx.app.postRunnable {
                        box2dWorld.destroyBody(fixture.body)
                        mapObj.properties.remove(ObjectProperties.LOCAL_BODY)
                    }
                    val isDude = isDudeBody(fixture.body)

                    // Only texture objects get an explosion; other objects simply vanish.
                    if (mapObj is TextureMapObject) {
                        // The animation name comes from the object, then its tile, else death for
                        // a dude and evaporate for anything else.
                        val disappearAnim = mapObj.properties.get(ObjectProperties.DISAPPEAR_ANIMATION, String::class.java) ?: ((mapObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.DISAPPEAR_ANIMATION, String::class.java)
                                ?: if (isDude) "death" else "evaporate")
                        // Dude deaths use a larger explosion size, 2, than other objects, 0.3.
                        val scalingX = if (isDude) 2f else 0.3f
                        // An explosionSize property on the object or its tile overrides the
                        // default size chosen above.
                        val explosion = explosionFactory.build(
                                mapObj = mapObj,
                                worldUnitScale = worldUnitScale,
                                animationName = disappearAnim,
                                defaultExplosionSize = scalingX
                        )
                        explosionList.add(explosion)
                    }
                }
            }
        }
        // The world calls this listener during each step made in update.
        box2dWorld.setContactListener(contactListener)
        pendingPointsAccepted = true
        // An absent trial_duration_ms falls back to DEFAULT_TRIAL_DURATION, 2000 ms.
        trialDurationMs = tiledMap.properties.get(MapProperties.TRIAL_DURATION_MS, Int::class.javaObjectType)?.toLong()
                ?: DEFAULT_TRIAL_DURATION
        explosionFactory = ExplosionFactory(animationProvider)
        explosionList = ArrayList()
    }

    /**
     * Matches the body against each dude's LOCAL_BODY, on the object or its tile, in a linear
     * scan. Once a dude's LOCAL_BODY has been removed, its old body no longer matches.
     */
    private fun isDudeBody(body: Body) =
            dudeMapObjectList.asSequence()
                    .map {
                        it.properties.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                                ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                    }
                    .any { it == body }

    /**
     * Emits the repeat count of each tutorial animation hidden by a touch.
     */
    fun getOnTutorialAnimationEndObservable(): Observable<Int> = onTutorialAnimationEndSubject

    /**
     * Emits once when the trial time passes without a failure.
     */
    fun getOnPuzzleSuccessObservable(): Observable<Unit> = onPuzzleSuccessSubject

    /**
     * Emits once when a dude is killed before success.
     */
    fun getOnPuzzleFailureObservable(): Observable<Unit> = onPuzzleFailureSubject

    /**
     * Steps the world a fixed 1/60 s with 6 velocity and 2 position iterations, regardless of
     * delta. It then settles the line, checks for success, syncs map objects to bodies and moves
     * anchored objects. Last, it advances tile state time, delay explosions and explosion
     * animations; delta only drives these last three.
     */
    fun update(delta: Float) {
        if (!resumed) return

        // Reset before the step so that only contacts from this step can veto the pending line
        // points.
        pendingPointsAccepted = true
        box2dWorld.step(1 / 60F, 6, 2)
        // Commit or revert drawn line
        if (pendingPointsAccepted)
            drawnLine.commitPoints()
        else
            drawnLine.revertPendingPoints()

        // Before the game starts, startTime is 0 and this value is huge, but every use below is
        // gated by gameStarted.
        val localTime = System.currentTimeMillis() - startTime
        // With the default 2000 ms, the first update after more than 2000 ms of unpaused play
        // emits success once.
        if (gameStarted && !gameEnded && (localTime > trialDurationMs)) {
            gameEnded = true
            onPuzzleSuccessSubject.onNext(Unit)
        }

        mapObjectByIdMap.values
                .asSequence()
                .forEach {
                    // Objects without a body are not synced.
                    val body = it.properties.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                            ?: return@forEach
                    if (it is TextureMapObject) {
                        // Transforming (0,0) gives the body's world position. Dividing by
                        // worldUnitScale turns it into the object's x/y, because the renderer
                        // multiplies by its unit scale again. The angle is negated to match the
                        // renderer's -rotation.
                        t.set(0F, 0F)
                        body.transform.mul(t)
                        it.x = t.x / worldUnitScale
                        it.y = t.y / worldUnitScale
                        it.rotation = -body.transform.rotation * MathUtils.radDeg
                    } else if (it is PolygonMapObject) {
                        t.set(0F, 0F)
                        body.transform.mul(t)
                        val sprite = (it.properties.get("sprite", RepeatablePolygonSprite2::class.java)
                                ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get("sprite", RepeatablePolygonSprite2::class.java)) as RepeatablePolygonSprite2
                        sprite.rotation = body.transform.rotation * MathUtils.radDeg
                        sprite.setPosition(t.x, t.y)
                    }
                }

        // Objects with a full set of anchor properties follow another body. They copy the anchor
        // object's visibility and sit at (anchor_dx, anchor_dy) map units in that body's local
        // frame. For example, anchor_dx 10 with worldUnitScale 0.01 lies 0.1 world units along the
        // body's rotated x axis. Missing keys or an unknown anchor id leave the object untouched.
        mapObjectByIdMap.values
                .asSequence()
                .forEach {
                    val anchor = it.properties.get(ObjectProperties.ANCHOR, Int::class.javaObjectType)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR, Int::class.javaObjectType)
                            ?: return@forEach
                    val anchorBody = it.properties.get(ObjectProperties.ANCHOR_BODY, Body::class.java)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR_BODY, Body::class.java)
                            ?: return@forEach
                    val anchorDX = it.properties.get(ObjectProperties.ANCHOR_DX, Float::class.javaObjectType)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR_DX, Float::class.javaObjectType)
                            ?: return@forEach
                    val anchorDY = it.properties.get(ObjectProperties.ANCHOR_DY, Float::class.javaObjectType)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR_DY, Float::class.javaObjectType)
                            ?: return@forEach
                    val anchorAngleDelta = it.properties.get(ObjectProperties.ANCHOR_ANGLE_DELTA, Float::class.javaObjectType)
                            ?: (it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR_ANGLE_DELTA, Float::class.javaObjectType)
                            ?: return@forEach
                    it.isVisible = mapObjectByIdMap[anchor]?.isVisible ?: return@forEach
                    if (it is TextureMapObject) {
                        t.set(anchorDX * worldUnitScale, anchorDY * worldUnitScale)
                        anchorBody.transform.mul(t)
                        it.x = t.x / worldUnitScale
                        it.y = t.y / worldUnitScale
                        // The angle is negated as above, then offset by anchor_angle_delta
                        // degrees.
                        it.rotation = -anchorBody.transform.rotation * MathUtils.radDeg + anchorAngleDelta

                    }
                }

        // Visible tile objects that enable local state time get the milliseconds since start under
        // state_time. The renderer uses this value to pick their animation frame.
        if (gameStarted) {
            mapObjectByIdMap.values
                    .asSequence()
                    .filter { it.isVisible }
                    .filter { it is TiledMapTileMapObject }
                    .map { it as TiledMapTileMapObject }
                    .forEach {
                        if (it.properties.get("localStateTimeEnabled", Boolean::class.javaObjectType)
                                        ?: (it.tile.properties.get("localStateTimeEnabled", Boolean::class.javaObjectType)) ?: false)
                            it.properties.put("state_time", localTime)
                    }

            // Delay explosions: each visible tile object with disappearOnDelayExpired, an
            // explosionDelayMs and a body adds delta, in milliseconds, to its timer_time_ms. With
            // delay 1500 and delta 0.016, the timer grows by 16 per frame and fires on the 94th
            // frame.
            mapObjectByIdMap.values
                    .asSequence()
                    .filter { it.isVisible }
                    .filter { it is TiledMapTileMapObject }
                    .map { it as TiledMapTileMapObject }
                    .forEach {
                        // only process explosion-objects
                        if (it.properties.get(ObjectProperties.DISAPPEAR_ON_DELAY_EXPIRED, Boolean::class.javaObjectType) ?: ((it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.DISAPPEAR_ON_DELAY_EXPIRED, Boolean::class.javaObjectType) ?: false)) {
                            val delay = it.properties.get(ObjectProperties.EXPLOSION_DELAY_MS, Int::class.javaObjectType)?.toLong() ?: ((it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.EXPLOSION_DELAY_MS, Int::class.javaObjectType)?.toLong())
                                    ?: return@forEach
                            val timerTime = it.properties.get(ObjectProperties.TIMER_TIME_MS, Long::class.javaObjectType) ?: ((it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.TIMER_TIME_MS, Long::class.javaObjectType) ?: 0L)
                            val body = it.properties.get(ObjectProperties.LOCAL_BODY, Body::class.java) ?: ((it as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                                    ?: return@forEach)
                            // The millisecond value is truncated each frame, so a delta of 0.0166
                            // adds 16.
                            val newTimerTime = timerTime + (delta * 1000L).toLong()
                            it.properties.put(ObjectProperties.TIMER_TIME_MS, newTimerTime)
                            if (newTimerTime >= delay) {
                                it.isVisible = false
                                // Destroying the body directly works here because the world is not
                                // stepping at this point.
                                box2dWorld.destroyBody(body)
                                it.properties.remove(ObjectProperties.LOCAL_BODY)

                                // The cast holds because a tiled tile object is a
                                // TextureMapObject. Explosions here default to 0.5 world units.
                                val explosion = explosionFactory.build(
                                        mapObj = it as TextureMapObject,
                                        worldUnitScale = worldUnitScale,
                                        animationName = "grenade_explosion",
                                        defaultExplosionSize = 0.5F
                                )
                                explosionList.add(explosion)

                                // A static sensor circle is centered on the explosion with half
                                // its width as radius. It keeps the vanished object as userData,
                                // so later contacts see it as that object. Overlaps are reported
                                // but nothing is pushed, and a dude inside dies if the object is
                                // deadly.
                                val bodyDef = BodyDef().apply {
                                    type = BodyDef.BodyType.StaticBody
                                    position.set(explosion.originX, explosion.originY)
                                }
                                val ex = box2dWorld.createBody(bodyDef)
                                ex.userData = it
                                val circleShape = CircleShape().apply {
                                    position = Vector2(0f, 0f)
                                    radius = explosion.width / 2f
                                }
                                val fixtureDef = FixtureDef().apply {
                                    shape = circleShape
                                    isSensor = true
                                }
                                ex.createFixture(fixtureDef)
                                // The fixture keeps its own copy of the shape, so the native shape
                                // is released right away.
                                circleShape.dispose()
                            }
                        }
                    }
        }

        // Explosions advance by delta and are dropped once finished.
        explosionList.forEach { it.update(delta) }
        explosionList.removeAll { it.finished }
    }

    /**
     * The map renderer runs its own batch pass, so explosions are drawn in a second pass on top,
     * followed by the line via the shape renderer. All three use the viewport camera.
     */
    fun render() {
        puzzleViewport.apply(true)

        puzzleMapRenderer.setView(puzzleViewport.camera as OrthographicCamera)
        batch.projectionMatrix = puzzleViewport.camera.combined
        puzzleMapRenderer.render()
        batch.begin()
        explosionList.forEach { it.draw(batch) }
        batch.end()

        shapeRenderer.projectionMatrix = puzzleViewport.camera.combined
        drawnLine.render(shapeRenderer)
    }

    /**
     * Passing true recenters the camera on the world.
     */
    fun resize(width: Int, height: Int) {
        puzzleViewport.update(width, height, true)
    }

    /**
     * Disposes the map and world given to the constructor; the batch and animation provider are
     * not disposed here.
     */
    override fun dispose() {
        drawnLine.dispose()
        tiledMap.dispose()
        box2dWorld.dispose()
        puzzleMapRenderer.dispose()
        shapeRenderer.dispose()
        box2DDebugRenderer.dispose()
    }

    /**
     * Called from touchUp. Records the start time and materializes the line. Then, for each object
     * with a body and LOCAL_STATIC false, it makes the body dynamic and applies a start motion
     * chosen by object kind. Objects without LOCAL_STATIC are skipped and keep their body type.
     */
    private fun startGame(postContact: Boolean) {
        gameStarted = true
        startTime = System.currentTimeMillis()
        drawnLine.materialize(postContact)
        mapObjectByIdMap.values
                .asSequence()
                .forEach { mapObject ->
                    val body = mapObject.properties.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                            ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                            ?: return@forEach
                    val static = mapObject.properties.get(ObjectProperties.LOCAL_STATIC, Boolean::class.javaObjectType)
                            ?: ((mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_STATIC, Boolean::class.javaObjectType))
                            ?: return@forEach
                    if (static)
                        return@forEach
                    else {
                        body.type = BodyDef.BodyType.DynamicBody
                        // Texture objects get one linear impulse of size impulseValue toward the
                        // x/y corner of the rectangle object named by impulse.
                        if (mapObject is TextureMapObject) {
                            // Impulse
                            val impulseId = mapObject.properties.get(ObjectProperties.IMPULSE, Int::class.javaObjectType)
                                    ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.IMPULSE, Int::class.javaObjectType) ?: return@forEach
                            val impulseValue = mapObject.properties.get(ObjectProperties.IMPULSE_VALUE, Float::class.javaObjectType)
                                    ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.IMPULSE_VALUE, Float::class.javaObjectType) ?: return@forEach
                            val impulseNode = mapObjectByIdMap[impulseId] ?: return@forEach
                            if (impulseNode is RectangleMapObject) {
                                val worldCenter = body.worldCenter
                                val impulseVector = Vector2(
                                        impulseNode.rectangle.x * worldUnitScale - worldCenter.x,
                                        impulseNode.rectangle.y * worldUnitScale - worldCenter.y
                                )
                                // The direction is normalized through its angle. A target offset
                                // of (3, 4) with impulseValue 2 gives an impulse of (1.2, 1.6),
                                // applied at the center of mass.
                                val impulseAngle = MathUtils.atan2(impulseVector.y, impulseVector.x)
                                impulseVector.set(1F, 0F).rotateRad(impulseAngle)
                                impulseVector.setLength(impulseValue)
                                body.applyLinearImpulse(impulseVector.x, impulseVector.y, worldCenter.x, worldCenter.y, true)
                            }
                        } else if (mapObject is PolygonMapObject) {
                            // Velocity
                            val velocity_x = mapObject.properties.get("velocity_x", Float::class.javaObjectType)
                                    ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get("velocity_x", Float::class.javaObjectType) ?: return@forEach
                            // Polygon objects get a purely horizontal velocity from velocity_x,
                            // after their mass data is rewritten with mass 0.
                            body.massData = body.massData.apply { mass = 0F }
                            body.setLinearVelocity(velocity_x, 0F)
                        } else if (mapObject is EllipseMapObject) {
                            // Joint start
                            val anchor = mapObject.properties.get(ObjectProperties.ANCHOR, Int::class.javaObjectType)
                                    ?: (mapObject as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.ANCHOR, Int::class.javaObjectType)
                                    ?: return@forEach
                            val anchorObj = mapObjectByIdMap[anchor] ?: return@forEach
                            val anchorBody = anchorObj.properties.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                                    ?: (anchorObj as? TiledMapTileMapObject)?.tile?.properties?.get(ObjectProperties.LOCAL_BODY, Body::class.java)
                                    ?: return@forEach
                            // The rope's maximum length is the current distance between the two
                            // centers. The body can swing or come closer, but can never move
                            // farther from the anchor than at the start.
                            val maxlen = body.worldCenter.dst(anchorBody.worldCenter)
                            val def = RopeJointDef().apply {
                                bodyA = body
                                bodyB = anchorBody
                                maxLength = maxlen
                            }
                            box2dWorld.createJoint(def)
                            // Joint end
                        }
                    }
                }
    }

    /**
     * The first outcome wins: a death after success emits nothing.
     */
    private fun onDudeKilled() {
        if (!gameEnded) {
            gameEnded = true
            onPuzzleFailureSubject.onNext(Unit)
        }
    }

    /**
     * Also stops the renderer from advancing the shared animation time.
     */
    fun onPause() {
        resumed = false
        puzzleMapRenderer.resumed = false
        pausedTime = System.currentTimeMillis()
    }

    /**
     * Shifts startTime by the pause length. Started at 10000, paused at 11000 and resumed at 15000
     * gives startTime 14000, so at 15500 the trial has run 1500 ms.
     */
    fun onResume() {
        resumed = true
        puzzleMapRenderer.resumed = true
        startTime += System.currentTimeMillis() - pausedTime
    }

}
