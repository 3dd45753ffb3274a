/*
 * Supplies HowToPlayFragmentViewModel to the Dagger graph from providers of a
 * MemoryEclipseCoordinator, a MemoryEclipsePuzzleEngine and Analytics. create wraps the providers.
 * get reads one value from each provider in order and forwards them to newInstance, which runs the
 * constructor. No result is kept, so each get returns a new view model.
 */
package com.oblatro.lines.memory_eclipse.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator;
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  private final Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // All three providers are queried on every call, so an unscoped puzzle engine is built
    // separately for each view model.
    return newInstance(memoryEclipseCoordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<MemoryEclipsePuzzleEngine> puzzleEngineProvider,
      Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(memoryEclipseCoordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor and must change with it.
   */
  public static HowToPlayFragmentViewModel newInstance(MemoryEclipseCoordinator coordinator,
      MemoryEclipsePuzzleEngine puzzleEngine, Analytics analytics) {
    return new HowToPlayFragmentViewModel(coordinator, puzzleEngine, analytics);
  }
}
