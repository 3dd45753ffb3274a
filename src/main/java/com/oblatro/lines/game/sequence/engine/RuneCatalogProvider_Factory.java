/*
 * Builds a RuneCatalogProvider from a Context and a Gson, each drawn from its own provider. get()
 * reads both values and hands them to newInstance, so every call constructs a new object.
 */
package com.oblatro.lines.game.sequence.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RuneCatalogProvider_Factory implements Factory<RuneCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RuneCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Asks each provider once per call, and no instance is cached here.
   */
  @Override
  public RuneCatalogProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before storing
   * them, so both create overloads yield the same factory.
   */
  public static RuneCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new RuneCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static RuneCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new RuneCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static RuneCatalogProvider newInstance(Context context, Gson gson) {
    return new RuneCatalogProvider(context, gson);
  }
}
