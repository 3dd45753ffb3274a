/*
 * Builds TutorialFragmentViewModel objects for Dagger from four providers: puzzle engine, local
 * database, analytics and Lines3 coordinator. create stores the providers. Each get call pulls one
 * value from each provider and hands them to newInstance, which calls the constructor. The
 * parameter order here puts the engine first and the coordinator last, unlike the other view model
 * factories. Reordering any provider, parameter or argument must be done in step everywhere.
 */
package com.oblatro.lines.lines3.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines3.Lines3Coordinator;
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFragmentViewModel_Factory implements Factory<TutorialFragmentViewModel> {
  private final Provider<Lines3PuzzleEngine> puzzleEngineProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Lines3Coordinator> lines3CoordinatorProvider;

  public TutorialFragmentViewModel_Factory(Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
  }

  @Override
  public TutorialFragmentViewModel get() {
    // All four providers are read again on every call. The arguments follow the engine, database,
    // analytics, coordinator order that newInstance expects.
    return newInstance(puzzleEngineProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), lines3CoordinatorProvider.get());
  }

  public static TutorialFragmentViewModel_Factory create(
      Provider<Lines3PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider) {
    return new TutorialFragmentViewModel_Factory(puzzleEngineProvider, localDatabaseProvider, analyticsProvider, lines3CoordinatorProvider);
  }

  /**
   * Constructs the view model straight from ready dependencies, bypassing providers. This is
   * useful where a caller builds it by hand.
   */
  public static TutorialFragmentViewModel newInstance(Lines3PuzzleEngine puzzleEngine,
      LocalDatabase localDatabase, Analytics analytics, Lines3Coordinator lines3Coordinator) {
    return new TutorialFragmentViewModel(puzzleEngine, localDatabase, analytics, lines3Coordinator);
  }
}
