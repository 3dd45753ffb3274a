/*
 * Creates OneLineDotsGameplayFragmentViewModel instances. get() resolves a PuzzleEngine, a
 * FigureLayoutLoader and an Analytics object in constructor order and passes them to newInstance,
 * which calls the constructor. No instance is stored here, so each get() builds a new view model
 * with freshly requested dependencies.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.base.utils.FigureLayoutLoader;
import com.oblatro.lines.game.onelinedots.engine.PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneLineDotsGameplayFragmentViewModel_Factory implements Factory<OneLineDotsGameplayFragmentViewModel> {
  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<FigureLayoutLoader> figureLayoutLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public OneLineDotsGameplayFragmentViewModel_Factory(
      Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<FigureLayoutLoader> figureLayoutLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.figureLayoutLoaderProvider = figureLayoutLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OneLineDotsGameplayFragmentViewModel get() {
    // Each of the three providers is called exactly once per get(), in the listed order.
    return newInstance(puzzleEngineProvider.get(), figureLayoutLoaderProvider.get(), analyticsProvider.get());
  }

  public static OneLineDotsGameplayFragmentViewModel_Factory create(
      Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<FigureLayoutLoader> figureLayoutLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    return new OneLineDotsGameplayFragmentViewModel_Factory(puzzleEngineProvider, figureLayoutLoaderProvider, analyticsProvider);
  }

  /**
   * Static path that builds the view model from ready objects without using the Provider fields.
   * Its argument order must match the constructor's.
   */
  public static OneLineDotsGameplayFragmentViewModel newInstance(PuzzleEngine puzzleEngine,
      FigureLayoutLoader figureLayoutLoader, Analytics analytics) {
    return new OneLineDotsGameplayFragmentViewModel(puzzleEngine, figureLayoutLoader, analytics);
  }
}
