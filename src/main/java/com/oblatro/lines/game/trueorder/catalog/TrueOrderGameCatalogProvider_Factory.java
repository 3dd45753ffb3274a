/*
 * Builds TrueOrderGameCatalogProvider objects for Dagger from a Context and a Gson instance, both
 * taken from providers when needed. create() wraps the providers, and get() resolves them and
 * calls newInstance(), which can also be called directly with ready instances.
 */
package com.oblatro.lines.game.trueorder.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueOrderGameCatalogProvider_Factory implements Factory<TrueOrderGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public TrueOrderGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new catalog provider, because nothing
   * is cached here.
   */
  @Override
  public TrueOrderGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static TrueOrderGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new TrueOrderGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static TrueOrderGameCatalogProvider newInstance(Context context, Gson gson) {
    return new TrueOrderGameCatalogProvider(context, gson);
  }
}
