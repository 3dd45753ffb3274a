/*
 * Builds LocalDatabaseGameDaoFactory instances around a LocalDatabase. get resolves the stored
 * database provider and hands the result to newInstance, so every get call constructs a new
 * factory. newInstance alone lets callers supply a database directly.
 */
package com.oblatro.lines.gamedaodatabase;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocalDatabaseGameDaoFactory_Factory implements Factory<LocalDatabaseGameDaoFactory> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public LocalDatabaseGameDaoFactory_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public LocalDatabaseGameDaoFactory get() {
    return newInstance(localDatabaseProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the other overload stores a
   * Dagger provider as given.
   */
  public static LocalDatabaseGameDaoFactory_Factory create(
      javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new LocalDatabaseGameDaoFactory_Factory(Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static LocalDatabaseGameDaoFactory_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new LocalDatabaseGameDaoFactory_Factory(localDatabaseProvider);
  }

  public static LocalDatabaseGameDaoFactory newInstance(LocalDatabase localDatabase) {
    return new LocalDatabaseGameDaoFactory(localDatabase);
  }
}
