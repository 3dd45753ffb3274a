/*
 * Supplies the DrawingCalculationDatabase by resolving the Application from the stored provider
 * and passing it to DrawingCalculationDatabaseModule.INSTANCE, with a null result turned into an
 * exception. The create overloads accept a javax or a Dagger provider, and the static method
 * builds the database from an Application already in hand.
 */
package com.oblatro.lines.drawingcalculation.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds the Room database through the module on each get; the component keeps the singleton.
 */
public final class DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory implements Factory<DrawingCalculationDatabase> {
  private final Provider<Application> applicationProvider;

  public DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DrawingCalculationDatabase get() {
    // Every get calls the module again with the current Application; this factory holds no
    // database of its own.
    return provideSaveDudeDatabase(applicationProvider.get());
  }

  public static DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory create(javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax provider so the field always holds the Dagger Provider type.
    return new DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory create(Provider<Application> applicationProvider) {
    return new DrawingCalculationDatabaseModule_ProvideSaveDudeDatabaseFactory(applicationProvider);
  }

  public static DrawingCalculationDatabase provideSaveDudeDatabase(Application application) {
    // checkNotNullFromProvides throws when the module returns null, so no null database is handed
    // out.
    return Preconditions.checkNotNullFromProvides(DrawingCalculationDatabaseModule.INSTANCE.provideSaveDudeDatabase(application));
  }
}
