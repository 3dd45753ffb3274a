/*
 * Supplies OddOneOutGameCatalogProvider instances to Dagger. get() pulls a Context and a Gson from
 * the two stored providers and passes them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so each get() call builds a new catalog provider object.
 */
package com.oblatro.lines.game.oddoneout.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OddOneOutGameCatalogProvider_Factory implements Factory<OddOneOutGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public OddOneOutGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OddOneOutGameCatalogProvider get() {
    // Context is requested before Gson, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static OddOneOutGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new OddOneOutGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static OddOneOutGameCatalogProvider newInstance(Context context, Gson gson) {
    return new OddOneOutGameCatalogProvider(context, gson);
  }
}
