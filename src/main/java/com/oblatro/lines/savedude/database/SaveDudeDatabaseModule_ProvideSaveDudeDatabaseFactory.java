/*
 * Adapts the module's database-providing method to Dagger's Factory, so a component can ask for a
 * SaveDudeDatabase given a provider of the Application.
 */
package com.oblatro.lines.savedude.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the Room database through the module on each get; the component keeps the singleton.
 */
public final class SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory implements Factory<SaveDudeDatabase> {
  /**
   * Read on each get and not at construction, so the Application is resolved only when a database
   * is requested.
   */
  private final Provider<Application> applicationProvider;

  public SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaveDudeDatabase get() {
    return provideSaveDudeDatabase(applicationProvider.get());
  }

  /**
   * Wraps a javax.inject provider so both provider kinds reach the same constructor.
   */
  public static SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory create(Provider<Application> applicationProvider) {
    return new SaveDudeDatabaseModule_ProvideSaveDudeDatabaseFactory(applicationProvider);
  }

  public static SaveDudeDatabase provideSaveDudeDatabase(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null database.
    return Preconditions.checkNotNullFromProvides(SaveDudeDatabaseModule.INSTANCE.provideSaveDudeDatabase(application));
  }
}
