package com.oblatro.lines.game.savedude.gdx;

import com.badlogic.gdx.graphics.g2d.RepeatablePolygonSprite;

/**
 * The polygon sprite that map objects carry under their "sprite" property: a texture repeated
 * over a polygon, as libGDX's RepeatablePolygonSprite draws it.
 */
public class RepeatablePolygonSprite2 extends RepeatablePolygonSprite {
}
