/*
 * Builds PurchaseCoordinator instances for Dagger. It keeps one Provider for each constructor
 * dependency, and on every get it asks each provider for a value and passes the four values to the
 * constructor in a fixed order. The static create overloads wrap javax.inject providers into
 * Dagger providers before storing them, so the fields always hold the dagger.internal type.
 * newInstance is the single place that calls the constructor.
 */
package com.oblatro.lines.purchase;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PurchaseCoordinator_Factory implements Factory<PurchaseCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PurchaseCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<Gson> gsonProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PurchaseCoordinator get() {
    // The providers are asked in argument order on every call. The factory keeps no instance, so
    // whether the dependencies are shared or fresh depends on the providers passed in.
    return newInstance(analyticsProvider.get(), gsonProvider.get(), remoteConfigProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PurchaseCoordinator_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so both create
    // overloads end up in the same constructor.
    return new PurchaseCoordinator_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static PurchaseCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Gson> gsonProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PurchaseCoordinator_Factory(analyticsProvider, gsonProvider, remoteConfigProvider, featureAccessCoordinatorProvider);
  }

  public static PurchaseCoordinator newInstance(Analytics analytics, Gson gson,
      RemoteConfig remoteConfig, FeatureAccessCoordinator featureAccessCoordinator) {
    return new PurchaseCoordinator(analytics, gson, remoteConfig, featureAccessCoordinator);
  }
}
