/*
 * Builds PuzzleSelectorFragmentViewModel objects for Dagger from five providers: local database,
 * Lines3 coordinator, coins coordinator, analytics and feature access. create wraps the providers
 * in a factory. Each get call takes one value from every provider and hands them to newInstance,
 * which calls the view model constructor. The only state the factory holds is the five final
 * providers, so whether view models share a dependency depends on how that provider is scoped.
 */
package com.oblatro.lines.lines3.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines3.Lines3Coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Lines3Coordinator> lines3CoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Providers are read on every call, not once at construction, so each view model gets whatever
    // its provider returns at that moment. The argument order must match newInstance and the
    // constructor exactly.
    return newInstance(localDatabaseProvider.get(), lines3CoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(localDatabaseProvider, lines3CoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Calls the constructor directly without any provider, for callers that already hold all five
   * dependencies.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(LocalDatabase localDatabase,
      Lines3Coordinator lines3Coordinator, CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(localDatabase, lines3Coordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
