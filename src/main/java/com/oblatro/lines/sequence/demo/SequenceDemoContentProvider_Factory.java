/*
 * Supplies SequenceDemoContentProvider instances to Dagger from a LocalDatabase provider. get asks
 * the provider for a database and constructs a new SequenceDemoContentProvider on every call,
 * because nothing here caches the result. newInstance does the same construction for callers that
 * already hold a database.
 */
package com.oblatro.lines.sequence.demo;

import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceDemoContentProvider_Factory implements Factory<SequenceDemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public SequenceDemoContentProvider_Factory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public SequenceDemoContentProvider get() {
    return newInstance(localDatabaseProvider.get());
  }

  public static SequenceDemoContentProvider_Factory create(
      Provider<LocalDatabase> localDatabaseProvider) {
    return new SequenceDemoContentProvider_Factory(localDatabaseProvider);
  }

  public static SequenceDemoContentProvider newInstance(LocalDatabase localDatabase) {
    return new SequenceDemoContentProvider(localDatabase);
  }
}
