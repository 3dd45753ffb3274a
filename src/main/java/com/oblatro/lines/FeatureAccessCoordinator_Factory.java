/*
 * Builds FeatureAccessCoordinator objects from a single LocalDatabase dependency, fetched from the
 * stored provider each time get() runs. GameAccessCoordinator_Factory consumes these coordinators
 * through a provider of its own.
 */
package com.oblatro.lines;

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
    // The provider is queried on every get(), so the database instance is not cached in this
    // factory.
    return newInstance(localDatabaseProvider.get());
  }

  public static FeatureAccessCoordinator_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new FeatureAccessCoordinator_Factory(localDatabaseProvider);
  }

  public static FeatureAccessCoordinator newInstance(LocalDatabase localDatabase) {
    return new FeatureAccessCoordinator(localDatabase);
  }
}
