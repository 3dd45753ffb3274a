/*
 * Builds ChallengeDayEndFragmentViewModel instances for the dependency graph. The constructor
 * stores two providers, and each get() call pulls a ChallengeCoordinator and a
 * GameResourcesProvider from them and passes both to newInstance. The create overloads accept
 * either javax.inject or Dagger providers. The javax ones are wrapped with
 * Providers.asDaggerProvider, so the stored fields always hold Dagger providers.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.ui.games.GameResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeDayEndFragmentViewModel_Factory implements Factory<ChallengeDayEndFragmentViewModel> {
  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<GameResourcesProvider> gameResourcesProvider;

  public ChallengeDayEndFragmentViewModel_Factory(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameResourcesProvider> gameResourcesProvider) {
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.gameResourcesProvider = gameResourcesProvider;
  }

  @Override
  public ChallengeDayEndFragmentViewModel get() {
    // The providers are queried on every call, not at construction, so whether two view models
    // share a coordinator depends on what that provider returns.
    return newInstance(challengeCoordinatorProvider.get(), gameResourcesProvider.get());
  }

  public static ChallengeDayEndFragmentViewModel_Factory create(
      javax.inject.Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      javax.inject.Provider<GameResourcesProvider> gameResourcesProvider) {
    return new ChallengeDayEndFragmentViewModel_Factory(Providers.asDaggerProvider(challengeCoordinatorProvider), Providers.asDaggerProvider(gameResourcesProvider));
  }

  public static ChallengeDayEndFragmentViewModel_Factory create(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameResourcesProvider> gameResourcesProvider) {
    return new ChallengeDayEndFragmentViewModel_Factory(challengeCoordinatorProvider, gameResourcesProvider);
  }

  // Calls the constructor directly with already resolved dependencies, bypassing the providers
  // entirely.
  public static ChallengeDayEndFragmentViewModel newInstance(
      ChallengeCoordinator challengeCoordinator, GameResourcesProvider gameResourcesProvider) {
    return new ChallengeDayEndFragmentViewModel(challengeCoordinator, gameResourcesProvider);
  }
}
