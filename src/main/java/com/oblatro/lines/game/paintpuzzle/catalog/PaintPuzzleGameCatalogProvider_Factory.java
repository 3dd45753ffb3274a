/*
 * Creates PaintPuzzleGameCatalogProvider instances for Dagger from a Context and a Gson. Each is
 * held behind its own Provider and resolved only when get() runs, so every get() call constructs a
 * new catalog provider.
 */
package com.oblatro.lines.game.paintpuzzle.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaintPuzzleGameCatalogProvider_Factory implements Factory<PaintPuzzleGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PaintPuzzleGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaintPuzzleGameCatalogProvider get() {
    // Resolves the Context first and the Gson second, then delegates to newInstance so that both
    // ways of building share one constructor call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PaintPuzzleGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PaintPuzzleGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static PaintPuzzleGameCatalogProvider newInstance(Context context, Gson gson) {
    return new PaintPuzzleGameCatalogProvider(context, gson);
  }
}
