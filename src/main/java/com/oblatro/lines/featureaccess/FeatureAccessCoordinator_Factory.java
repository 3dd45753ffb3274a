/*
 * Dagger factory that builds a FeatureAccessCoordinator from a LocalDatabase provider. Each get()
 * asks the provider for a database and constructs a new coordinator. Whether the database itself
 * is shared depends on that provider.
 */
package com.oblatro.lines.featureaccess;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureAccessCoordinator_Factory implements Factory<FeatureAccessCoordinator> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public FeatureAccessCoordinator_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public FeatureAccessCoordinator get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static FeatureAccessCoordinator_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new FeatureAccessCoordinator_Factory(localDatabaseProvider);
  }

  /**
   * Builds the coordinator directly from a database, with no provider involved.
   */
  public static FeatureAccessCoordinator newInstance(LocalDatabase localDatabase) {
    return new FeatureAccessCoordinator(localDatabase);
  }
}
