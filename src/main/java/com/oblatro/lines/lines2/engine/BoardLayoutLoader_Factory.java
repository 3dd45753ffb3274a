/*
 * Builds BoardLayoutLoader instances from a Context and a Gson. Each is pulled from its own
 * provider at the moment get() runs, and every call returns a new loader. create only stores the
 * providers and resolves nothing.
 */
package com.oblatro.lines.lines2.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardLayoutLoader_Factory implements Factory<BoardLayoutLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public BoardLayoutLoader_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BoardLayoutLoader get() {
    // The Context provider is asked before the Gson provider, once each per call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static BoardLayoutLoader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new BoardLayoutLoader_Factory(contextProvider, gsonProvider);
  }

  public static BoardLayoutLoader newInstance(Context context, Gson gson) {
    return new BoardLayoutLoader(context, gson);
  }
}
