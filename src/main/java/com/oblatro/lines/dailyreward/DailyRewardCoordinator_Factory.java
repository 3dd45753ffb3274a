/*
 * Builds DailyRewardCoordinator instances for Dagger from providers of the local database, the
 * coins coordinator and the ad coordinator. Each get call resolves all three and constructs a new
 * coordinator through newInstance. create and newInstance give static entry points for building
 * the factory or the coordinator directly.
 */
package com.oblatro.lines.dailyreward;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyRewardCoordinator_Factory implements Factory<DailyRewardCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  public DailyRewardCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
  }

  @Override
  public DailyRewardCoordinator get() {
    // Order is database, coins, ads; when the coins provider is a CoinsCoordinator_Factory, this
    // call builds a fresh CoinsCoordinator too.
    return newInstance(localDatabaseProvider.get(), coinsCoordinatorProvider.get(), adCoordinatorProvider.get());
  }

  public static DailyRewardCoordinator_Factory create(
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider) {
    return new DailyRewardCoordinator_Factory(localDatabaseProvider, coinsCoordinatorProvider, adCoordinatorProvider);
  }

  public static DailyRewardCoordinator newInstance(LocalDatabase localDatabase,
      CoinsCoordinator coinsCoordinator, AdCoordinator adCoordinator) {
    // Arguments reach the constructor unchanged and in the same order as the parameters.
    return new DailyRewardCoordinator(localDatabase, coinsCoordinator, adCoordinator);
  }
}
