/*
 * Dagger factory that builds a SaveDudeGameCatalogProvider from a Context and a Gson, each taken
 * from its own Provider.
 */
package com.oblatro.lines.game.savedude.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDudeGameCatalogProvider_Factory implements Factory<SaveDudeGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SaveDudeGameCatalogProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SaveDudeGameCatalogProvider get() {
    // Each call pulls fresh values from both providers and constructs a new provider object,
    // because this class caches no instance.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * create only stores the two providers, and nothing is resolved until get is called.
   */
  public static SaveDudeGameCatalogProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SaveDudeGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static SaveDudeGameCatalogProvider newInstance(Context context, Gson gson) {
    return new SaveDudeGameCatalogProvider(context, gson);
  }
}
