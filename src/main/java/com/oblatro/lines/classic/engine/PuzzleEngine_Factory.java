/*
 * Builds a PuzzleEngine from a PuzzleLayoutLoader. It either pulls the loader from a Provider on
 * each get() call or takes a ready loader through the static newInstance.
 */
package com.oblatro.lines.classic.engine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleEngine_Factory implements Factory<PuzzleEngine> {
  /**
   * This provider is queried anew on every get(), so each engine receives whatever loader the
   * provider hands out at that moment.
   */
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

  public static PuzzleEngine newInstance(PuzzleLayoutLoader puzzleLayoutLoader) {
    return new PuzzleEngine(puzzleLayoutLoader);
  }
}
