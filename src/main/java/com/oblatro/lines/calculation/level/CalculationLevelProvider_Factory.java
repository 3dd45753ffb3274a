/*
 * Supplies CalculationLevelProvider objects built from a Context, a Gson instance and a
 * CalculationDatabase, each pulled from its own provider. create() wraps the three providers for
 * use as a Factory, while newInstance takes already resolved objects and calls the constructor, so
 * code that already holds the dependencies can skip the providers. get() joins the two paths and
 * builds a new object per call.
 */
package com.oblatro.lines.calculation.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.calculation.database.CalculationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationLevelProvider_Factory implements Factory<CalculationLevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CalculationDatabase> calculationDatabaseProvider;

  public CalculationLevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CalculationDatabase> calculationDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.calculationDatabaseProvider = calculationDatabaseProvider;
  }

  @Override
  public CalculationLevelProvider get() {
    // Providers are read in constructor order: context, Gson, then database.
    return newInstance(contextProvider.get(), gsonProvider.get(), calculationDatabaseProvider.get());
  }

  public static CalculationLevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CalculationDatabase> calculationDatabaseProvider) {
    return new CalculationLevelProvider_Factory(contextProvider, gsonProvider, calculationDatabaseProvider);
  }

  public static CalculationLevelProvider newInstance(Context context, Gson gson,
      CalculationDatabase calculationDatabase) {
    return new CalculationLevelProvider(context, gson, calculationDatabase);
  }
}
