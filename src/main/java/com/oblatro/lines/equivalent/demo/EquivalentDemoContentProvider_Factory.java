/*
 * Dagger factory that builds EquivalentDemoContentProvider objects from a Provider of
 * EquivalentDatabase. get asks that provider for a database on each call and passes it to
 * newInstance, which constructs a new content provider every time. create suits callers holding a
 * Provider, and newInstance suits callers holding a ready database.
 */
package com.oblatro.lines.equivalent.demo;

import com.oblatro.lines.equivalent.database.EquivalentDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentDemoContentProvider_Factory implements Factory<EquivalentDemoContentProvider> {
  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  public EquivalentDemoContentProvider_Factory(
      Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
  }

  @Override
  public EquivalentDemoContentProvider get() {
    return newInstance(equivalentDatabaseProvider.get());
  }

  public static EquivalentDemoContentProvider_Factory create(
      Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    return new EquivalentDemoContentProvider_Factory(equivalentDatabaseProvider);
  }

  public static EquivalentDemoContentProvider newInstance(EquivalentDatabase equivalentDatabase) {
    return new EquivalentDemoContentProvider(equivalentDatabase);
  }
}
