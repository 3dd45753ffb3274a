/*
 * Dagger factory that builds a OneLineDotsGameCatalogProvider from a Context and a Gson, each
 * taken from its own Provider only when get is called.
 */
package com.oblatro.lines.game.onelinedots.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneLineDotsGameCatalogProvider_Factory implements Factory<OneLineDotsGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public OneLineDotsGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OneLineDotsGameCatalogProvider get() {
    // Both providers are asked on every call and nothing is cached here, so two get calls give two
    // separate catalog providers.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static OneLineDotsGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new OneLineDotsGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Static path for callers that already hold a Context and a Gson; get routes through it as well.
   */
  public static OneLineDotsGameCatalogProvider newInstance(Context context, Gson gson) {
    return new OneLineDotsGameCatalogProvider(context, gson);
  }
}
