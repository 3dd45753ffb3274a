/*
 * Builds GameAccessCoordinator objects, which depend on a LocalDatabase, a CoinsCoordinator, an
 * Analytics and a FeatureAccessCoordinator. Both coordinators are themselves products of the
 * factories above, so a get() here can set off their own get() calls and, through them, further
 * LocalDatabase and Analytics lookups. The four providers are stored once and queried in
 * declaration order on every call.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAccessCoordinator_Factory implements Factory<GameAccessCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  /**
   * Supplies the CoinsCoordinator; its own construction needs a LocalDatabase and an Analytics in
   * turn.
   */
  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the FeatureAccessCoordinator, which itself is built from a LocalDatabase.
   */
  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public GameAccessCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public GameAccessCoordinator get() {
    // Arguments are fetched left to right, database, coins, analytics, feature access, matching
    // the constructor order; a provider throwing stops construction before the coordinator exists.
    return newInstance(localDatabaseProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static GameAccessCoordinator_Factory create(Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new GameAccessCoordinator_Factory(localDatabaseProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  public static GameAccessCoordinator newInstance(LocalDatabase localDatabase,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
