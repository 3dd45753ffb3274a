/*
 * Supplies Lines2PuzzleSolver objects, which need no dependencies. create always returns one
 * shared factory, held in a nested class so it is built only on first use, while get builds a new
 * solver on every call.
 */
package com.oblatro.lines.game.lines2.engine;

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

  private static final class InstanceHolder {
    private static final Lines2PuzzleSolver_Factory INSTANCE = new Lines2PuzzleSolver_Factory();
  }
}
