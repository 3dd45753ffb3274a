/*
 * Dagger factory for PaintPuzzleGameplayFragmentViewModel: get pulls an Analytics and a
 * PaintPuzzlePuzzleEngine from their providers and passes them to the view model constructor
 * through newInstance.
 */
package com.oblatro.lines.game.paintpuzzle;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.paintpuzzle.engine.PaintPuzzlePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaintPuzzleGameplayFragmentViewModel_Factory implements Factory<PaintPuzzleGameplayFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PaintPuzzlePuzzleEngine> puzzleEngineProvider;

  public PaintPuzzleGameplayFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<PaintPuzzlePuzzleEngine> puzzleEngineProvider) {
    this.analyticsProvider = analyticsProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
  }

  @Override
  public PaintPuzzleGameplayFragmentViewModel get() {
    // Both providers are called on every get, so each new view model receives whatever instances
    // those providers give at that moment; no view model is cached here.
    return newInstance(analyticsProvider.get(), puzzleEngineProvider.get());
  }

  public static PaintPuzzleGameplayFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PaintPuzzlePuzzleEngine> puzzleEngineProvider) {
    return new PaintPuzzleGameplayFragmentViewModel_Factory(analyticsProvider, puzzleEngineProvider);
  }

  public static PaintPuzzleGameplayFragmentViewModel newInstance(Analytics analytics,
      PaintPuzzlePuzzleEngine puzzleEngine) {
    return new PaintPuzzleGameplayFragmentViewModel(analytics, puzzleEngine);
  }
}
