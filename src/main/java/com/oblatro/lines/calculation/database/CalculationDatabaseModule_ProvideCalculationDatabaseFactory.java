/*
 * Turns an Application provider into CalculationDatabase instances: get pulls the application and
 * passes it to the static provide method, which calls the module and rejects a null result.
 */
package com.oblatro.lines.calculation.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the Room database through the module on each get; the component keeps the singleton.
 */
public final class CalculationDatabaseModule_ProvideCalculationDatabaseFactory implements Factory<CalculationDatabase> {
  private final Provider<Application> applicationProvider;

  public CalculationDatabaseModule_ProvideCalculationDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalculationDatabase get() {
    return provideCalculationDatabase(applicationProvider.get());
  }

  /**
   * Overload for javax.inject providers; it adapts them to Dagger's Provider so both paths end in
   * the same constructor.
   */
  public static CalculationDatabaseModule_ProvideCalculationDatabaseFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new CalculationDatabaseModule_ProvideCalculationDatabaseFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static CalculationDatabaseModule_ProvideCalculationDatabaseFactory create(Provider<Application> applicationProvider) {
    return new CalculationDatabaseModule_ProvideCalculationDatabaseFactory(applicationProvider);
  }

  public static CalculationDatabase provideCalculationDatabase(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(CalculationDatabaseModule.INSTANCE.provideCalculationDatabase(application));
  }
}
