/*
 * Produces FigureLayoutLoader instances from an Android Context obtained through an injected
 * provider. get resolves the Context on each call and forwards it to newInstance. The create
 * overloads accept either provider type and adapt javax.inject ones with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.utils.game;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FigureLayoutLoader_Factory implements Factory<FigureLayoutLoader> {
  private final Provider<Context> contextProvider;

  public FigureLayoutLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FigureLayoutLoader get() {
    return newInstance(contextProvider.get());
  }

  public static FigureLayoutLoader_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new FigureLayoutLoader_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FigureLayoutLoader_Factory create(Provider<Context> contextProvider) {
    return new FigureLayoutLoader_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context already in hand.
   */
  public static FigureLayoutLoader newInstance(Context context) {
    return new FigureLayoutLoader(context);
  }
}
