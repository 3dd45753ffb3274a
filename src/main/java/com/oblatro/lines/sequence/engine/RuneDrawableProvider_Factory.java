/*
 * Builds RuneDrawableProvider objects for Dagger. The Context provider is stored unresolved, and
 * each get() call fetches a Context and passes it to newInstance, so every call constructs a new
 * RuneDrawableProvider.
 */
package com.oblatro.lines.sequence.engine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuneDrawableProvider_Factory implements Factory<RuneDrawableProvider> {
  private final Provider<Context> contextProvider;

  public RuneDrawableProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RuneDrawableProvider get() {
    return newInstance(contextProvider.get());
  }

  public static RuneDrawableProvider_Factory create(Provider<Context> contextProvider) {
    return new RuneDrawableProvider_Factory(contextProvider);
  }

  public static RuneDrawableProvider newInstance(Context context) {
    return new RuneDrawableProvider(context);
  }
}
