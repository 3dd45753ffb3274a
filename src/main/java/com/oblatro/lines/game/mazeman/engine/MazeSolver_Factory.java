/*
 * Hands out MazeSolver instances that need no dependencies; create() returns one shared factory
 * held lazily in InstanceHolder, while get() builds a new solver on each call.
 */
package com.oblatro.lines.game.mazeman.engine;

import dagger.internal.Factory;

public final class MazeSolver_Factory implements Factory<MazeSolver> {
  @Override
  public MazeSolver get() {
    return newInstance();
  }

  public static MazeSolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MazeSolver newInstance() {
    return new MazeSolver();
  }

  private static final class InstanceHolder {
    private static final MazeSolver_Factory INSTANCE = new MazeSolver_Factory();
  }
}
