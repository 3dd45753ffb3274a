/*
 * Builds HowToPlayFragmentViewModel objects for Dagger from three providers: Lines3 coordinator,
 * puzzle engine and analytics. create stores the providers. Each get call pulls one value from
 * each provider and passes them to newInstance, which runs the constructor. No state is kept
 * beyond the three final providers.
 */
package com.oblatro.lines.lines3.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.lines3.Lines3Coordinator;
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  private final Provider<Lines3Coordinator> linesCoordinatorProvider;

  private final Provider<Lines3PuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(
      Provider<Lines3Coordinator> linesCoordinatorProvider,
      Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    this.linesCoordinatorProvider = linesCoordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // A fresh get on every provider runs for each view model built. The order of the three
    // arguments must match newInstance.
    return newInstance(linesCoordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<Lines3Coordinator> linesCoordinatorProvider,
      Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(linesCoordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  /**
   * Calls the constructor directly, skipping providers, when the dependencies are already in hand.
   */
  public static HowToPlayFragmentViewModel newInstance(Lines3Coordinator linesCoordinator,
      Lines3PuzzleEngine puzzleEngine, Analytics analytics) {
    return new HowToPlayFragmentViewModel(linesCoordinator, puzzleEngine, analytics);
  }
}
