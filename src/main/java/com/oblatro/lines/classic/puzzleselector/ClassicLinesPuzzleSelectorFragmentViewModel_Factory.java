/*
 * Builds ClassicLinesPuzzleSelectorFragmentViewModel instances for Dagger. The constructor stores
 * six javax.inject.Provider objects. Each get() call pulls one value from every provider and
 * passes them, in a fixed order, to newInstance, which calls the view model's constructor. create
 * is the static entry point that wraps the providers, and newInstance can be called directly when
 * all six dependencies are already in hand. No value is cached here, so whether repeated get()
 * calls share a database or coordinator depends only on how each provider is scoped.
 */
package com.oblatro.lines.classic.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.classic.ClassicLinesCoordinator;
import com.oblatro.lines.classic.engine.PuzzleLayoutLoader;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesPuzzleSelectorFragmentViewModel_Factory implements Factory<ClassicLinesPuzzleSelectorFragmentViewModel> {
  /**
   * The six provider fields are final and set only in the constructor, and each one is read once
   * per get() call.
   */
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider;

  private final Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public ClassicLinesPuzzleSelectorFragmentViewModel_Factory(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider,
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.puzzleLayoutLoaderProvider = puzzleLayoutLoaderProvider;
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public ClassicLinesPuzzleSelectorFragmentViewModel get() {
    // Each provider is resolved again on every call, so two get() calls build two separate view
    // models. The argument order must match newInstance's parameter list.
    return newInstance(localDatabaseProvider.get(), puzzleLayoutLoaderProvider.get(), classicLinesCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Returns a fresh factory on each call; unlike the key-module factories, there is no shared
   * singleton instance.
   */
  public static ClassicLinesPuzzleSelectorFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<PuzzleLayoutLoader> puzzleLayoutLoaderProvider,
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new ClassicLinesPuzzleSelectorFragmentViewModel_Factory(localDatabaseProvider, puzzleLayoutLoaderProvider, classicLinesCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static ClassicLinesPuzzleSelectorFragmentViewModel newInstance(LocalDatabase localDatabase,
      PuzzleLayoutLoader puzzleLayoutLoader,
      ClassicLinesCoordinator classicLinesCoordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new ClassicLinesPuzzleSelectorFragmentViewModel(localDatabase, puzzleLayoutLoader, classicLinesCoordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
