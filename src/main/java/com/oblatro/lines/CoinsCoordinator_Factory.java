/*
 * Builds CoinsCoordinator objects by drawing a LocalDatabase and an Analytics from the stored
 * providers on each get() call. Unlike some sibling factories, the database comes first here, in
 * the fields, the constructor parameters and the call into newInstance.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsCoordinator_Factory implements Factory<CoinsCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public CoinsCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CoinsCoordinator get() {
    // The argument order must match the CoinsCoordinator constructor, (LocalDatabase, Analytics);
    // swapping them would not compile.
    return newInstance(localDatabaseProvider.get(), analyticsProvider.get());
  }

  public static CoinsCoordinator_Factory create(Provider<LocalDatabase> localDatabaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new CoinsCoordinator_Factory(localDatabaseProvider, analyticsProvider);
  }

  public static CoinsCoordinator newInstance(LocalDatabase localDatabase, Analytics analytics) {
    return new CoinsCoordinator(localDatabase, analytics);
  }
}
