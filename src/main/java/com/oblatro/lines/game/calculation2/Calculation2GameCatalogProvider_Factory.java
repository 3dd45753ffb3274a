/*
 * Creates Calculation2GameCatalogProvider instances from an Android Context and a Gson instance,
 * each pulled from its own injected provider. get reads both providers and hands the values to
 * newInstance, the only place the constructor is called. The create overloads only wrap the
 * providers.
 */
package com.oblatro.lines.game.calculation2;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Calculation2GameCatalogProvider_Factory implements Factory<Calculation2GameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Calculation2GameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Calculation2GameCatalogProvider get() {
    // Both dependencies are fetched on every call, the context before the Gson instance, and a new
    // catalog provider is built each time.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static Calculation2GameCatalogProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new Calculation2GameCatalogProvider_Factory(Providers.asDaggerProvider(contextProvider), 
        Providers.asDaggerProvider(gsonProvider));
  }

  public static Calculation2GameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new Calculation2GameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static Calculation2GameCatalogProvider newInstance(Context context, Gson gson) {
    return new Calculation2GameCatalogProvider(context, gson);
  }
}
