/*
 * Builds PuzzleDescriptionLoader objects for Dagger from a Context provider and a Gson provider.
 * get asks both providers for a value on every call and passes them to newInstance, so each call
 * constructs a new loader unless the providers themselves hand out shared values. The two create
 * overloads differ only in provider type: javax.inject providers are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.game.wordcircle.engine;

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
