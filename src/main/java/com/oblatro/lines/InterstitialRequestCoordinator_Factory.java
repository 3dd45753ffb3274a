/*
 * Builds InterstitialRequestCoordinator objects for Dagger. The constructor stores an ad-analytics
 * provider and a feature-access provider. Each get() pulls one value from each, in that order, and
 * passes both to newInstance, which calls the coordinator's constructor.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialRequestCoordinator_Factory implements Factory<InterstitialRequestCoordinator> {
  private final Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public InterstitialRequestCoordinator_Factory(
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.adAnalyticsCoordinatorProvider = adAnalyticsCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public InterstitialRequestCoordinator get() {
    // Every call creates a new coordinator and caches nothing. The two providers are asked in
    // constructor-parameter order.
    return newInstance(adAnalyticsCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static InterstitialRequestCoordinator_Factory create(
      Provider<AdAnalyticsCoordinator> adAnalyticsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // No provider is called until get() runs.
    return new InterstitialRequestCoordinator_Factory(adAnalyticsCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  public static InterstitialRequestCoordinator newInstance(
      AdAnalyticsCoordinator adAnalyticsCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    // Lets callers that already hold both dependencies build a coordinator without going through
    // the providers.
    return new InterstitialRequestCoordinator(adAnalyticsCoordinator, featureAccessCoordinator);
  }
}
