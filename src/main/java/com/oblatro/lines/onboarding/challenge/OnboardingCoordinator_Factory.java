/*
 * Builds OnboardingCoordinator instances for Dagger from eight dependency providers, covering
 * analytics, remote config, Gson, coins, game sets, game descriptions, library categories and game
 * resources. On each get call seven providers are queried for instances, while the game-set
 * provider is passed on as a provider, so the coordinator decides when and how often to obtain
 * that dependency. The create overloads differ only in wrapping javax.inject providers as Dagger
 * providers, and newInstance lets callers build a coordinator from ready values.
 */
package com.oblatro.lines.onboarding.challenge;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.ui.games.GameLibraryCategoryProvider;
import com.oblatro.lines.ui.games.GameResourcesProvider;
import com.oblatro.lines.utils.InitializedGameSetProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OnboardingCoordinator_Factory implements Factory<OnboardingCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * Never resolved here; get forwards this provider object itself.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider;

  private final Provider<GameResourcesProvider> gameResourcesProvider;

  /**
   * Parameter order must match the order get forwards to newInstance and the coordinator
   * constructor, since values are passed by position.
   */
  public OnboardingCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider,
      Provider<GameResourcesProvider> gameResourcesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.gameLibraryCategoryProvider = gameLibraryCategoryProvider;
    this.gameResourcesProvider = gameResourcesProvider;
  }

  @Override
  public OnboardingCoordinator get() {
    // initializedGameSetProvider is passed without get, unlike its neighbours, because newInstance
    // expects a javax.inject.Provider there and Dagger's provider is accepted in that position;
    // calling get on it would not fit that signature.
    return newInstance(analyticsProvider.get(), remoteConfigProvider.get(), gsonProvider.get(), coinsCoordinatorProvider.get(), initializedGameSetProvider, gameDescriptionProvider.get(), gameLibraryCategoryProvider.get(), gameResourcesProvider.get());
  }

  public static OnboardingCoordinator_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider,
      javax.inject.Provider<GameResourcesProvider> gameResourcesProvider) {
    // Wraps all eight javax.inject providers, including the game-set one, so the stored fields
    // share one Dagger Provider type.
    return new OnboardingCoordinator_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(initializedGameSetProvider), Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(gameLibraryCategoryProvider), Providers.asDaggerProvider(gameResourcesProvider));
  }

  public static OnboardingCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider,
      Provider<GameResourcesProvider> gameResourcesProvider) {
    // Stores the providers as given; no dependency is fetched until get.
    return new OnboardingCoordinator_Factory(analyticsProvider, remoteConfigProvider, gsonProvider, coinsCoordinatorProvider, initializedGameSetProvider, gameDescriptionProvider, gameLibraryCategoryProvider, gameResourcesProvider);
  }

  /**
   * The fifth parameter is a javax.inject.Provider, not an instance, so callers building a
   * coordinator directly must supply a provider for the game set, and how often it is called is up
   * to the coordinator.
   */
  public static OnboardingCoordinator newInstance(Analytics analytics, RemoteConfig remoteConfig,
      Gson gson, CoinsCoordinator coinsCoordinator,
      javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider,
      GameLibraryCategoryProvider gameLibraryCategoryProvider,
      GameResourcesProvider gameResourcesProvider) {
    return new OnboardingCoordinator(analytics, remoteConfig, gson, coinsCoordinator, initializedGameSetProvider, gameDescriptionProvider, gameLibraryCategoryProvider, gameResourcesProvider);
  }
}
