/*
 * Builds SpaceGridLayoutLoader objects from a Context and a Gson taken from their providers. Each
 * get call asks the providers again, so every call returns a new loader wired to whatever those
 * providers give at that moment.
 */
package com.oblatro.lines.game.spacecleaner.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SpaceGridLayoutLoader_Factory implements Factory<SpaceGridLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SpaceGridLayoutLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SpaceGridLayoutLoader get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Converts javax.inject providers to Dagger's own provider type before storing them. The other
   * create overload takes Dagger providers as they are.
   */
  public static SpaceGridLayoutLoader_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new SpaceGridLayoutLoader_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static SpaceGridLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SpaceGridLayoutLoader_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds a loader directly from instances that are already available, without going through any
   * provider.
   */
  public static SpaceGridLayoutLoader newInstance(Context context, Gson gson) {
    return new SpaceGridLayoutLoader(context, gson);
  }
}
