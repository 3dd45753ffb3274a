/*
 * Supplies ClassicLinesOnboardingFragmentViewModel to the Dagger graph from providers of a
 * PuzzleEngine, a LocalDatabase and Analytics. create stores the providers. get takes one value
 * from each provider and hands them to newInstance, which calls the constructor. No instance is
 * cached, so each get yields a new view model.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.classic.engine.PuzzleEngine;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesOnboardingFragmentViewModel_Factory implements Factory<ClassicLinesOnboardingFragmentViewModel> {
  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public ClassicLinesOnboardingFragmentViewModel_Factory(
      Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClassicLinesOnboardingFragmentViewModel get() {
    // Each call queries every provider again, so an unscoped PuzzleEngine is created per view
    // model.
    return newInstance(puzzleEngineProvider.get(), localDatabaseProvider.get(), analyticsProvider.get());
  }

  public static ClassicLinesOnboardingFragmentViewModel_Factory create(
      Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider) {
    return new ClassicLinesOnboardingFragmentViewModel_Factory(puzzleEngineProvider, localDatabaseProvider, analyticsProvider);
  }

  /**
   * Arguments follow the constructor's order: engine, database, analytics.
   */
  public static ClassicLinesOnboardingFragmentViewModel newInstance(PuzzleEngine puzzleEngine,
      LocalDatabase localDatabase, Analytics analytics) {
    return new ClassicLinesOnboardingFragmentViewModel(puzzleEngine, localDatabase, analytics);
  }
}
