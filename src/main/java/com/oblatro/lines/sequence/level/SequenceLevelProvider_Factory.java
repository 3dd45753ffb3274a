/*
 * Produces SequenceLevelProvider objects for Dagger by combining a Context, a Gson instance and
 * the LocalDatabase, each taken from its own provider. create() only wraps the providers, and the
 * dependencies are fetched when get() is called. newInstance lets code that already holds them
 * build the level provider directly.
 */
package com.oblatro.lines.sequence.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceLevelProvider_Factory implements Factory<SequenceLevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public SequenceLevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public SequenceLevelProvider get() {
    // Fetches all three dependencies again on each call, in constructor order, so every get()
    // returns a new SequenceLevelProvider.
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get());
  }

  public static SequenceLevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new SequenceLevelProvider_Factory(contextProvider, gsonProvider, localDatabaseProvider);
  }

  public static SequenceLevelProvider newInstance(Context context, Gson gson,
      LocalDatabase localDatabase) {
    return new SequenceLevelProvider(context, gson, localDatabase);
  }
}
