/*
 * Builds AdAnalyticsCoordinator objects for Dagger. Each get() call takes an Analytics and a
 * LocalDatabase from the two stored providers and passes them, in that order, to the constructor.
 * The static newInstance path skips the providers and takes dependencies that are already built.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdAnalyticsCoordinator_Factory implements Factory<AdAnalyticsCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public AdAnalyticsCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public AdAnalyticsCoordinator get() {
    // Both providers are asked again on every call, so whether coordinators share dependencies
    // depends on how those providers are scoped, not on this factory.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get());
  }

  public static AdAnalyticsCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new AdAnalyticsCoordinator_Factory(analyticsProvider, localDatabaseProvider);
  }

  public static AdAnalyticsCoordinator newInstance(Analytics analytics,
      LocalDatabase localDatabase) {
    return new AdAnalyticsCoordinator(analytics, localDatabase);
  }
}
