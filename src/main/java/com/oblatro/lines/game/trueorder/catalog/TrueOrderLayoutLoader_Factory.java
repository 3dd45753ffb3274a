/*
 * Builds TrueOrderLayoutLoader objects for Dagger from a Context and a Gson instance. create()
 * stores the two providers, and get() resolves them and delegates to newInstance(), which calls
 * the loader's constructor directly.
 */
package com.oblatro.lines.game.trueorder.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueOrderLayoutLoader_Factory implements Factory<TrueOrderLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public TrueOrderLayoutLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call yields a new loader built from whatever the providers return at that moment.
   */
  @Override
  public TrueOrderLayoutLoader get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static TrueOrderLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new TrueOrderLayoutLoader_Factory(contextProvider, gsonProvider);
  }

  public static TrueOrderLayoutLoader newInstance(Context context, Gson gson) {
    return new TrueOrderLayoutLoader(context, gson);
  }
}
