/*
 * Supplies Lines3PuzzleLoader objects to Dagger, fetching an Android Context from its Provider on
 * each get() and constructing the loader through newInstance.
 */
package com.oblatro.lines.lines3.engine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lines3PuzzleLoader_Factory implements Factory<Lines3PuzzleLoader> {
  private final Provider<Context> contextProvider;

  public Lines3PuzzleLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Lines3PuzzleLoader get() {
    return newInstance(contextProvider.get());
  }

  public static Lines3PuzzleLoader_Factory create(Provider<Context> contextProvider) {
    return new Lines3PuzzleLoader_Factory(contextProvider);
  }

  /**
   * Whatever Context the binding supplies is handed straight to the loader's constructor.
   */
  public static Lines3PuzzleLoader newInstance(Context context) {
    return new Lines3PuzzleLoader(context);
  }
}
