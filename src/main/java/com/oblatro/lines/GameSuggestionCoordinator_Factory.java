/*
 * Builds GameSuggestionCoordinator objects for Dagger. The constructor stores four providers. Each
 * get() asks each provider for a value in a fixed order and passes all four to newInstance, which
 * calls the coordinator's constructor directly.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSuggestionCoordinator_Factory implements Factory<GameSuggestionCoordinator> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  private final Provider<GameDemoAccessCoordinator> demoAccessCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public GameSuggestionCoordinator_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> demoAccessCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.demoAccessCoordinatorProvider = demoAccessCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public GameSuggestionCoordinator get() {
    // Nothing is cached, so every call builds a new coordinator. Whether its dependencies are
    // shared depends only on what each provider returns. The arguments must stay in the
    // constructor's parameter order.
    return newInstance(remoteConfigProvider.get(), gameAccessCoordinatorProvider.get(), demoAccessCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static GameSuggestionCoordinator_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<GameDemoAccessCoordinator> demoAccessCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // create only wraps the providers and calls none of them, so dependencies are resolved later,
    // at get().
    return new GameSuggestionCoordinator_Factory(remoteConfigProvider, gameAccessCoordinatorProvider, demoAccessCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  public static GameSuggestionCoordinator newInstance(RemoteConfig remoteConfig,
      GameAccessCoordinator gameAccessCoordinator, GameDemoAccessCoordinator demoAccessCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // Lets callers that already hold the four dependencies build a coordinator without any
    // providers.
    return new GameSuggestionCoordinator(remoteConfig, gameAccessCoordinator, demoAccessCoordinator, featureAccessCoordinator);
  }
}
