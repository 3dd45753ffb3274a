/*
 * Builds BoardLayoutLoader objects for the Dagger graph from a Context provider and a Gson
 * provider. Each get call asks both providers afresh and passes the results to the loader
 * constructor. The static create and newInstance methods let callers build the factory or a loader
 * directly.
 */
package com.oblatro.lines.game.lines2.catalog;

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
    // Context is fetched before Gson; whether repeated calls see the same objects depends on how
    // those providers are scoped.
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
