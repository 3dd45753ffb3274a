/*
 * Builds GameDemoAccessCoordinator objects from an Analytics and a LocalDatabase. Both are taken
 * from the providers stored at construction, on each get(), and passed analytics first.
 * newInstance lets a caller skip the providers when it already holds both dependencies.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDemoAccessCoordinator_Factory implements Factory<GameDemoAccessCoordinator> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public GameDemoAccessCoordinator_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public GameDemoAccessCoordinator get() {
    // Each call may return a coordinator with different dependency instances, unless the providers
    // are scoped to return the same ones.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get());
  }

  public static GameDemoAccessCoordinator_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new GameDemoAccessCoordinator_Factory(analyticsProvider, localDatabaseProvider);
  }

  public static GameDemoAccessCoordinator newInstance(Analytics analytics,
      LocalDatabase localDatabase) {
    return new GameDemoAccessCoordinator(analytics, localDatabase);
  }
}
