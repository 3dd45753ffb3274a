/*
 * Builds TutorialFragmentViewModel instances from providers for a puzzle engine, the local
 * database and analytics. get() resolves the three providers in constructor order and forwards
 * them to newInstance. create builds a factory around the providers, and newInstance serves
 * callers that already hold the dependencies.
 */
package com.oblatro.lines.classic.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.classic.engine.PuzzleEngine;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFragmentViewModel_Factory implements Factory<TutorialFragmentViewModel> {
  private final Provider<PuzzleEngine> puzzleEngineProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public TutorialFragmentViewModel_Factory(Provider<PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TutorialFragmentViewModel get() {
    // A new view model is built on every call. Whether the engine or database is shared between
    // those view models is decided by the providers' scopes, not here.
    return newInstance(puzzleEngineProvider.get(), localDatabaseProvider.get(), analyticsProvider.get());
  }

  public static TutorialFragmentViewModel_Factory create(
      Provider<PuzzleEngine> puzzleEngineProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new TutorialFragmentViewModel_Factory(puzzleEngineProvider, localDatabaseProvider, analyticsProvider);
  }

  public static TutorialFragmentViewModel newInstance(PuzzleEngine puzzleEngine,
      LocalDatabase localDatabase, Analytics analytics) {
    return new TutorialFragmentViewModel(puzzleEngine, localDatabase, analytics);
  }
}
