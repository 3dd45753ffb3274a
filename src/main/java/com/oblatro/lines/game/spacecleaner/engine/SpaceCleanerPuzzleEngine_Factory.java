/*
 * Supplies SpaceCleanerPuzzleEngine objects through one shared factory, and each get call builds a
 * new engine that needs no dependencies.
 */
package com.oblatro.lines.game.spacecleaner.engine;

import dagger.internal.Factory;

public final class SpaceCleanerPuzzleEngine_Factory implements Factory<SpaceCleanerPuzzleEngine> {
  @Override
  public SpaceCleanerPuzzleEngine get() {
    return newInstance();
  }

  public static SpaceCleanerPuzzleEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpaceCleanerPuzzleEngine newInstance() {
    return new SpaceCleanerPuzzleEngine();
  }

  /**
   * Loading this holder class creates the single factory the first time create runs.
   */
  private static final class InstanceHolder {
    static final SpaceCleanerPuzzleEngine_Factory INSTANCE = new SpaceCleanerPuzzleEngine_Factory();
  }
}
