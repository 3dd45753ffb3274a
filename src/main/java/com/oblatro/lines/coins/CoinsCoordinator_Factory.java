/*
 * Builds CoinsCoordinator instances for Dagger from five dependency providers. get pulls one value
 * from each provider and passes them through newInstance to the constructor, so each get call
 * constructs a new coordinator. create wraps given providers in a new factory, and newInstance
 * lets callers build a coordinator from dependencies they already hold.
 */
package com.oblatro.lines.coins;

import com.google.gson.Gson;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsCoordinator_Factory implements Factory<CoinsCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public CoinsCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public CoinsCoordinator get() {
    // Providers are asked in constructor order: database, analytics, remote config, Gson, then
    // feature access; if one throws, the later ones are not called and no coordinator is built.
    return newInstance(localDatabaseProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), gsonProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static CoinsCoordinator_Factory create(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new CoinsCoordinator_Factory(localDatabaseProvider, analyticsProvider, remoteConfigProvider, gsonProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order, so a reordered constructor
   * signature must be matched here and in get.
   */
  public static CoinsCoordinator newInstance(LocalDatabase localDatabase, Analytics analytics,
      RemoteConfig remoteConfig, Gson gson, FeatureAccessCoordinator featureAccessCoordinator) {
    return new CoinsCoordinator(localDatabase, analytics, remoteConfig, gson, featureAccessCoordinator);
  }
}
