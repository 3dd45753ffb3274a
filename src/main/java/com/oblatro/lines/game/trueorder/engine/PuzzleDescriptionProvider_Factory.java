/*
 * Creates PuzzleDescriptionProvider objects from a Context, a Gson and an OrderItemProvider. The
 * three providers are stored at construction and asked again on every get call. Each result
 * therefore gets whatever instances those providers return at that time, new or shared as the
 * providers decide.
 */
package com.oblatro.lines.game.trueorder.engine;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PuzzleDescriptionProvider_Factory implements Factory<PuzzleDescriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OrderItemProvider> orderItemProvider;

  public PuzzleDescriptionProvider_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OrderItemProvider> orderItemProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.orderItemProvider = orderItemProvider;
  }

  @Override
  public PuzzleDescriptionProvider get() {
    // Reads the providers in constructor argument order: context, Gson, then the order item
    // provider.
    return newInstance(contextProvider.get(), gsonProvider.get(), orderItemProvider.get());
  }

  /**
   * Wraps each javax.inject provider in Dagger's provider type. The overload below stores Dagger
   * providers directly.
   */
  public static PuzzleDescriptionProvider_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<OrderItemProvider> orderItemProvider) {
    return new PuzzleDescriptionProvider_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(orderItemProvider));
  }

  public static PuzzleDescriptionProvider_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OrderItemProvider> orderItemProvider) {
    return new PuzzleDescriptionProvider_Factory(contextProvider, gsonProvider, orderItemProvider);
  }

  /**
   * Constructs the provider from ready instances and skips the stored providers.
   */
  public static PuzzleDescriptionProvider newInstance(Context context, Gson gson,
      OrderItemProvider orderItemProvider) {
    return new PuzzleDescriptionProvider(context, gson, orderItemProvider);
  }
}
