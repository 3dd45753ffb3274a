/*
 * Creates PuzzleDescriptionLoader instances for Dagger from a Context provider and a Gson provider
 * held by the factory. Each get() call reads both providers and passes the results to newInstance,
 * which constructs a new loader. The two create overloads differ only in the provider type they
 * accept; the javax variants are first wrapped with Providers.asDaggerProvider.
 */
package com.oblatro.lines.game.chemicalsort.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleDescriptionLoader_Factory implements Factory<PuzzleDescriptionLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PuzzleDescriptionLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PuzzleDescriptionLoader get() {
    // Queries both providers on each call, the context first and then Gson, before the loader is
    // constructed.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PuzzleDescriptionLoader_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionLoader_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static PuzzleDescriptionLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionLoader_Factory(contextProvider, gsonProvider);
  }

  public static PuzzleDescriptionLoader newInstance(Context context, Gson gson) {
    return new PuzzleDescriptionLoader(context, gson);
  }
}
