/*
 * Builds Lines2SymbolsProvider objects for the Dagger graph from a Context provider and a Gson
 * provider. Each get call fetches both dependencies and constructs a new symbols provider, so any
 * single shared instance must come from scoping elsewhere. The static create and newInstance
 * methods build the factory or the symbols provider directly.
 */
package com.oblatro.lines.game.lines2.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines2SymbolsProvider_Factory implements Factory<Lines2SymbolsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public Lines2SymbolsProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Lines2SymbolsProvider get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static Lines2SymbolsProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new Lines2SymbolsProvider_Factory(contextProvider, gsonProvider);
  }

  public static Lines2SymbolsProvider newInstance(Context context, Gson gson) {
    return new Lines2SymbolsProvider(context, gson);
  }
}
