/*
 * Builds CalculationDemoContentProvider instances for Dagger from a provider of
 * CalculationDatabase. get() fetches a database from that provider on every call and hands it to
 * the constructor through newInstance, so each call yields a new content provider object.
 */
package com.oblatro.lines.calculation.demo;

import com.oblatro.lines.calculation.database.CalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationDemoContentProvider_Factory implements Factory<CalculationDemoContentProvider> {
  /**
   * The provider is stored, not resolved, so the database is looked up only when get() runs.
   */
  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  public CalculationDemoContentProvider_Factory(
      Provider<CalculationDatabase> calculationDatabaseProvider) {
    this.calculationDatabaseProvider = calculationDatabaseProvider;
  }

  @Override
  public CalculationDemoContentProvider get() {
    return newInstance(calculationDatabaseProvider.get());
  }

  public static CalculationDemoContentProvider_Factory create(
      Provider<CalculationDatabase> calculationDatabaseProvider) {
    return new CalculationDemoContentProvider_Factory(calculationDatabaseProvider);
  }

  public static CalculationDemoContentProvider newInstance(
      CalculationDatabase calculationDatabase) {
    return new CalculationDemoContentProvider(calculationDatabase);
  }
}
