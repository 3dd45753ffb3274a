/*
 * Builds HowToPlayFragmentViewModel instances for Dagger from three providers. create() only wraps
 * them. Each get() resolves the coordinator, the puzzle engine and analytics in that order, then
 * hands them to newInstance, which calls the view model constructor.
 */
package com.oblatro.lines.calculation.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.calculation.CalculationCoordinator;
import com.oblatro.lines.calculation.engine.CalculationPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  private final Provider<CalculationCoordinator> coordinatorProvider;

  private final Provider<CalculationPuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(Provider<CalculationCoordinator> coordinatorProvider,
      Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // A fresh view model is made on every call. Any sharing of the engine or coordinator between
    // instances comes from the providers' scoping.
    return newInstance(coordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<CalculationCoordinator> coordinatorProvider,
      Provider<CalculationPuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(coordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies. The argument
   * order matches the view model constructor.
   */
  public static HowToPlayFragmentViewModel newInstance(CalculationCoordinator coordinator,
      CalculationPuzzleEngine puzzleEngine, Analytics analytics) {
    return new HowToPlayFragmentViewModel(coordinator, puzzleEngine, analytics);
  }
}
