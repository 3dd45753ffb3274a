/*
 * Builds SequenceGameCatalogProvider instances for the dependency graph from two providers, one
 * for a Context and one for a Gson. Each get() pulls one value from each and passes them to the
 * constructor through newInstance. create only wraps the two providers, and newInstance builds the
 * object directly from values without any provider.
 */
package com.oblatro.lines.game.sequence.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceGameCatalogProvider_Factory implements Factory<SequenceGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SequenceGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SequenceGameCatalogProvider get() {
    // Both providers are queried on every call and a new catalog provider is built each time, so
    // whether the Context and Gson are shared depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SequenceGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SequenceGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static SequenceGameCatalogProvider newInstance(Context context, Gson gson) {
    return new SequenceGameCatalogProvider(context, gson);
  }
}
