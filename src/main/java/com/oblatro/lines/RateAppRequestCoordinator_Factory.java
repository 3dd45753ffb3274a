/*
 * Builds a RateAppRequestCoordinator from a LocalDatabase: get() pulls the database from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.oblatro.lines;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppRequestCoordinator_Factory implements Factory<RateAppRequestCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public RateAppRequestCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public RateAppRequestCoordinator get() {
    // Each call asks the provider again, so whether coordinators share one database depends on
    // that provider's scope.
    return newInstance(localDatabaseProvider.get());
  }

  public static RateAppRequestCoordinator_Factory create(Provider<LocalDatabase> localDatabaseProvider) {
    return new RateAppRequestCoordinator_Factory(localDatabaseProvider);
  }

  public static RateAppRequestCoordinator newInstance(LocalDatabase localDatabase) {
    return new RateAppRequestCoordinator(localDatabase);
  }
}
