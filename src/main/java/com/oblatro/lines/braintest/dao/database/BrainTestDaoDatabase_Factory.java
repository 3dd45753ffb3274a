/*
 * Supplies BrainTestDaoDatabase instances to Dagger, building each one from the LocalDatabase its
 * provider returns at that moment.
 */
package com.oblatro.lines.braintest.dao.database;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestDaoDatabase_Factory implements Factory<BrainTestDaoDatabase> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public BrainTestDaoDatabase_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public BrainTestDaoDatabase get() {
    // Nothing is cached: each call asks the provider again and creates a fresh object, so any
    // scoping comes from the surrounding graph.
    return newInstance(localDatabaseProvider.get());
  }

  /**
   * Wraps a javax.inject provider in Dagger's provider type, so both kinds of caller reach the
   * same constructor.
   */
  public static BrainTestDaoDatabase_Factory create(
      javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new BrainTestDaoDatabase_Factory(Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static BrainTestDaoDatabase_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new BrainTestDaoDatabase_Factory(localDatabaseProvider);
  }

  public static BrainTestDaoDatabase newInstance(LocalDatabase localDatabase) {
    return new BrainTestDaoDatabase(localDatabase);
  }
}
