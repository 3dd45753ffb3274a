/*
 * Builds GameSuggestionCoordinator objects for Dagger from six providers kept in final fields.
 * get() pulls five of the dependencies out of their providers at call time. For
 * InitializedGameSetProvider it hands over the provider itself, so the coordinator decides when
 * and how often to obtain that one. create only wraps the providers without resolving any of them.
 * newInstance is the plain constructor call, usable wherever the five direct dependencies are
 * already at hand.
 */
package com.oblatro.lines.gamesuggestion;

import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.InitializedGameSetProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSuggestionCoordinator_Factory implements Factory<GameSuggestionCoordinator> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * Kept as a Provider all the way into the coordinator, unlike the other five, which are resolved
   * in get().
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameSuggestionCoordinator_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameSuggestionCoordinator get() {
    // Each call makes a new coordinator; whether the dependencies fetched here are shared between
    // calls depends on how their providers are scoped.
    return newInstance(remoteConfigProvider.get(), gameAccessCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), coinsCoordinatorProvider.get(), initializedGameSetProvider, gameDescriptionProvider.get());
  }

  public static GameSuggestionCoordinator_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    // Nothing is resolved here, so building the factory does not create any dependency.
    return new GameSuggestionCoordinator_Factory(remoteConfigProvider, gameAccessCoordinatorProvider, featureAccessCoordinatorProvider, coinsCoordinatorProvider, initializedGameSetProvider, gameDescriptionProvider);
  }

  public static GameSuggestionCoordinator newInstance(RemoteConfig remoteConfig,
      GameAccessCoordinator gameAccessCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator, CoinsCoordinator coinsCoordinator,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    // The fifth argument is a Provider, matching the coordinator constructor, so callers of
    // newInstance must pass a provider, not an InitializedGameSetProvider.
    return new GameSuggestionCoordinator(remoteConfig, gameAccessCoordinator, featureAccessCoordinator, coinsCoordinator, initializedGameSetProvider, gameDescriptionProvider);
  }
}
