/*
 * Builds WordFieldGameCatalogProvider instances for Dagger from a Context and a Gson. On every
 * get() call, each is fetched from its own provider and a new catalog provider is constructed. The
 * two create overloads differ only in taking javax.inject or Dagger Provider types.
 */
package com.oblatro.lines.game.wordfield;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WordFieldGameCatalogProvider_Factory implements Factory<WordFieldGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public WordFieldGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WordFieldGameCatalogProvider get() {
    // Context is resolved before Gson, matching the parameter order of newInstance.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static WordFieldGameCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new WordFieldGameCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static WordFieldGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new WordFieldGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can construct directly.
   */
  public static WordFieldGameCatalogProvider newInstance(Context context, Gson gson) {
    return new WordFieldGameCatalogProvider(context, gson);
  }
}
