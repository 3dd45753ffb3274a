/*
 * Produces VibrateCoordinator instances from an Android Context obtained through an injected
 * provider. get resolves the Context on each call and forwards it to newInstance. The create
 * overloads accept either provider type and adapt javax.inject ones with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.utils.android;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VibrateCoordinator_Factory implements Factory<VibrateCoordinator> {
  private final Provider<Context> contextProvider;

  public VibrateCoordinator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrateCoordinator get() {
    return newInstance(contextProvider.get());
  }

  public static VibrateCoordinator_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new VibrateCoordinator_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static VibrateCoordinator_Factory create(Provider<Context> contextProvider) {
    return new VibrateCoordinator_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context already in hand.
   */
  public static VibrateCoordinator newInstance(Context context) {
    return new VibrateCoordinator(context);
  }
}
