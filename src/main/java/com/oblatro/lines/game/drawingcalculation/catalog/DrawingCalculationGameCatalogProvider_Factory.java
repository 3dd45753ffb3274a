/*
 * Dagger factory that builds a DrawingCalculationGameCatalogProvider from an Android Context and a
 * Gson instance. The graph builds the factory through create, which keeps both providers. Each get
 * call then pulls a value from each provider and hands them to newInstance, so every call
 * constructs a new catalog provider object.
 */
package com.oblatro.lines.game.drawingcalculation.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrawingCalculationGameCatalogProvider_Factory implements Factory<DrawingCalculationGameCatalogProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DrawingCalculationGameCatalogProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DrawingCalculationGameCatalogProvider get() {
    // Context is fetched before Gson, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static DrawingCalculationGameCatalogProvider_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DrawingCalculationGameCatalogProvider_Factory(contextProvider, gsonProvider);
  }

  public static DrawingCalculationGameCatalogProvider newInstance(Context context, Gson gson) {
    return new DrawingCalculationGameCatalogProvider(context, gson);
  }
}
