/*
 * Supplies DrawingCalculationDemoContentProvider objects from a database provider. get asks the
 * provider for a database on each call and passes it to newInstance, so every get returns a new
 * content provider.
 */
package com.oblatro.lines.drawingcalculation.demo;

import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawingCalculationDemoContentProvider_Factory implements Factory<DrawingCalculationDemoContentProvider> {
  /**
   * Queried on each get, not at construction, so the database is resolved lazily.
   */
  private final Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider;

  public DrawingCalculationDemoContentProvider_Factory(
      Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider) {
    this.drawingCalculationDatabaseProvider = drawingCalculationDatabaseProvider;
  }

  @Override
  public DrawingCalculationDemoContentProvider get() {
    return newInstance(drawingCalculationDatabaseProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static DrawingCalculationDemoContentProvider_Factory create(
      Provider<DrawingCalculationDatabase> drawingCalculationDatabaseProvider) {
    return new DrawingCalculationDemoContentProvider_Factory(drawingCalculationDatabaseProvider);
  }

  /**
   * Lets callers that already hold a database build the object without a provider.
   */
  public static DrawingCalculationDemoContentProvider newInstance(
      DrawingCalculationDatabase drawingCalculationDatabase) {
    return new DrawingCalculationDemoContentProvider(drawingCalculationDatabase);
  }
}
