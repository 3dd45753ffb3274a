/*
 * Supplies WordCatalogLoader instances to Dagger, built from a Context and a Gson. Each get call
 * reads both providers, context first, and passes the values to newInstance, which invokes the
 * constructor, so no loader is cached here. Either create overload can build the factory; the one
 * accepting javax.inject providers adapts them with Providers.asDaggerProvider before storing
 * them.
 */
package com.oblatro.lines.game.wordcircle.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WordCatalogLoader_Factory implements Factory<WordCatalogLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public WordCatalogLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WordCatalogLoader get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static WordCatalogLoader_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new WordCatalogLoader_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static WordCatalogLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new WordCatalogLoader_Factory(contextProvider, gsonProvider);
  }

  public static WordCatalogLoader newInstance(Context context, Gson gson) {
    return new WordCatalogLoader(context, gson);
  }
}
