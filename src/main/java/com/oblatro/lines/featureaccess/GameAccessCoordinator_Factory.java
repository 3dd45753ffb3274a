/*
 * Dagger factory for GameAccessCoordinator that holds four providers: the local database, the
 * coins adapter, analytics and a FeatureAccessCoordinator. get() asks each provider for a value
 * and passes them to newInstance, so every call constructs a new GameAccessCoordinator. The
 * dependencies it receives are shared or fresh according to each provider's own scope.
 */
package com.oblatro.lines.featureaccess;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAccessCoordinator_Factory implements Factory<GameAccessCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<CoinsCoordinatorAdapter> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public GameAccessCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinatorAdapter> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public GameAccessCoordinator get() {
    // Providers are queried in constructor-argument order: database, coins, analytics, then
    // feature access. Any provider that throws stops construction before the later ones are asked.
    return newInstance(localDatabaseProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static GameAccessCoordinator_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinatorAdapter> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // Only wraps the four providers; nothing is resolved until get() is called.
    return new GameAccessCoordinator_Factory(localDatabaseProvider, coinsCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Builds the coordinator from already resolved dependencies, in the same argument order get()
   * uses.
   */
  public static GameAccessCoordinator newInstance(LocalDatabase localDatabase,
      CoinsCoordinatorAdapter coinsCoordinator, Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new GameAccessCoordinator(localDatabase, coinsCoordinator, analytics, featureAccessCoordinator);
  }
}
