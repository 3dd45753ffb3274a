/*
 * Builds Lines2SymbolsProvider objects from a Context and a Gson held behind providers. Each get()
 * asks the context provider first and the Gson provider second, then constructs a new symbols
 * provider from them. create only stores the providers and resolves nothing.
 */
package com.oblatro.lines.lines2.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider;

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

  /**
   * Direct construction for callers that already have a Context and a Gson.
   */
  public static Lines2SymbolsProvider newInstance(Context context, Gson gson) {
    return new Lines2SymbolsProvider(context, gson);
  }
}
