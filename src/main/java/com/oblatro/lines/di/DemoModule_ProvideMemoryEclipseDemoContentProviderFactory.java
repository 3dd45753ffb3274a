/*
 * Supplies the MemoryEclipse demo content provider: get resolves a LocalDatabase and passes it to
 * DemoModule.INSTANCE, and the returned provider must not be null. Both create overloads end with
 * a Dagger provider in the field, and the static provide method builds a provider from a database
 * the caller already holds.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new MemoryEclipse demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideMemoryEclipseDemoContentProviderFactory implements Factory<DemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public DemoModule_ProvideMemoryEclipseDemoContentProviderFactory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    // Resolving inside get defers the database lookup until a provider is actually requested.
    return provideMemoryEclipseDemoContentProvider(localDatabaseProvider.get());
  }

  public static DemoModule_ProvideMemoryEclipseDemoContentProviderFactory create(javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideMemoryEclipseDemoContentProviderFactory(Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static DemoModule_ProvideMemoryEclipseDemoContentProviderFactory create(Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideMemoryEclipseDemoContentProviderFactory(localDatabaseProvider);
  }

  public static DemoContentProvider provideMemoryEclipseDemoContentProvider(LocalDatabase localDatabase) {
    // checkNotNullFromProvides throws on a null result, so callers can rely on a value.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideMemoryEclipseDemoContentProvider(localDatabase));
  }
}
