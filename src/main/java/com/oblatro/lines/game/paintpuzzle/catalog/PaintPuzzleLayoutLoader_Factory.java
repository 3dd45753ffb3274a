/*
 * Creates PaintPuzzleLayoutLoader instances for Dagger from a Context and a Gson, pulling both
 * from their Providers only inside get(), so each get() call builds a separate loader.
 */
package com.oblatro.lines.game.paintpuzzle.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaintPuzzleLayoutLoader_Factory implements Factory<PaintPuzzleLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PaintPuzzleLayoutLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaintPuzzleLayoutLoader get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved or constructed until get() is called on the
   * returned factory.
   */
  public static PaintPuzzleLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PaintPuzzleLayoutLoader_Factory(contextProvider, gsonProvider);
  }

  public static PaintPuzzleLayoutLoader newInstance(Context context, Gson gson) {
    return new PaintPuzzleLayoutLoader(context, gson);
  }
}
