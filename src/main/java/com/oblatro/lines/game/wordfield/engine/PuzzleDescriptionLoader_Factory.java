/*
 * Dagger factory that builds a PuzzleDescriptionLoader from a Context and a Gson, each held behind
 * its own provider. The providers are stored at construction and only asked for their values when
 * get() runs.
 */
package com.oblatro.lines.game.wordfield.engine;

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
    // Every call makes a new PuzzleDescriptionLoader. Java evaluates arguments left to right, so
    // the context provider is asked before the Gson provider.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, so both
   * create paths reach the same constructor.
   */
  public static PuzzleDescriptionLoader_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionLoader_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static PuzzleDescriptionLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionLoader_Factory(contextProvider, gsonProvider);
  }

  public static PuzzleDescriptionLoader newInstance(Context context, Gson gson) {
    return new PuzzleDescriptionLoader(context, gson);
  }
}
