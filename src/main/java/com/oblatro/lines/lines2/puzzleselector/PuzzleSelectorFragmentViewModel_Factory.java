/*
 * Builds a PuzzleSelectorFragmentViewModel from five dependencies held as providers. The
 * constructor only stores them. get() asks each provider once, in the order database, lines2
 * coordinator, coins coordinator, analytics, feature access, and passes the values to newInstance,
 * which calls the view model constructor. create wraps the constructor, and newInstance builds a
 * view model straight from given values.
 */
package com.oblatro.lines.lines2.puzzleselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.lines2.Lines2Coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSelectorFragmentViewModel_Factory implements Factory<PuzzleSelectorFragmentViewModel> {
  /**
   * Held unresolved until get() is called.
   */
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PuzzleSelectorFragmentViewModel_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  /**
   * Builds a new view model on each call. A provider that throws stops the remaining providers
   * from being asked.
   */
  @Override
  public PuzzleSelectorFragmentViewModel get() {
    return newInstance(localDatabaseProvider.get(), lines2CoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Static counterpart to the constructor. It keeps no cache, so each call returns a distinct
   * factory.
   */
  public static PuzzleSelectorFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PuzzleSelectorFragmentViewModel_Factory(localDatabaseProvider, lines2CoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Order must match the view model constructor. All five parameter types differ, so a swapped
   * argument fails to compile.
   */
  public static PuzzleSelectorFragmentViewModel newInstance(LocalDatabase localDatabase,
      Lines2Coordinator lines2Coordinator, CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PuzzleSelectorFragmentViewModel(localDatabase, lines2Coordinator, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
