/*
 * Supplies Lines2PuzzleSolver objects, which need no dependencies. One factory instance is
 * therefore shared by every create() call, while get() still builds a new solver each time.
 */
package com.oblatro.lines.lines2.engine;

import com.oblatro.lines.game.lines2.engine.Lines2PuzzleSolver;
import dagger.internal.Factory;

public final class Lines2PuzzleSolver_Factory implements Factory<Lines2PuzzleSolver> {
  @Override
  public Lines2PuzzleSolver get() {
    return newInstance();
  }

  public static Lines2PuzzleSolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Lines2PuzzleSolver newInstance() {
    return new Lines2PuzzleSolver();
  }

  /**
   * JVM class initialization runs this holder once, on the first create(), so every later call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final Lines2PuzzleSolver_Factory INSTANCE = new Lines2PuzzleSolver_Factory();
  }
}
