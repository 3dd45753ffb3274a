/*
 * Supplies BoardLayoutGenerator instances, which need no dependencies. create returns one shared
 * factory kept in a holder class that the JVM initializes on first use, while each get() or
 * newInstance call builds a new generator.
 */
package com.oblatro.lines.game.sequence.engine;

import dagger.internal.Factory;

public final class BoardLayoutGenerator_Factory implements Factory<BoardLayoutGenerator> {
  @Override
  public BoardLayoutGenerator get() {
    return newInstance();
  }

  public static BoardLayoutGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoardLayoutGenerator newInstance() {
    return new BoardLayoutGenerator();
  }

  private static final class InstanceHolder {
    private static final BoardLayoutGenerator_Factory INSTANCE = new BoardLayoutGenerator_Factory();
  }
}
