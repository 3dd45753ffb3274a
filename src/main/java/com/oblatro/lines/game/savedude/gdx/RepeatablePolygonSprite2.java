/*
 * Draws a repeated-texture polygon rotated by rotation degrees about its x, y position. It wraps
 * the batch transform around libGDX's own draw and restores the transform afterwards.
 */
package com.oblatro.lines.game.savedude.gdx;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.RepeatablePolygonSprite;
import com.badlogic.gdx.math.Matrix4;

/**
 * The polygon sprite that map objects carry under their "sprite" property: a texture repeated
 * over a polygon, as libGDX's RepeatablePolygonSprite draws it, turned by rotation degrees about
 * its position so that it follows its body.
 */
public class RepeatablePolygonSprite2 extends RepeatablePolygonSprite {
    public float rotation;

    private final Matrix4 previousTransform = new Matrix4();
    private final Matrix4 transform = new Matrix4();

    @Override
    public void draw(PolygonSpriteBatch batch) {
        previousTransform.set(batch.getTransformMatrix());
        // Translating to the position, rotating about z and translating back gives a rotation
        // about (x, y), layered on the batch's current transform.
        transform.set(previousTransform).translate(x, y, 0f).rotate(0f, 0f, 1f, rotation).translate(-x, -y, 0f);
        batch.setTransformMatrix(transform);
        super.draw(batch);
        // Restores the saved matrix, so later draws on the same batch are not rotated.
        batch.setTransformMatrix(previousTransform);
    }
}
