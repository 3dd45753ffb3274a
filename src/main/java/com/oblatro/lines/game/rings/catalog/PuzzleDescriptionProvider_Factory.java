/*
 * Dagger factory that builds a PuzzleDescriptionProvider from a Context and a Gson. Each value is
 * taken from its own Provider when get() runs, not when the factory is built, so one factory can
 * be created early and used later.
 */
package com.oblatro.lines.game.rings.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleDescriptionProvider_Factory implements Factory<PuzzleDescriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PuzzleDescriptionProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PuzzleDescriptionProvider get() {
    // Both providers are queried on every call and newInstance uses new, so each get() builds a
    // separate PuzzleDescriptionProvider; nothing is cached here.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PuzzleDescriptionProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PuzzleDescriptionProvider_Factory(contextProvider, gsonProvider);
  }

  public static PuzzleDescriptionProvider newInstance(Context context, Gson gson) {
    return new PuzzleDescriptionProvider(context, gson);
  }
}
