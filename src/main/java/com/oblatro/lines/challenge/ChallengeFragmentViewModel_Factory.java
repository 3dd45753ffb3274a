/*
 * Builds ChallengeFragmentViewModel objects from a challenge coordinator, an ad coordinator and an
 * analytics provider. get() fetches one value from each provider, in that order, and passes them
 * to newInstance. Each call produces a new view model.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeFragmentViewModel_Factory implements Factory<ChallengeFragmentViewModel> {
  /**
   * The providers are kept unresolved until get() runs.
   */
  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public ChallengeFragmentViewModel_Factory(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider, Provider<Analytics> analyticsProvider) {
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The order of the three arguments matches newInstance's parameters. Since their types differ, a
   * swap would not compile.
   */
  @Override
  public ChallengeFragmentViewModel get() {
    return newInstance(challengeCoordinatorProvider.get(), adCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static ChallengeFragmentViewModel_Factory create(
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider, Provider<Analytics> analyticsProvider) {
    return new ChallengeFragmentViewModel_Factory(challengeCoordinatorProvider, adCoordinatorProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from resolved values, bypassing the provider fields.
   */
  public static ChallengeFragmentViewModel newInstance(ChallengeCoordinator challengeCoordinator,
      AdCoordinator adCoordinator, Analytics analytics) {
    return new ChallengeFragmentViewModel(challengeCoordinator, adCoordinator, analytics);
  }
}
