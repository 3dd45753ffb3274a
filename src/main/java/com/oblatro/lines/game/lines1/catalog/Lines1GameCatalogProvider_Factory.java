/*
 * Builds Lines1GameCatalogProvider instances for Dagger. The factory holds providers for a Context
 * and a Gson. Each get() pulls a value from both and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.oblatro.lines.game.lines1.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines1GameCatalogProvider_Factory implements Factory<Lines1GameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Lines1GameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Lines1GameCatalogProvider get() {
    // Each call constructs a new Lines1GameCatalogProvider, reading contextProvider before
    // gsonProvider.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static Lines1GameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new Lines1GameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static Lines1GameCatalogProvider newInstance(Context context, Gson gson) {
    return new Lines1GameCatalogProvider(context, gson);
  }
}
