/*
 * Dagger factory that builds a GameResultFragmentViewModel from four dependencies, each held as a
 * Provider. The constructor and create only store the providers. Each get call asks every provider
 * for a value and hands the four results to newInstance, which calls the view model constructor in
 * the fixed order analytics, ad coordinator, challenge coordinator, feature access coordinator.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameResultFragmentViewModel_Factory implements Factory<GameResultFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public GameResultFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  /**
   * Returns a new view model on every call; whether the dependencies it receives are new or shared
   * depends on how each provider is scoped.
   */
  @Override
  public GameResultFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), adCoordinatorProvider.get(), challengeCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static GameResultFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new GameResultFragmentViewModel_Factory(analyticsProvider, adCoordinatorProvider, challengeCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Builds the view model from values already at hand, bypassing the providers; the argument order
   * must match the view model constructor.
   */
  public static GameResultFragmentViewModel newInstance(Analytics analytics,
      AdCoordinator adCoordinator, ChallengeCoordinator challengeCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new GameResultFragmentViewModel(analytics, adCoordinator, challengeCoordinator, featureAccessCoordinator);
  }
}
