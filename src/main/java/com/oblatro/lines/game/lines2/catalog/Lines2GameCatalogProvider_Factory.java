/*
 * Builds Lines2GameCatalogProvider objects for the Dagger graph from a Context provider and a Gson
 * provider. Each get call takes one value from each provider and hands both to newInstance, which
 * calls the constructor. The static create method wraps existing providers in a new factory
 * without building a catalog provider yet.
 */
package com.oblatro.lines.game.lines2.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2GameCatalogProvider_Factory implements Factory<Lines2GameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Lines2GameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Lines2GameCatalogProvider get() {
    // No caching happens here, so each call yields a new Lines2GameCatalogProvider.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static Lines2GameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new Lines2GameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static Lines2GameCatalogProvider newInstance(Context context, Gson gson) {
    return new Lines2GameCatalogProvider(context, gson);
  }
}
