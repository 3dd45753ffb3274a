/*
 * Supplies Lines2DemoContentProvider objects for Dagger. On every get() call it asks the
 * LocalDatabase provider for a database and wraps it in a new Lines2DemoContentProvider.
 */
package com.oblatro.lines.lines2.demo;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2DemoContentProvider_Factory implements Factory<Lines2DemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public Lines2DemoContentProvider_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public Lines2DemoContentProvider get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static Lines2DemoContentProvider_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new Lines2DemoContentProvider_Factory(localDatabaseProvider);
  }

  /**
   * Builds the content provider directly, for callers that already hold a LocalDatabase and need
   * no Provider.
   */
  public static Lines2DemoContentProvider newInstance(LocalDatabase localDatabase) {
    return new Lines2DemoContentProvider(localDatabase);
  }
}
