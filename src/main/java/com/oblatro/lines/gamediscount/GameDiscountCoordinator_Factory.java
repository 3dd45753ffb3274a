/*
 * Creates GameDiscountCoordinator instances for Dagger from five dependencies: remote config, game
 * access, coins, the initialized game set and game descriptions. create() stores the providers.
 * get() resolves four of them and forwards the fifth, the InitializedGameSetProvider provider,
 * unresolved into newInstance(). newInstance() calls the coordinator's constructor in the same
 * argument order.
 */
package com.oblatro.lines.gamediscount;

import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.InitializedGameSetProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDiscountCoordinator_Factory implements Factory<GameDiscountCoordinator> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * Unlike the other four fields, this one is handed to the coordinator as a Provider, so the
   * coordinator controls when the value is obtained.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameDiscountCoordinator_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameDiscountCoordinator get() {
    // Only initializedGameSetProvider is passed without .get(). The other four are resolved on
    // each call, and every call constructs a fresh coordinator.
    return newInstance(remoteConfigProvider.get(), gameAccessCoordinatorProvider.get(), coinsCoordinatorProvider.get(), initializedGameSetProvider, gameDescriptionProvider.get());
  }

  public static GameDiscountCoordinator_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameDiscountCoordinator_Factory(remoteConfigProvider, gameAccessCoordinatorProvider, coinsCoordinatorProvider, initializedGameSetProvider, gameDescriptionProvider);
  }

  /**
   * The fourth parameter is a Provider rather than an instance, which matches what get() forwards,
   * so callers using this method directly must supply a Provider.
   */
  public static GameDiscountCoordinator newInstance(RemoteConfig remoteConfig,
      GameAccessCoordinator gameAccessCoordinator, CoinsCoordinator coinsCoordinator,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameDiscountCoordinator(remoteConfig, gameAccessCoordinator, coinsCoordinator, initializedGameSetProvider, gameDescriptionProvider);
  }
}
