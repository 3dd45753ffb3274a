/*
 * Supplies a LocalDatabase by handing the Application from its provider to the module's
 * provideLocalDatabase, and get repeats that call each time it runs.
 */
package com.oblatro.lines.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the Room database through the module on each get; the component keeps the singleton.
 */
public final class LocalDatabaseModule_ProvideLocalDatabaseFactory implements Factory<LocalDatabase> {
  private final Provider<Application> applicationProvider;

  public LocalDatabaseModule_ProvideLocalDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideLocalDatabase(applicationProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it, so the constructor only deals with Dagger's own
   * Provider type.
   */
  public static LocalDatabaseModule_ProvideLocalDatabaseFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new LocalDatabaseModule_ProvideLocalDatabaseFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static LocalDatabaseModule_ProvideLocalDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new LocalDatabaseModule_ProvideLocalDatabaseFactory(applicationProvider);
  }

  public static LocalDatabase provideLocalDatabase(Application application) {
    // If the module returns null, this throws rather than passing null on to whatever injects
    // LocalDatabase.
    return Preconditions.checkNotNullFromProvides(LocalDatabaseModule.INSTANCE.provideLocalDatabase(application));
  }
}
