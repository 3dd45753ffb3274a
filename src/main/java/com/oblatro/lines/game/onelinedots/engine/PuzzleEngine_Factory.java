/*
 * Dagger factory for PuzzleEngine, which takes no dependencies; one shared factory instance hands
 * out a new engine on every get.
 */
package com.oblatro.lines.game.onelinedots.engine;

import dagger.internal.Factory;

public final class PuzzleEngine_Factory implements Factory<PuzzleEngine> {
  @Override
  public PuzzleEngine get() {
    return newInstance();
  }

  public static PuzzleEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PuzzleEngine newInstance() {
    return new PuzzleEngine();
  }

  private static final class InstanceHolder {
    private static final PuzzleEngine_Factory INSTANCE = new PuzzleEngine_Factory();
  }
}
