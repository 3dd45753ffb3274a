/*
 * Builds Lines2LevelProvider objects from a Context, a Gson and a LocalDatabase. Each get()
 * resolves the three providers in that order, once each, and passes the results to a new level
 * provider. create only stores the providers. newInstance lets callers that already hold all three
 * values skip the providers.
 */
package com.oblatro.lines.lines2.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2LevelProvider_Factory implements Factory<Lines2LevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public Lines2LevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public Lines2LevelProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get());
  }

  public static Lines2LevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new Lines2LevelProvider_Factory(contextProvider, gsonProvider, localDatabaseProvider);
  }

  /**
   * The argument order context, gson, localDatabase matches the Lines2LevelProvider constructor.
   */
  public static Lines2LevelProvider newInstance(Context context, Gson gson,
      LocalDatabase localDatabase) {
    return new Lines2LevelProvider(context, gson, localDatabase);
  }
}
