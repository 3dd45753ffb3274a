/*
 * Turns a stroke drawn by touch into one Box2D dynamic body. Each accepted point adds a circle
 * fixture, and each point after the first also adds a box fixture bridging it to the previous
 * point. Points added since the last commitPoints are pending: revertPendingPoints destroys their
 * fixtures and removes them. Gravity stays off until materialize, which drops pending points,
 * blocks further drawing and lets the body fall. render draws only committed points, moved by the
 * body's current transform.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.Fixture
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World

class DrawnLine(
    private val lineWidth: Float,
    private val lineColor: Color = Color.BLACK
) {
    /**
     * For example, a lineWidth of 0.4 gives a radius of 0.2 and a minimum point spacing of 0.1.
     */
    private val drawnBodySegmentRadius = lineWidth * 0.5f
    private val pointDelta = 0.5f * drawnBodySegmentRadius

    private val drawnBodyPoints = mutableListOf<Vector2>()
    /**
     * t, t2 and center are scratch vectors, reused so that drawing and rendering don't allocate
     * per point.
     */
    private val t = Vector2()
    private val t2 = Vector2()
    private val center = Vector2()

    private val fixtureDef = FixtureDef()
    private val circleShape = CircleShape().apply { radius = drawnBodySegmentRadius }
    private val polygonShape = PolygonShape()
    /**
     * Fixtures created since the last commit; revertPendingPoints destroys exactly these.
     */
    private val pendingFixtures = mutableListOf<Fixture>()

    /**
     * Points with an index below this count are committed; any later points are pending.
     */
    var committedPointCount: Int = 0
        private set

    var isMaterial = false
        private set

    var body: Body? = null
        private set

    /**
     * The pointer that began the stroke. It stays -1 until the first point, and it is reassigned
     * whenever the point list is empty, even after a revert that removed every point.
     */
    var drawingPointer: Int = -1
        private set

    fun appendPoint(world: World, x: Float, y: Float, pointer: Int) {
        if (isMaterial) return

        if (drawnBodyPoints.isEmpty()) {
            drawingPointer = pointer
        }

        val point = Vector2(x, y)
        // A point is kept only if it comes from the stroke's pointer and lies at least pointDelta
        // from the last point. For example, with the last point at (0,0) and pointDelta 0.1, the
        // point (0.05,0) is skipped.
        if (pointer == drawingPointer
            && (drawnBodyPoints.size == 0 || drawnBodyPoints.last().dst(point) >= pointDelta)
        ) {
            drawnBodyPoints.add(point)

            // The body is created lazily at BodyDef's default origin with no rotation, so stored
            // points double as body-local fixture positions. Gravity is off so the stroke stays in
            // place while it is drawn.
            if (body == null) {
                val bodyDef = BodyDef().apply {
                    gravityScale = 0f
                    type = BodyDef.BodyType.DynamicBody
                }
                body = world.createBody(bodyDef)
            }

            circleShape.setPosition(point)
            fixtureDef.shape = circleShape
            // Circles get a low density and boxes a density of 1, so most of the mass comes from
            // the segments.
            fixtureDef.density = 0.01f
            body?.run {
                createFixture(fixtureDef)?.let(pendingFixtures::add)
            }

            if (drawnBodyPoints.size > 1) {
                val prev = drawnBodyPoints[drawnBodyPoints.size - 2]
                val angle = MathUtils.atan2(point.y - prev.y, point.x - prev.x)
                val length = (prev.dst(point))
                val width = 2f * drawnBodySegmentRadius
                center.set((point.x + prev.x) / 2f, (point.y + prev.y) / 2f)
                // setAsBox takes half-extents, so the box is as long as the gap between the two
                // points and as thick as the line, rotated about their midpoint.
                polygonShape.setAsBox(length / 2f, width / 2f, center, angle)
                fixtureDef.shape = polygonShape
                fixtureDef.density = 1f
                body?.run {
                    createFixture(fixtureDef)?.let(pendingFixtures::add)
                }
            }
        }
    }

    fun commitPoints() {
        if (drawnBodyPoints.size - committedPointCount > 0) {
            committedPointCount = drawnBodyPoints.size
            // Cleared so that a later revert no longer destroys these fixtures.
            pendingFixtures.clear()
        }
    }

    fun revertPendingPoints() {
        // With no body, no point has been accepted yet, so there is nothing to undo.
        val body = body ?: return

        pendingFixtures.forEach(body::destroyFixture)
        pendingFixtures.clear()

        while (drawnBodyPoints.size > committedPointCount) {
            drawnBodyPoints.removeAt(drawnBodyPoints.size - 1)
        }
    }

    /**
     * Pending points are discarded before gravity is turned on, so only committed geometry takes
     * part in the physics.
     */
    fun materialize(postContact: Boolean = false) {
        revertPendingPoints()
        isMaterial = true
        body?.gravityScale = 1f
    }

    /**
     * Stored points are body-local, and mapping them through the body transform makes the drawing
     * follow the body as it moves and rotates.
     */
    fun render(shapeRenderer: ShapeRenderer) {
        shapeRenderer.run {
            begin(ShapeRenderer.ShapeType.Filled)
            color = lineColor
        }
        val body = body
        for (i in 0 until committedPointCount) {
            t.set(drawnBodyPoints[i])
            body?.transform?.mul(t)
            // Each circle is drawn with 180 segments, and rectLine fills the gap to the next
            // committed point at the full line width.
            shapeRenderer.circle(t.x, t.y, drawnBodySegmentRadius, 180)
            if (i < committedPointCount - 1) {
                t2.set(drawnBodyPoints[i + 1])
                body?.transform?.mul(t2)
                shapeRenderer.rectLine(t, t2, drawnBodySegmentRadius * 2f)
            }
        }
        shapeRenderer.end()
    }

    /**
     * Frees only the reusable shapes; the Box2D body is not destroyed here.
     */
    fun dispose() {
        circleShape.dispose()
        polygonShape.dispose()
    }
}
