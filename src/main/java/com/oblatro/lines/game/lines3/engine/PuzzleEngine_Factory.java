/*
 * Builds PuzzleEngine objects for Dagger, handing each new engine the PuzzleLayoutLoader that the
 * stored provider returns when get is called.
 */
package com.oblatro.lines.game.lines3.engine;

import com.oblatro.lines.game.lines3.catalog.PuzzleLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleEngine_Factory implements Factory<PuzzleEngine> {
  private final Provider<PuzzleLayoutLoader> puzzleLoaderProvider;

  public PuzzleEngine_Factory(Provider<PuzzleLayoutLoader> puzzleLoaderProvider) {
    this.puzzleLoaderProvider = puzzleLoaderProvider;
  }

  @Override
  public PuzzleEngine get() {
    // A fresh engine is constructed on every call, and whether engines share one loader depends
    // only on what the provider passed to the constructor returns.
    return newInstance(puzzleLoaderProvider.get());
  }

  public static PuzzleEngine_Factory create(Provider<PuzzleLayoutLoader> puzzleLoaderProvider) {
    return new PuzzleEngine_Factory(puzzleLoaderProvider);
  }

  public static PuzzleEngine newInstance(PuzzleLayoutLoader puzzleLoader) {
    return new PuzzleEngine(puzzleLoader);
  }
}
