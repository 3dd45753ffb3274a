/*
 * Supplies FigureLayoutLoader instances for injection. get pulls a Context from the stored
 * provider and builds a new loader on each call, while newInstance builds one from a Context
 * already at hand.
 */
package com.oblatro.lines.game.base.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FigureLayoutLoader_Factory implements Factory<FigureLayoutLoader> {
  private final Provider<Context> contextProvider;

  public FigureLayoutLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FigureLayoutLoader get() {
    return newInstance(contextProvider.get());
  }

  public static FigureLayoutLoader_Factory create(Provider<Context> contextProvider) {
    return new FigureLayoutLoader_Factory(contextProvider);
  }

  public static FigureLayoutLoader newInstance(Context context) {
    return new FigureLayoutLoader(context);
  }
}
