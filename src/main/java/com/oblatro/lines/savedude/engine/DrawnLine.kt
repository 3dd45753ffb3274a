/*
 * Turns touch points into a Box2D body that traces a drawn line, then lets it fall. appendPoint
 * adds a circle fixture at each accepted point and a box bridging it to the previous point; these
 * stay pending until commitPoints keeps them, or revertPendingPoints destroys them and drops their
 * points. materialize reverts whatever is pending, stops further drawing and turns gravity on.
 * render draws only committed points through the body's current transform, so the drawing follows
 * the body as it moves.
 */
package com.oblatro.lines.savedude.engine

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
    private val lineColor: Color = Color.BLACK,
) {
    /**
     * With lineWidth 0.2 the radius is 0.1 and a new point must be at least 0.05 from the last
     * one.
     */
    private val drawnBodySegmentRadius = lineWidth * .5f
    private val pointDelta = drawnBodySegmentRadius * .5f
    var body: Body? = null
        private set
    private val drawnBodyPoints = mutableListOf<Vector2>()
    /**
     * Only points below this index are rendered and survive a revert.
     */
    var committedPointCount = 0
        private set
    /**
     * Stays -1 until the first point claims its touch pointer.
     */
    var drawingPointer = -1
        private set
    private var materialized = false

    val isMaterial: Boolean
        get() = materialized

    private val currentPoint = Vector2()
    private val nextPoint = Vector2()
    private val center = Vector2()
    private val fixtureDef = FixtureDef()
    private val circleShape = CircleShape().apply { radius = drawnBodySegmentRadius }
    private val polygonShape = PolygonShape()

    /**
     * Fixtures created since the last commit, destroyed together by revertPendingPoints.
     */
    private val pendingFixtures = mutableListOf<Fixture>()

    fun appendPoint(
        world: World,
        x: Float,
        y: Float,
        pointer: Int
    ) {
        if (materialized) return
        // The first point fixes which pointer may draw; other fingers are ignored afterwards.
        if (drawnBodyPoints.isEmpty()) drawingPointer = pointer
        val touchPoint = Vector2(x, y)

        // Points from another pointer, or closer than pointDelta to the last kept point, add
        // nothing.
        if (pointer != drawingPointer || (drawnBodyPoints.isNotEmpty() && drawnBodyPoints.last().dst(touchPoint) < pointDelta)) {
            return
        }

        drawnBodyPoints += touchPoint

        // Created lazily, with gravity off so the line hangs in place while being drawn.
        if (body == null) {
            body = world.createBody(BodyDef().apply {
                gravityScale = 0f
                type = BodyDef.BodyType.DynamicBody
            })
        }
        circleShape.setPosition(touchPoint)
        fixtureDef.apply {
            shape = circleShape
            // The joint circles are nearly massless; the boxes, at density 1, carry most of the
            // line's mass.
            density = 0.01f
        }
        body?.createFixture(fixtureDef)?.let { pendingFixtures.add(it) }

        // The box spans the previous and new point. Points (0,0) and (0.1,0) with radius 0.1 give
        // half-extents 0.05 by 0.1 centred at (0.05,0) with angle 0.
        if (drawnBodyPoints.size > 1) {
            val beforeBeforeTouchPoint = drawnBodyPoints[drawnBodyPoints.size - 2]
            val angle = MathUtils.atan2(
                touchPoint.y - beforeBeforeTouchPoint.y,
                touchPoint.x - beforeBeforeTouchPoint.x
            )
            val dst = beforeBeforeTouchPoint.dst(touchPoint)
            val height = drawnBodySegmentRadius * 2.0f
            center.set(
                (touchPoint.x + beforeBeforeTouchPoint.x) / 2f,
                (touchPoint.y + beforeBeforeTouchPoint.y) / 2f
            )

            polygonShape.setAsBox(dst / 2f, height / 2f, center, angle)

            fixtureDef.apply {
                shape = polygonShape
                density = 1f
            }
            body?.createFixture(fixtureDef)?.let { pendingFixtures.add(it) }
        }
    }

    /**
     * Clearing the pending list keeps those fixtures on the body for good.
     */
    fun commitPoints() {
        if (drawnBodyPoints.size - committedPointCount > 0) {
            committedPointCount = drawnBodyPoints.size
            pendingFixtures.clear()
        }
    }

    fun revertPendingPoints() {
        // Without a body no point was ever stored, so there is nothing to undo.
        val body = this.body ?: return
        pendingFixtures.forEach { body.destroyFixture(it) }
        pendingFixtures.clear()
        while (drawnBodyPoints.size > committedPointCount) drawnBodyPoints.removeLast()
    }

    /**
     * Nothing is appended after this, and the body now falls.
     */
    fun materialize(postContact: Boolean = false) {
        revertPendingPoints()
        materialized = true
        body?.gravityScale = 1f
    }

    fun render(shapeRenderer: ShapeRenderer) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled)
        shapeRenderer.color = lineColor
        (0 until committedPointCount).forEach { pointIndex ->
            currentPoint.set(drawnBodyPoints[pointIndex])
            // Stored points are body-local, so they are moved to where the body currently is.
            body?.transform?.mul(currentPoint)
            shapeRenderer.circle(currentPoint.x, currentPoint.y, drawnBodySegmentRadius, 180)
            if (pointIndex < committedPointCount - 1) {
                nextPoint.set(drawnBodyPoints[pointIndex + 1])
                body?.transform?.mul(nextPoint)
                shapeRenderer.rectLine(currentPoint, nextPoint, drawnBodySegmentRadius * 2f)
            }

        }
        shapeRenderer.end()
    }

    /**
     * Frees only the reusable shapes; the body remains in the world.
     */
    fun dispose() {
        circleShape.dispose()
        polygonShape.dispose()
    }

}
