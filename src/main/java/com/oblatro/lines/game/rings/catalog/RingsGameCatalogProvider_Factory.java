/*
 * Dagger factory that builds a RingsGameCatalogProvider from a Context and a Gson. Each value is
 * taken from its own Provider only when get() runs, so the factory can be created before those
 * dependencies exist.
 */
package com.oblatro.lines.game.rings.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingsGameCatalogProvider_Factory implements Factory<RingsGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RingsGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RingsGameCatalogProvider get() {
    // Each call asks both providers again and constructs a new RingsGameCatalogProvider; this
    // factory keeps no instance between calls.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static RingsGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new RingsGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static RingsGameCatalogProvider newInstance(Context context, Gson gson) {
    return new RingsGameCatalogProvider(context, gson);
  }
}
