/*
 * Dagger factory that builds a RateAppRequestCoordinator from a RemoteConfig and a LocalDatabase.
 * get() asks both providers for a value on every call and passes them to newInstance, which can
 * also be called directly when both dependencies are already at hand; create only wraps the two
 * providers.
 */
package com.oblatro.lines.rateapp;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppRequestCoordinator_Factory implements Factory<RateAppRequestCoordinator> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public RateAppRequestCoordinator_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public RateAppRequestCoordinator get() {
    // The providers are queried remote config first, then database, matching the constructor's
    // parameter order.
    return newInstance(remoteConfigProvider.get(), localDatabaseProvider.get());
  }

  public static RateAppRequestCoordinator_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new RateAppRequestCoordinator_Factory(remoteConfigProvider, localDatabaseProvider);
  }

  public static RateAppRequestCoordinator newInstance(RemoteConfig remoteConfig,
      LocalDatabase localDatabase) {
    return new RateAppRequestCoordinator(remoteConfig, localDatabase);
  }
}
