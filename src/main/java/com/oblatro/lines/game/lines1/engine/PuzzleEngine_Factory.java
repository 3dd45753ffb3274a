/*
 * Creates PuzzleEngine for Dagger from a provider of PuzzleLayoutLoader; get() resolves the loader
 * on each call and delegates to newInstance.
 */
package com.oblatro.lines.game.lines1.engine;

import com.oblatro.lines.game.lines1.catalog.PuzzleLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleEngine_Factory implements Factory<PuzzleEngine> {
  private final Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider;

  public PuzzleEngine_Factory(Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider) {
    this.puzzleLayoutLoaderProvider = puzzleLayoutLoaderProvider;
  }

  @Override
  public PuzzleEngine get() {
    return newInstance(puzzleLayoutLoaderProvider.get());
  }

  public static PuzzleEngine_Factory create(
      Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider) {
    return new PuzzleEngine_Factory(puzzleLayoutLoaderProvider);
  }

  /**
   * Direct constructor call taking an already resolved loader; get() uses it, and it also works
   * without a provider.
   */
  public static PuzzleEngine newInstance(PuzzleLayoutLoader puzzleLayoutLoader) {
    return new PuzzleEngine(puzzleLayoutLoader);
  }
}
