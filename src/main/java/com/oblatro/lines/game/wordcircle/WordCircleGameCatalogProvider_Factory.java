/*
 * Constructs WordCircleGameCatalogProvider objects from a Context and a Gson. Both are fetched
 * from their providers on each get call, so this factory keeps no instance of its own.
 */
package com.oblatro.lines.game.wordcircle;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WordCircleGameCatalogProvider_Factory implements Factory<WordCircleGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public WordCircleGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WordCircleGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Wraps javax.inject providers as Dagger providers. The overload that follows accepts Dagger
   * providers unchanged.
   */
  public static WordCircleGameCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new WordCircleGameCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static WordCircleGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new WordCircleGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * This is the construction path get uses, and it can also be called with instances directly,
   * without any providers.
   */
  public static WordCircleGameCatalogProvider newInstance(Context context, Gson gson) {
    return new WordCircleGameCatalogProvider(context, gson);
  }
}
