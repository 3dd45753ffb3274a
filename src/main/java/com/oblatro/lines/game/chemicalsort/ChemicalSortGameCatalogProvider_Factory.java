/*
 * Creates ChemicalSortGameCatalogProvider objects for Dagger from an Android Context and a Gson
 * instance. Each get resolves both providers and calls newInstance, so every call yields a new
 * catalog provider. The create overloads take either javax.inject providers, wrapped with
 * Providers.asDaggerProvider, or Dagger providers stored as given.
 */
package com.oblatro.lines.game.chemicalsort;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChemicalSortGameCatalogProvider_Factory implements Factory<ChemicalSortGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ChemicalSortGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChemicalSortGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static ChemicalSortGameCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new ChemicalSortGameCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static ChemicalSortGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ChemicalSortGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Context comes before Gson, matching the constructor, so callers holding both values can build
   * a catalog provider without any providers.
   */
  public static ChemicalSortGameCatalogProvider newInstance(Context context, Gson gson) {
    return new ChemicalSortGameCatalogProvider(context, gson);
  }
}
