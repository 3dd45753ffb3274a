/*
 * Dagger factory that makes an EquivalentSlabProvider from a Context: get() reads the context
 * provider and hands the result to newInstance.
 */
package com.oblatro.lines.equivalent.engine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquivalentSlabProvider_Factory implements Factory<EquivalentSlabProvider> {
  private final Provider<Context> contextProvider;

  public EquivalentSlabProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EquivalentSlabProvider get() {
    // A new slab provider is built on every call, and this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static EquivalentSlabProvider_Factory create(Provider<Context> contextProvider) {
    return new EquivalentSlabProvider_Factory(contextProvider);
  }

  public static EquivalentSlabProvider newInstance(Context context) {
    return new EquivalentSlabProvider(context);
  }
}
