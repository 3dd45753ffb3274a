/*
 * Dagger factory for MemoryEclipseDemoContentProvider. get takes a fresh LocalDatabase from the
 * provider on each call and passes it to newInstance, so each call builds a new content provider
 * object. create and newInstance let callers build the factory or the provider directly.
 */
package com.oblatro.lines.memory_eclipse.demo;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseDemoContentProvider_Factory implements Factory<MemoryEclipseDemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public MemoryEclipseDemoContentProvider_Factory(
      Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public MemoryEclipseDemoContentProvider get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static MemoryEclipseDemoContentProvider_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new MemoryEclipseDemoContentProvider_Factory(localDatabaseProvider);
  }

  public static MemoryEclipseDemoContentProvider newInstance(LocalDatabase localDatabase) {
    return new MemoryEclipseDemoContentProvider(localDatabase);
  }
}
