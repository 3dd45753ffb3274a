/*
 * Supplies Lines3LevelProvider objects to Dagger from three Providers: an Android Context, a Gson
 * instance and the LocalDatabase. Nothing is resolved when the factory is built. Each get()
 * resolves all three in constructor order and hands them to newInstance, which creates a new level
 * provider.
 */
package com.oblatro.lines.lines3.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3LevelProvider_Factory implements Factory<Lines3LevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public Lines3LevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public Lines3LevelProvider get() {
    // Arguments are fetched left to right as context, gson, database; each Provider returns
    // whatever instance its own binding scope supplies, so shared or fresh objects depend on those
    // bindings.
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get());
  }

  public static Lines3LevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new Lines3LevelProvider_Factory(contextProvider, gsonProvider, localDatabaseProvider);
  }

  /**
   * Direct construction path taking resolved values rather than Providers.
   */
  public static Lines3LevelProvider newInstance(Context context, Gson gson,
      LocalDatabase localDatabase) {
    return new Lines3LevelProvider(context, gson, localDatabase);
  }
}
