/*
 * Supplies the Sequence demo content provider from a LocalDatabase: get resolves the database,
 * DemoModule.INSTANCE builds the provider, and the result is checked for null. The create
 * overloads accept javax or Dagger providers, and the static method works on a database passed in
 * directly.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new Sequence demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideSequenceDemoContentProviderFactory implements Factory<DemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public DemoModule_ProvideSequenceDemoContentProviderFactory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    // The stored provider is asked for the database on each call; this factory keeps no instance.
    return provideSequenceDemoContentProvider(localDatabaseProvider.get());
  }

  public static DemoModule_ProvideSequenceDemoContentProviderFactory create(javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideSequenceDemoContentProviderFactory(Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static DemoModule_ProvideSequenceDemoContentProviderFactory create(Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideSequenceDemoContentProviderFactory(localDatabaseProvider);
  }

  public static DemoContentProvider provideSequenceDemoContentProvider(LocalDatabase localDatabase) {
    // Throws if the module returns null, so get always yields a provider.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideSequenceDemoContentProvider(localDatabase));
  }
}
