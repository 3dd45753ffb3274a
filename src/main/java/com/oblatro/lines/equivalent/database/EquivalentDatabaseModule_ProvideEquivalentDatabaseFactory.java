/*
 * Supplies EquivalentDatabase to Dagger. Every get passes the Application from its provider to
 * EquivalentDatabaseModule.INSTANCE.provideEquivalentDatabase, and nothing is cached here, so any
 * single-instance scoping comes from the component that holds this factory. The two create
 * overloads differ only in the provider type they accept; the javax one is adapted through
 * Providers.asDaggerProvider first.
 */
package com.oblatro.lines.equivalent.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the Room database through the module on each get; the component keeps the singleton.
 */
public final class EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory implements Factory<EquivalentDatabase> {
  private final Provider<Application> applicationProvider;

  public EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EquivalentDatabase get() {
    return provideEquivalentDatabase(applicationProvider.get());
  }

  public static EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory create(Provider<Application> applicationProvider) {
    return new EquivalentDatabaseModule_ProvideEquivalentDatabaseFactory(applicationProvider);
  }

  public static EquivalentDatabase provideEquivalentDatabase(Application application) {
    // A null from the module throws here instead of reaching the class that asked for the
    // database.
    return Preconditions.checkNotNullFromProvides(EquivalentDatabaseModule.INSTANCE.provideEquivalentDatabase(application));
  }
}
