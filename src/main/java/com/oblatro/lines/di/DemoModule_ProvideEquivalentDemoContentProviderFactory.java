/*
 * Supplies the Equivalent demo content provider: get resolves an EquivalentDatabase and passes it
 * to DemoModule.INSTANCE, which builds the provider, and the result is checked for null. The
 * create overloads accept a javax or a Dagger provider, and the static provide method works
 * without a factory instance.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.equivalent.database.EquivalentDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new Equivalent demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideEquivalentDemoContentProviderFactory implements Factory<DemoContentProvider> {
  private final Provider<EquivalentDatabase> equivalentDatabaseProvider;

  public DemoModule_ProvideEquivalentDemoContentProviderFactory(Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    this.equivalentDatabaseProvider = equivalentDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    // The database is fetched again on each call; whether it is the same instance depends on the
    // stored provider.
    return provideEquivalentDemoContentProvider(equivalentDatabaseProvider.get());
  }

  public static DemoModule_ProvideEquivalentDemoContentProviderFactory create(javax.inject.Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    // The javax provider is wrapped so this factory only ever calls the Dagger Provider type.
    return new DemoModule_ProvideEquivalentDemoContentProviderFactory(Providers.asDaggerProvider(equivalentDatabaseProvider));
  }

  public static DemoModule_ProvideEquivalentDemoContentProviderFactory create(Provider<EquivalentDatabase> equivalentDatabaseProvider) {
    return new DemoModule_ProvideEquivalentDemoContentProviderFactory(equivalentDatabaseProvider);
  }

  public static DemoContentProvider provideEquivalentDemoContentProvider(EquivalentDatabase equivalentDatabase) {
    // Throws if the module hands back null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideEquivalentDemoContentProvider(equivalentDatabase));
  }
}
