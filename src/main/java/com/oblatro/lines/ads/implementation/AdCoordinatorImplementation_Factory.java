/*
 * Builds AdCoordinatorImplementation objects for Dagger from three providers, one each for AdStat,
 * FeatureAccessCoordinator and RemoteConfig. The providers are stored at construction and asked
 * for values only when get() runs. Each get() then pulls the three dependencies and hands them to
 * newInstance, which calls the constructor in the same argument order.
 */
package com.oblatro.lines.ads.implementation;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdCoordinatorImplementation_Factory implements Factory<AdCoordinatorImplementation> {
  /**
   * Held as a Provider rather than a value so AdStat is not resolved until get() is called; the
   * two fields below work the same way.
   */
  private final Provider<AdStat> adStatProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AdCoordinatorImplementation_Factory(Provider<AdStat> adStatProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.adStatProvider = adStatProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AdCoordinatorImplementation get() {
    // Resolves the three dependencies in declaration order on every call; whether the same
    // instances come back depends on the providers themselves, since nothing is cached here.
    return newInstance(adStatProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers
   * holding either provider type reach the same constructor.
   */
  public static AdCoordinatorImplementation_Factory create(
      javax.inject.Provider<AdStat> adStatProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new AdCoordinatorImplementation_Factory(Providers.asDaggerProvider(adStatProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  public static AdCoordinatorImplementation_Factory create(Provider<AdStat> adStatProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AdCoordinatorImplementation_Factory(adStatProvider, featureAccessCoordinatorProvider, remoteConfigProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static AdCoordinatorImplementation newInstance(AdStat adStat,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig) {
    return new AdCoordinatorImplementation(adStat, featureAccessCoordinator, remoteConfig);
  }
}
