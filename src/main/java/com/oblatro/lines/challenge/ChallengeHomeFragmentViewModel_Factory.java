/*
 * Builds ChallengeHomeFragmentViewModel objects from six dependencies: challenge coordinator,
 * coins coordinator, game description, user statistics, ad coordinator and analytics. create()
 * wraps the providers in a new factory. get() resolves each provider once, in declaration order,
 * and passes the values to newInstance, which calls the view model's constructor. The factory
 * stores only providers, so every get() returns a newly built view model.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeHomeFragmentViewModel_Factory implements Factory<ChallengeHomeFragmentViewModel> {
  /**
   * The providers are resolved lazily, on each get() call, rather than when the factory is
   * constructed.
   */
  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<UserStatisticProvider> userStatisticProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public ChallengeHomeFragmentViewModel_Factory(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<UserStatisticProvider> userStatisticProvider,
      Provider<AdCoordinator> adCoordinatorProvider, Provider<Analytics> analyticsProvider) {
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.userStatisticProvider = userStatisticProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Six arguments follow newInstance's parameter order exactly. Each has its own type, so any
   * reordering fails to compile instead of silently passing the wrong object.
   */
  @Override
  public ChallengeHomeFragmentViewModel get() {
    return newInstance(challengeCoordinatorProvider.get(), coinsCoordinatorProvider.get(), gameDescriptionProvider.get(), userStatisticProvider.get(), adCoordinatorProvider.get(), analyticsProvider.get());
  }

  /**
   * Returns a separate factory per call, since each factory holds its own set of providers.
   */
  public static ChallengeHomeFragmentViewModel_Factory create(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<UserStatisticProvider> userStatisticProvider,
      Provider<AdCoordinator> adCoordinatorProvider, Provider<Analytics> analyticsProvider) {
    return new ChallengeHomeFragmentViewModel_Factory(challengeCoordinatorProvider, coinsCoordinatorProvider, gameDescriptionProvider, userStatisticProvider, adCoordinatorProvider, analyticsProvider);
  }

  /**
   * Constructs the view model from already resolved values, with no provider lookups.
   */
  public static ChallengeHomeFragmentViewModel newInstance(
      ChallengeCoordinator challengeCoordinator, CoinsCoordinator coinsCoordinator,
      GameDescriptionProvider gameDescriptionProvider, UserStatisticProvider userStatisticProvider,
      AdCoordinator adCoordinator, Analytics analytics) {
    return new ChallengeHomeFragmentViewModel(challengeCoordinator, coinsCoordinator, gameDescriptionProvider, userStatisticProvider, adCoordinator, analytics);
  }
}
