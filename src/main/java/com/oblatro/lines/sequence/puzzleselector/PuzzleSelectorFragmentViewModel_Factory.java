/*
 * Supplies PuzzleSelectorFragmentViewModel instances to Dagger from five dependency providers. The
 * constructor and create only store the providers. Each get call asks every provider for a value
 * and hands the five results to newInstance, which calls the view model constructor. Because
 * newInstance uses new, every get returns a fresh view model; whether the dependencies themselves
 * are shared depends on how their providers are bound.
 */
package com.oblatro.lines.sequence.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.sequence.SequenceCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Providers rather than instances are held, so nothing is resolved until get runs, once per
   * requested view model.
   */
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<SequenceCoordinator> sequenceCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates none of the
   * dependencies.
   */
  public PuzzleSelectorFragmentViewModel_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.sequenceCoordinatorProvider = sequenceCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PuzzleSelectorFragmentViewModel get() {
    // Values are fetched left to right and must stay in the order of the newInstance and
    // constructor parameters: database, sequence coordinator, coins coordinator, analytics,
    // feature access coordinator.
    return newInstance(localDatabaseProvider.get(), sequenceCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<SequenceCoordinator> sequenceCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(localDatabaseProvider, sequenceCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static PuzzleSelectorFragmentViewModel newInstance(LocalDatabase localDatabase,
      SequenceCoordinator sequenceCoordinator, CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(localDatabase, sequenceCoordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
