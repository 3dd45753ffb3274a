/*
 * Creates MemoryEclipseLevelProvider objects from three providers: Context, Gson and
 * LocalDatabase. The factory leaves the providers unread until get(), which resolves all three and
 * passes them through newInstance. Every call therefore yields a separate level provider, built
 * around whatever database and parser the providers return at that moment.
 */
package com.oblatro.lines.memory_eclipse.level;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseLevelProvider_Factory implements Factory<MemoryEclipseLevelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public MemoryEclipseLevelProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public MemoryEclipseLevelProvider get() {
    // Resolution order is Context, Gson, then LocalDatabase; a provider that throws stops
    // construction before the constructor runs.
    return newInstance(contextProvider.get(), gsonProvider.get(), localDatabaseProvider.get());
  }

  public static MemoryEclipseLevelProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<LocalDatabase> localDatabaseProvider) {
    return new MemoryEclipseLevelProvider_Factory(contextProvider, gsonProvider, localDatabaseProvider);
  }

  public static MemoryEclipseLevelProvider newInstance(Context context, Gson gson,
      LocalDatabase localDatabase) {
    return new MemoryEclipseLevelProvider(context, gson, localDatabase);
  }
}
