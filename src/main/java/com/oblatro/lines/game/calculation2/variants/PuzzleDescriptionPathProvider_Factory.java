/*
 * Supplies PuzzleDescriptionPathProvider instances through one shared factory that has no
 * dependencies. create returns the holder's single factory, while get and newInstance each
 * construct a new provider object on every call.
 */
package com.oblatro.lines.game.calculation2.variants;

import dagger.internal.Factory;

public final class PuzzleDescriptionPathProvider_Factory implements Factory<PuzzleDescriptionPathProvider> {
  @Override
  public PuzzleDescriptionPathProvider get() {
    return newInstance();
  }

  public static PuzzleDescriptionPathProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PuzzleDescriptionPathProvider newInstance() {
    return new PuzzleDescriptionPathProvider();
  }

  private static final class InstanceHolder {
    static final PuzzleDescriptionPathProvider_Factory INSTANCE = new PuzzleDescriptionPathProvider_Factory();
  }
}
