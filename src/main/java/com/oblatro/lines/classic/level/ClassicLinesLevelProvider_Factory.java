/*
 * Supplies ClassicLinesLevelProvider instances built from a Context, a Gson and a LocalDatabase.
 * The constructor or create() only stores the providers. Each get() then resolves all three and
 * passes them to newInstance in constructor order.
 */
package com.oblatro.lines.classic.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesLevelProvider_Factory implements Factory<ClassicLinesLevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public ClassicLinesLevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public ClassicLinesLevelProvider get() {
    // The providers are asked in parameter order on every call. The factory keeps no instance of
    // its own, so any sharing of the result depends on the providers' scopes.
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get());
  }

  public static ClassicLinesLevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new ClassicLinesLevelProvider_Factory(contextProvider, gsonProvider, localDatabaseProvider);
  }

  public static ClassicLinesLevelProvider newInstance(Context context, Gson gson,
      LocalDatabase localDatabase) {
    return new ClassicLinesLevelProvider(context, gson, localDatabase);
  }
}
