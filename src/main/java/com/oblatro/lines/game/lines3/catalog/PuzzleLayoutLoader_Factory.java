/*
 * Builds PuzzleLayoutLoader objects for Dagger from a Context supplied by the stored provider.
 */
package com.oblatro.lines.game.lines3.catalog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleLayoutLoader_Factory implements Factory<PuzzleLayoutLoader> {
  private final Provider<Context> contextProvider;

  public PuzzleLayoutLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PuzzleLayoutLoader get() {
    // The Context is fetched from the provider at each call, not at construction, so each new
    // loader gets whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PuzzleLayoutLoader_Factory create(Provider<Context> contextProvider) {
    return new PuzzleLayoutLoader_Factory(contextProvider);
  }

  public static PuzzleLayoutLoader newInstance(Context context) {
    return new PuzzleLayoutLoader(context);
  }
}
