/*
 * Builds a SpaceCleanerGameCatalogProvider from a Context and a Gson, each held as a provider and
 * read only when get() runs. Its output type is what
 * SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory consumes to form the catalog pair.
 */
package com.oblatro.lines.game.spacecleaner;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SpaceCleanerGameCatalogProvider_Factory implements Factory<SpaceCleanerGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SpaceCleanerGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Reads the context and the Gson on every call and constructs a new catalog provider each time.
   */
  @Override
  public SpaceCleanerGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * The javax.inject overload wraps both arguments with Providers.asDaggerProvider, so either
   * overload stores the same provider type.
   */
  public static SpaceCleanerGameCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new SpaceCleanerGameCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static SpaceCleanerGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SpaceCleanerGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds an instance directly when the caller already holds a Context and a Gson, without going
   * through providers.
   */
  public static SpaceCleanerGameCatalogProvider newInstance(Context context, Gson gson) {
    return new SpaceCleanerGameCatalogProvider(context, gson);
  }
}
