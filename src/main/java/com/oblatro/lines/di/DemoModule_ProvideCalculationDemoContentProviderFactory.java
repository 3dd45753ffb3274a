/*
 * Supplies the Calculation demo content provider: get pulls a CalculationDatabase from the stored
 * provider and hands it to DemoModule.INSTANCE, and the result is checked for null before it is
 * returned. Either create overload builds the factory, the javax one after wrapping its provider,
 * and the static provide method does the same work without a factory instance.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.calculation.database.CalculationDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new Calculation demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideCalculationDemoContentProviderFactory implements Factory<DemoContentProvider> {
  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  public DemoModule_ProvideCalculationDemoContentProviderFactory(Provider<CalculationDatabase> calculationDatabaseProvider) {
    this.calculationDatabaseProvider = calculationDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    // The database provider is asked on every call, so that provider's own scoping decides whether
    // one database is shared.
    return provideCalculationDemoContentProvider(calculationDatabaseProvider.get());
  }

  public static DemoModule_ProvideCalculationDemoContentProviderFactory create(javax.inject.Provider<CalculationDatabase> calculationDatabaseProvider) {
    return new DemoModule_ProvideCalculationDemoContentProviderFactory(Providers.asDaggerProvider(calculationDatabaseProvider));
  }

  public static DemoModule_ProvideCalculationDemoContentProviderFactory create(Provider<CalculationDatabase> calculationDatabaseProvider) {
    return new DemoModule_ProvideCalculationDemoContentProviderFactory(calculationDatabaseProvider);
  }

  public static DemoContentProvider provideCalculationDemoContentProvider(CalculationDatabase calculationDatabase) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideCalculationDemoContentProvider(calculationDatabase));
  }
}
