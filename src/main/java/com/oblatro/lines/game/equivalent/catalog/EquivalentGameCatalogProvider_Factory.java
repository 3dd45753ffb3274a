/*
 * Builds an EquivalentGameCatalogProvider from a Context and a Gson instance. Each dependency
 * comes from its own Provider, which is read only when get() is called.
 */
package com.oblatro.lines.game.equivalent.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentGameCatalogProvider_Factory implements Factory<EquivalentGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public EquivalentGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EquivalentGameCatalogProvider get() {
    // Reads both providers on every call and builds a new catalog provider each time. Nothing is
    // cached at this level.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static EquivalentGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new EquivalentGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Lets callers build the object directly from ready values, skipping the providers.
   */
  public static EquivalentGameCatalogProvider newInstance(Context context, Gson gson) {
    return new EquivalentGameCatalogProvider(context, gson);
  }
}
