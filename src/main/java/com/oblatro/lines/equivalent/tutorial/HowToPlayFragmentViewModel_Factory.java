/*
 * Builds HowToPlayFragmentViewModel instances for Dagger from three held providers: each get()
 * pulls one value from the coordinator, puzzle engine and analytics providers in that order and
 * passes them to newInstance, which calls the constructor. create wraps the providers in a new
 * factory.
 */
package com.oblatro.lines.equivalent.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.equivalent.EquivalentCoordinator;
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  /**
   * Providers are held unresolved, so each dependency is fetched only when get() runs.
   */
  private final Provider<EquivalentCoordinator> coordinatorProvider;

  private final Provider<EquivalentPuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(Provider<EquivalentCoordinator> coordinatorProvider,
      Provider<EquivalentPuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // Arguments follow newInstance's parameter order; the three get() calls run left to right,
    // coordinator first.
    return newInstance(coordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<EquivalentCoordinator> coordinatorProvider,
      Provider<EquivalentPuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    // Stores the three providers without calling any of them.
    return new HowToPlayFragmentViewModel_Factory(coordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  public static HowToPlayFragmentViewModel newInstance(EquivalentCoordinator coordinator,
      EquivalentPuzzleEngine puzzleEngine, Analytics analytics) {
    // Single construction point used by get() and by callers that already hold the dependencies.
    return new HowToPlayFragmentViewModel(coordinator, puzzleEngine, analytics);
  }
}
