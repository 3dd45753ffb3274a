/*
 * Supplies the DrawingCalculation demo content provider from a DrawingCalculationDatabase. get
 * resolves the database through the stored provider and passes it to DemoModule.INSTANCE, and the
 * result must be non-null. The create overloads differ only in the provider type they accept, and
 * the static provide method can be called with a database already in hand.
 */
package com.oblatro.lines.di;

import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;
import com.oblatro.lines.demo.DemoContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Makes a new DrawingCalculation demo content provider on each get; the map entry is unscoped.
 */
public final class DemoModule_ProvideDrawingCalculationDemoContentProviderFactory implements Factory<DemoContentProvider> {
  /**
   * Held as a provider, not a database, so the database is resolved only when get runs, not when
   * the factory is built.
   */
  private final Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider;

  public DemoModule_ProvideDrawingCalculationDemoContentProviderFactory(Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider) {
    this.drawingCalculationDatabaseProvider = drawingCalculationDatabaseProvider;
  }

  @Override
  public DemoContentProvider get() {
    return provideDrawingCalculationDemoContentProvider(drawingCalculationDatabaseProvider.get());
  }

  public static DemoModule_ProvideDrawingCalculationDemoContentProviderFactory create(javax.inject.Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider) {
    // asDaggerProvider wraps the javax provider so both overloads end up storing the same field
    // type.
    return new DemoModule_ProvideDrawingCalculationDemoContentProviderFactory(Providers.asDaggerProvider(drawingCalculationDatabaseProvider));
  }

  public static DemoModule_ProvideDrawingCalculationDemoContentProviderFactory create(Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider) {
    return new DemoModule_ProvideDrawingCalculationDemoContentProviderFactory(drawingCalculationDatabaseProvider);
  }

  public static DemoContentProvider provideDrawingCalculationDemoContentProvider(DrawingCalculationDatabase drawingCalculationDatabase) {
    // A null from the module becomes an exception here instead of a null return.
    return Preconditions.checkNotNullFromProvides(DemoModule.INSTANCE.provideDrawingCalculationDemoContentProvider(drawingCalculationDatabase));
  }
}
