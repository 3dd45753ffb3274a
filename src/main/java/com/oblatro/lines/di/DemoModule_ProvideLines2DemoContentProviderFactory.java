/*
 * Supplies the Lines2 demo content provider from the shared LocalDatabase: get resolves the
 * database and passes it to DemoModule.INSTANCE, and the result must be non-null. The create
 * overloads take either provider type, and the static method serves callers that already hold a
 * database.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new Lines2 demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideLines2DemoContentProviderFactory implements Factory<DemoContentProvider> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  public DemoModule_ProvideLines2DemoContentProviderFactory(Provider<LocalDatabase> localDatabaseProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    // Each call asks the provider for the database anew, so the provider's scoping decides
    // sharing.
    return provideLines2DemoContentProvider(localDatabaseProvider.get());
  }

  public static DemoModule_ProvideLines2DemoContentProviderFactory create(javax.inject.Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideLines2DemoContentProviderFactory(Providers.asDaggerProvider(localDatabaseProvider));
  }

  public static DemoModule_ProvideLines2DemoContentProviderFactory create(Provider<LocalDatabase> localDatabaseProvider) {
    return new DemoModule_ProvideLines2DemoContentProviderFactory(localDatabaseProvider);
  }

  public static DemoContentProvider provideLines2DemoContentProvider(LocalDatabase localDatabase) {
    // A null from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideLines2DemoContentProvider(localDatabase));
  }
}
