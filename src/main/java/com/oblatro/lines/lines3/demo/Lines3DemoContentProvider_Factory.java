/*
 * Supplies Lines3DemoContentProvider objects to Dagger. The factory keeps a LocalDatabase
 * Provider, and each get() fetches a database from it and hands it to newInstance, which builds a
 * fresh provider object.
 */
package com.oblatro.lines.lines3.demo;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3DemoContentProvider_Factory implements Factory<Lines3DemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  /**
   * Only stores the Provider; no database is requested until get() runs.
   */
  public Lines3DemoContentProvider_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public Lines3DemoContentProvider get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static Lines3DemoContentProvider_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new Lines3DemoContentProvider_Factory(localDatabaseProvider);
  }

  public static Lines3DemoContentProvider newInstance(LocalDatabase localDatabase) {
    return new Lines3DemoContentProvider(localDatabase);
  }
}
