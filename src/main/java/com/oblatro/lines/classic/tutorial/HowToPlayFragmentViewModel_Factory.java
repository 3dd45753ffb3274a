/*
 * Builds HowToPlayFragmentViewModel instances from three providers: a coordinator, a puzzle engine
 * and analytics. The constructor keeps the providers. get() resolves each one and passes the
 * values to newInstance, which invokes the view model constructor in the same parameter order.
 * create wraps the providers in a new factory, and newInstance serves callers that already hold
 * the three dependencies.
 */
package com.oblatro.lines.classic.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.classic.ClassicLinesCoordinator;
import com.oblatro.lines.classic.engine.PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  private final Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<PuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // Every call asks each provider again and constructs a new view model; nothing is cached in
    // the factory itself, so sharing of the engine or coordinator is decided by the providers.
    return newInstance(classicLinesCoordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<PuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(classicLinesCoordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  public static HowToPlayFragmentViewModel newInstance(
      ClassicLinesCoordinator classicLinesCoordinator, PuzzleEngine puzzleEngine,
      Analytics analytics) {
    return new HowToPlayFragmentViewModel(classicLinesCoordinator, puzzleEngine, analytics);
  }
}
