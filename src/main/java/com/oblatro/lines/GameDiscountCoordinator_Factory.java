/*
 * Builds GameDiscountCoordinator objects from a RemoteConfig and a GameAccessCoordinator.
 * Obtaining the GameAccessCoordinator through its provider can in turn build its database, coins,
 * analytics and feature access dependencies. Both providers are queried on every get(), so nothing
 * is cached here.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDiscountCoordinator_Factory implements Factory<GameDiscountCoordinator> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  public GameDiscountCoordinator_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
  }

  @Override
  public GameDiscountCoordinator get() {
    // RemoteConfig is fetched before GameAccessCoordinator, following the constructor's parameter
    // order.
    return newInstance(remoteConfigProvider.get(), gameAccessCoordinatorProvider.get());
  }

  public static GameDiscountCoordinator_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider) {
    return new GameDiscountCoordinator_Factory(remoteConfigProvider, gameAccessCoordinatorProvider);
  }

  public static GameDiscountCoordinator newInstance(RemoteConfig remoteConfig,
      GameAccessCoordinator gameAccessCoordinator) {
    return new GameDiscountCoordinator(remoteConfig, gameAccessCoordinator);
  }
}
