/*
 * Builds an Analytics object from a Context provider. The Context is fetched again on each get()
 * call, and every call constructs a new Analytics object.
 */
package com.oblatro.lines.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public Analytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return newInstance(contextProvider.get());
  }

  public static Analytics_Factory create(Provider<Context> contextProvider) {
    return new Analytics_Factory(contextProvider);
  }

  public static Analytics newInstance(Context context) {
    return new Analytics(context);
  }
}
