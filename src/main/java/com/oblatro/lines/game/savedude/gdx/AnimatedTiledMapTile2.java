/*
 * Plays a tile animation against a clock that every instance shares, instead of libGDX's own
 * timer. updateAnimationBaseTime advances that clock, resetInitialTimeOffset sets it back to zero,
 * and getCurrentFrameIndex and getAnimationRepeatCount both read it. The loop length is the sum of
 * the frame intervals, fixed in the constructor, and a single frame lookup serves both the shared
 * clock and a caller-given time.
 */
package com.oblatro.lines.game.savedude.gdx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * An animated tile on a clock of its own: the clock can be restarted with each puzzle, a frame can
 * be asked for at any time, and the tile tells how many times its animation has run.
 */
public class AnimatedTiledMapTile2 extends AnimatedTiledMapTile {

    /**
     * Both clocks are static, so all tiles advance and restart together, and
     * lastTiledMapRenderTime stays frozen between calls to updateAnimationBaseTime.
     */
    private static long initialTimeOffset = TimeUtils.millis();
    private static long lastTiledMapRenderTime = 0;

    private final long loopDuration;

    public AnimatedTiledMapTile2(IntArray intervals, Array<StaticTiledMapTile> frameTiles) {
        super(intervals, frameTiles);
        long duration = 0;
        // Summed into a long; intervals 100, 200 and 300 give a 600 ms loop, and no frames gives
        // 0.
        for (int interval : getAnimationIntervals()) {
            duration += interval;
        }
        this.loopDuration = duration;
    }

    /**
     * Moves the shared clock to now; called once per rendered frame.
     */
    public static void updateAnimationBaseTime() {
        lastTiledMapRenderTime = TimeUtils.millis() - initialTimeOffset;
    }

    /**
     * Restarts the shared clock, so every animation begins again at its first frame.
     */
    public static void resetInitialTimeOffset() {
        initialTimeOffset = TimeUtils.millis();
        lastTiledMapRenderTime = 0;
    }

    @Override
    public int getCurrentFrameIndex() {
        return getFrameIndex(lastTiledMapRenderTime);
    }

    /**
     * The frame shown stateTime milliseconds after the animation began.
     */
    public TextureRegion getTextureRegion(long stateTime) {
        return getFrameTiles()[getFrameIndex(stateTime)].getTextureRegion();
    }

    /**
     * How many whole loops the animation has played on the shared clock.
     */
    public int getAnimationRepeatCount() {
        // Counts whole loops only: with a 600 ms loop, a clock at 1450 gives 2, and a zero-length
        // loop gives 0 instead of dividing by zero.
        return loopDuration == 0 ? 0 : (int) (lastTiledMapRenderTime / loopDuration);
    }

    private int getFrameIndex(long stateTime) {
        if (loopDuration == 0) {
            return 0;
        }
        // Example with intervals 100, 200, 300: stateTime 1450 leaves 250, which passes frame 0,
        // drops to 150 and stops in frame 1.
        long currentTime = stateTime % loopDuration;
        int[] intervals = getAnimationIntervals();
        for (int i = 0; i < intervals.length; i++) {
            if (currentTime < intervals[i]) {
                return i;
            }
            currentTime -= intervals[i];
        }
        // Reached only if the remainder passes every interval; it then falls back to the last
        // frame.
        return intervals.length - 1;
    }
}
