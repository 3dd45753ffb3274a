/*
 * Builds Lines3GameCatalogProvider objects for Dagger: get takes a Context and a Gson from the two
 * providers kept since construction and passes them, in that order, to the constructor through
 * newInstance.
 */
package com.oblatro.lines.game.lines3.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3GameCatalogProvider_Factory implements Factory<Lines3GameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Lines3GameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Lines3GameCatalogProvider get() {
    // Both providers are asked again on every call, and a new catalog provider is constructed each
    // time, so no instance is kept here.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static Lines3GameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new Lines3GameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static Lines3GameCatalogProvider newInstance(Context context, Gson gson) {
    return new Lines3GameCatalogProvider(context, gson);
  }
}
