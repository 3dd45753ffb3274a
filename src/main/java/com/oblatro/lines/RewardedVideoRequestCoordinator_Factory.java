/*
 * Builds a RewardedVideoRequestCoordinator around an AdAnalyticsCoordinator: get() fetches the
 * analytics coordinator from the stored provider, then newInstance calls the constructor with it.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoRequestCoordinator_Factory implements Factory<RewardedVideoRequestCoordinator> {
  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  public RewardedVideoRequestCoordinator_Factory(
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
  }

  @Override
  public RewardedVideoRequestCoordinator get() {
    // Every call creates a new coordinator; only the AdAnalyticsCoordinator may be reused,
    // depending on how its provider is scoped.
    return newInstance(adAnalyticsCoordinatorProvider.get());
  }

  public static RewardedVideoRequestCoordinator_Factory create(
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider) {
    return new RewardedVideoRequestCoordinator_Factory(adAnalyticsCoordinatorProvider);
  }

  /**
   * Lets code that already holds an AdAnalyticsCoordinator build one without any provider.
   */
  public static RewardedVideoRequestCoordinator newInstance(
      AdAnalyticsCoordinator adAnalyticsCoordinator) {
    return new RewardedVideoRequestCoordinator(adAnalyticsCoordinator);
  }
}
