/*
 * Supplies MazeManGameCatalogProvider instances: get() fetches a Context and a Gson from the
 * stored providers and forwards them through newInstance to the constructor, so every call yields
 * a newly constructed catalog provider.
 */
package com.oblatro.lines.game.mazeman.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MazeManGameCatalogProvider_Factory implements Factory<MazeManGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MazeManGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MazeManGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * create only wraps the providers; nothing is fetched from them until get() runs, so the Context
   * and Gson are resolved lazily.
   */
  public static MazeManGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MazeManGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static MazeManGameCatalogProvider newInstance(Context context, Gson gson) {
    return new MazeManGameCatalogProvider(context, gson);
  }
}
