/*
 * Builds a MemoryEclipseGameCatalogProvider for the Dagger graph from a Context and a Gson
 * instance. The constructor only stores the two providers, and nothing is resolved until get()
 * runs. Each get() asks both providers again and constructs a new catalog provider. Any sharing of
 * instances comes from how the supplied providers are scoped.
 */
package com.oblatro.lines.game.memoryeclipse.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryEclipseGameCatalogProvider_Factory implements Factory<MemoryEclipseGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MemoryEclipseGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MemoryEclipseGameCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MemoryEclipseGameCatalogProvider_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new MemoryEclipseGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. get() also goes through it, so
   * both paths construct the object the same way.
   */
  public static MemoryEclipseGameCatalogProvider newInstance(Context context, Gson gson) {
    return new MemoryEclipseGameCatalogProvider(context, gson);
  }
}
