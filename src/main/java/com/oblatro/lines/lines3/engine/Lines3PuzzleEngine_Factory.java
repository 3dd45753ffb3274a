/*
 * Supplies Lines3PuzzleEngine objects to Dagger from two Providers, one for the puzzle loader and
 * one for the level provider. get() resolves both and passes them through newInstance to the
 * engine constructor. create() and newInstance are the static entry points for building the
 * factory or the engine directly.
 */
package com.oblatro.lines.lines3.engine;

import com.oblatro.lines.lines3.level.Lines3LevelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3PuzzleEngine_Factory implements Factory<Lines3PuzzleEngine> {
  private final Provider<Lines3PuzzleLoader> puzzleLoaderProvider;

  private final Provider<Lines3LevelProvider> levelsProvider;

  public Lines3PuzzleEngine_Factory(Provider<Lines3PuzzleLoader> puzzleLoaderProvider,
      Provider<Lines3LevelProvider> levelsProvider) {
    this.puzzleLoaderProvider = puzzleLoaderProvider;
    this.levelsProvider = levelsProvider;
  }

  @Override
  public Lines3PuzzleEngine get() {
    // The loader is resolved before the level provider, matching the constructor's parameter
    // order; swapping them would fail to compile only if the types differed, so keep the order
    // aligned with the constructor.
    return newInstance(puzzleLoaderProvider.get(), levelsProvider.get());
  }

  public static Lines3PuzzleEngine_Factory create(
      Provider<Lines3PuzzleLoader> puzzleLoaderProvider,
      Provider<Lines3LevelProvider> levelsProvider) {
    return new Lines3PuzzleEngine_Factory(puzzleLoaderProvider, levelsProvider);
  }

  /**
   * Builds an engine from already-resolved dependencies, with no Provider lookup.
   */
  public static Lines3PuzzleEngine newInstance(Lines3PuzzleLoader puzzleLoader,
      Lines3LevelProvider levels) {
    return new Lines3PuzzleEngine(puzzleLoader, levels);
  }
}
