/*
 * Builds LocalDatabaseGameDaoFactory objects for Dagger. It keeps a Provider of LocalDatabase and
 * resolves it only when an instance is requested, so each get call wraps whatever database the
 * binding supplies at that moment.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDatabaseGameDaoFactory_Factory implements Factory<LocalDatabaseGameDaoFactory> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public LocalDatabaseGameDaoFactory_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public LocalDatabaseGameDaoFactory get() {
    // The database is fetched here, not in the constructor, so the provider is untouched until a
    // factory is actually needed; each call constructs a new factory.
    return newInstance(localDatabaseProvider.get());
  }

  public static LocalDatabaseGameDaoFactory_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new LocalDatabaseGameDaoFactory_Factory(localDatabaseProvider);
  }

  /**
   * Static path that skips the provider entirely, for callers already holding a LocalDatabase.
   */
  public static LocalDatabaseGameDaoFactory newInstance(LocalDatabase localDatabase) {
    return new LocalDatabaseGameDaoFactory(localDatabase);
  }
}
