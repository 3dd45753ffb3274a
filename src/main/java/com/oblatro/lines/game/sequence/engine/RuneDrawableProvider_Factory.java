/*
 * Supplies RuneDrawableProvider instances that need only a Context. It keeps a Context provider,
 * and create just wraps the given provider.
 */
package com.oblatro.lines.game.sequence.engine;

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
    // A Context is fetched and a new RuneDrawableProvider is built on every call; whether the
    // Context is shared depends on that provider's scope.
    return newInstance(contextProvider.get());
  }

  public static RuneDrawableProvider_Factory create(Provider<Context> contextProvider) {
    return new RuneDrawableProvider_Factory(contextProvider);
  }

  public static RuneDrawableProvider newInstance(Context context) {
    return new RuneDrawableProvider(context);
  }
}
