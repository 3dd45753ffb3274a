/*
 * Builds CompletedDemoCoordinator objects for Dagger. Each get() takes an Analytics and a
 * LocalDatabase from the stored providers and hands them, analytics first, to the constructor. The
 * static create and newInstance methods let a component build the factory, or the coordinator,
 * without going through an instance.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedDemoCoordinator_Factory implements Factory<CompletedDemoCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public CompletedDemoCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public CompletedDemoCoordinator get() {
    // Fresh lookups on each call mean a provider without scoping yields new dependencies for every
    // coordinator.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get());
  }

  public static CompletedDemoCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new CompletedDemoCoordinator_Factory(analyticsProvider, localDatabaseProvider);
  }

  public static CompletedDemoCoordinator newInstance(Analytics analytics,
      LocalDatabase localDatabase) {
    return new CompletedDemoCoordinator(analytics, localDatabase);
  }
}
