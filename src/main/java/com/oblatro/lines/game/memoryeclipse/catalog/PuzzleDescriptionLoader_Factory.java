/*
 * Builds a PuzzleDescriptionLoader from a Context and a Gson instance, which are pulled lazily
 * from the stored providers. Each get() call resolves both dependencies and returns a new loader.
 * create() and newInstance() let the graph either hold the factory or construct the loader
 * directly from values it already has.
 */
package com.oblatro.lines.game.memoryeclipse.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    // The argument order here must match the loader's constructor, which takes the context first
    // and Gson second.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PuzzleDescriptionLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionLoader_Factory(contextProvider, gsonProvider);
  }

  public static PuzzleDescriptionLoader newInstance(Context context, Gson gson) {
    return new PuzzleDescriptionLoader(context, gson);
  }
}
