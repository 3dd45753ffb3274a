/*
 * Supplies HowToPlayFragmentViewModel instances to Dagger from three providers: a sequence
 * coordinator, a puzzle engine and analytics. The constructor and create only store the providers.
 * Each get call asks every provider for a value and passes the results to newInstance, which
 * builds a new view model on every call.
 */
package com.oblatro.lines.sequence.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.sequence.SequenceCoordinator;
import com.oblatro.lines.sequence.engine.SequencePuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToPlayFragmentViewModel_Factory implements Factory<HowToPlayFragmentViewModel> {
  /**
   * Held as providers, so each dependency is resolved only when get runs.
   */
  private final Provider<SequenceCoordinator> coordinatorProvider;

  private final Provider<SequencePuzzleEngine> puzzleEngineProvider;

  private final Provider<Analytics> analyticsProvider;

  public HowToPlayFragmentViewModel_Factory(Provider<SequenceCoordinator> coordinatorProvider,
      Provider<SequencePuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HowToPlayFragmentViewModel get() {
    // Argument order must match newInstance and the view model constructor: coordinator, puzzle
    // engine, analytics.
    return newInstance(coordinatorProvider.get(), puzzleEngineProvider.get(), analyticsProvider.get());
  }

  public static HowToPlayFragmentViewModel_Factory create(
      Provider<SequenceCoordinator> coordinatorProvider,
      Provider<SequencePuzzleEngine> puzzleEngineProvider, Provider<Analytics> analyticsProvider) {
    return new HowToPlayFragmentViewModel_Factory(coordinatorProvider, puzzleEngineProvider, analyticsProvider);
  }

  public static HowToPlayFragmentViewModel newInstance(SequenceCoordinator coordinator,
      SequencePuzzleEngine puzzleEngine, Analytics analytics) {
    return new HowToPlayFragmentViewModel(coordinator, puzzleEngine, analytics);
  }
}
