/*
 * Dagger factory that builds a RingsPuzzleEngine from a PuzzleDescriptionProvider. The dependency
 * is taken from its Provider on each get() call, so every call constructs a new engine.
 */
package com.oblatro.lines.game.rings.engine;

import com.oblatro.lines.game.rings.catalog.PuzzleDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingsPuzzleEngine_Factory implements Factory<RingsPuzzleEngine> {
  private final Provider<PuzzleDescriptionProvider> layoutLoaderProvider;

  public RingsPuzzleEngine_Factory(
      Provider<PuzzleDescriptionProvider> layoutLoaderProvider) {
    this.layoutLoaderProvider = layoutLoaderProvider;
  }

  @Override
  public RingsPuzzleEngine get() {
    return newInstance(layoutLoaderProvider.get());
  }

  public static RingsPuzzleEngine_Factory create(
      Provider<PuzzleDescriptionProvider> layoutLoaderProvider) {
    return new RingsPuzzleEngine_Factory(layoutLoaderProvider);
  }

  /**
   * Lets callers that already hold a PuzzleDescriptionProvider build an engine without a Provider.
   */
  public static RingsPuzzleEngine newInstance(PuzzleDescriptionProvider layoutLoader) {
    return new RingsPuzzleEngine(layoutLoader);
  }
}
