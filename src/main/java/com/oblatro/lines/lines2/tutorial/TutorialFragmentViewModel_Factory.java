/*
 * Builds TutorialFragmentViewModel instances for Dagger from four providers: the puzzle engine,
 * the local database, analytics and the coordinator. The constructor only stores the providers;
 * get() resolves each one and hands the values to newInstance, which calls the view model
 * constructor. The static create wraps providers into a new factory, and the static newInstance
 * builds a view model from values already in hand.
 */
package com.oblatro.lines.lines2.tutorial;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines2.Lines2Coordinator;
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFragmentViewModel_Factory implements Factory<TutorialFragmentViewModel> {
  /**
   * The fields follow the order of the view model constructor's parameters, which is the order in
   * which get() reads them.
   */
  private final Provider<Lines2PuzzleEngine> puzzleEngineProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  /**
   * No null checks are made here. A null provider only surfaces as a NullPointerException when
   * get() calls it.
   */
  public TutorialFragmentViewModel_Factory(Provider<Lines2PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider) {
    this.puzzleEngineProvider = puzzleEngineProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
  }

  @Override
  public TutorialFragmentViewModel get() {
    // Arguments are evaluated left to right, so the engine is resolved first and the coordinator
    // last. A provider that throws stops the rest from being asked, and no view model is built.
    // Each call returns a new view model.
    return newInstance(puzzleEngineProvider.get(), localDatabaseProvider.get(), analyticsProvider.get(), lines2CoordinatorProvider.get());
  }

  public static TutorialFragmentViewModel_Factory create(
      Provider<Lines2PuzzleEngine> puzzleEngineProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider) {
    return new TutorialFragmentViewModel_Factory(puzzleEngineProvider, localDatabaseProvider, analyticsProvider, lines2CoordinatorProvider);
  }

  public static TutorialFragmentViewModel newInstance(Lines2PuzzleEngine puzzleEngine,
      LocalDatabase localDatabase, Analytics analytics, Lines2Coordinator lines2Coordinator) {
    // All four parameter types differ, so a call with its arguments out of order does not compile.
    return new TutorialFragmentViewModel(puzzleEngine, localDatabase, analytics, lines2Coordinator);
  }
}
