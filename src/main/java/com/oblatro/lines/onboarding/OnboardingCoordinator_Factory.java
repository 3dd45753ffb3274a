/*
 * Builds an OnboardingCoordinator from seven dependencies: Analytics, the LocalDatabase,
 * RemoteConfig, a Gson instance, and coin, game-set and game-description sources. The constructor
 * and create only store the providers, which are resolved in get, once per call and in the
 * declared parameter order. newInstance then calls the coordinator's constructor. get builds a new
 * coordinator on each call, so any sharing of one coordinator among the onboarding view models has
 * to come from scoping applied outside this factory.
 */
package com.oblatro.lines.onboarding;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.game.InitializedGameSetProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingCoordinator_Factory implements Factory<OnboardingCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public OnboardingCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public OnboardingCoordinator get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // never asked and no coordinator is created.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get(), remoteConfigProvider.get(), gsonProvider.get(), coinsCoordinatorProvider.get(), initializedGameSetProvider.get(), gameDescriptionProvider.get());
  }

  public static OnboardingCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new OnboardingCoordinator_Factory(analyticsProvider, localDatabaseProvider, remoteConfigProvider, gsonProvider, coinsCoordinatorProvider, initializedGameSetProvider, gameDescriptionProvider);
  }

  /**
   * newInstance is the only code here that calls the coordinator's constructor. A change to that
   * constructor's parameters must be matched here, in get and in both factory signatures.
   */
  public static OnboardingCoordinator newInstance(Analytics analytics,
      LocalDatabase localDatabase, RemoteConfig remoteConfig, Gson gson,
      CoinsCoordinator coinsCoordinator, InitializedGameSetProvider initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new OnboardingCoordinator(analytics, localDatabase, remoteConfig, gson, coinsCoordinator, initializedGameSetProvider, gameDescriptionProvider);
  }
}
