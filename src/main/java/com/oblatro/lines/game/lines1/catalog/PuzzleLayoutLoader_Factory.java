/*
 * Supplies PuzzleLayoutLoader to Dagger by wrapping a provider of FigureLayoutLoader; get()
 * resolves that dependency and hands it to newInstance, which runs the constructor.
 */
package com.oblatro.lines.game.lines1.catalog;

import com.oblatro.lines.game.base.utils.FigureLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleLayoutLoader_Factory implements Factory<PuzzleLayoutLoader> {
  private final Provider<FigureLayoutLoader> figureLayoutLoaderProvider;

  public PuzzleLayoutLoader_Factory(Provider<FigureLayoutLoader> figureLayoutLoaderProvider) {
    this.figureLayoutLoaderProvider = figureLayoutLoaderProvider;
  }

  @Override
  public PuzzleLayoutLoader get() {
    return newInstance(figureLayoutLoaderProvider.get());
  }

  public static PuzzleLayoutLoader_Factory create(
      Provider<FigureLayoutLoader> figureLayoutLoaderProvider) {
    return new PuzzleLayoutLoader_Factory(figureLayoutLoaderProvider);
  }

  /**
   * Static entry point that skips the provider, so callers can build a loader from a
   * FigureLayoutLoader they already hold.
   */
  public static PuzzleLayoutLoader newInstance(FigureLayoutLoader figureLayoutLoader) {
    return new PuzzleLayoutLoader(figureLayoutLoader);
  }
}
