/*
 * Builds AdCoordinator objects from analytics, local database, feature access and remote config
 * providers. create() returns a new factory around the given providers. Each get() resolves all
 * four providers in a fixed order and hands the values to newInstance, which calls the
 * AdCoordinator constructor. Nothing is cached, so every get() yields a new coordinator.
 */
package com.oblatro.lines.ads;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdCoordinator_Factory implements Factory<AdCoordinator> {
  /**
   * Each field is read once per get() call, which fetches the dependency at that moment instead of
   * at construction.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AdCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The order here must follow newInstance's parameter list. The types are distinct, so a swap
   * would fail to compile.
   */
  @Override
  public AdCoordinator get() {
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get(), featureAccessCoordinatorProvider.get(), remoteConfigProvider.get());
  }

  public static AdCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AdCoordinator_Factory(analyticsProvider, localDatabaseProvider, featureAccessCoordinatorProvider, remoteConfigProvider);
  }

  /**
   * Builds an AdCoordinator straight from resolved values, skipping the providers.
   */
  public static AdCoordinator newInstance(Analytics analytics, LocalDatabase localDatabase,
      FeatureAccessCoordinator featureAccessCoordinator, RemoteConfig remoteConfig) {
    return new AdCoordinator(analytics, localDatabase, featureAccessCoordinator, remoteConfig);
  }
}
