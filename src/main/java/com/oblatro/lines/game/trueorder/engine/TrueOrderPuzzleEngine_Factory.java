/*
 * Creates TrueOrderPuzzleEngine instances for Dagger, each wired to a TrueOrderLayoutLoader
 * obtained from its provider when get() runs.
 */
package com.oblatro.lines.game.trueorder.engine;

import com.oblatro.lines.game.trueorder.catalog.TrueOrderLayoutLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueOrderPuzzleEngine_Factory implements Factory<TrueOrderPuzzleEngine> {
  private final Provider<TrueOrderLayoutLoader> layoutLoaderProvider;

  public TrueOrderPuzzleEngine_Factory(Provider<TrueOrderLayoutLoader> layoutLoaderProvider) {
    this.layoutLoaderProvider = layoutLoaderProvider;
  }

  /**
   * Builds a new engine on every call, and the loader it receives is whatever the provider returns
   * at that moment.
   */
  @Override
  public TrueOrderPuzzleEngine get() {
    return newInstance(layoutLoaderProvider.get());
  }

  public static TrueOrderPuzzleEngine_Factory create(
      Provider<TrueOrderLayoutLoader> layoutLoaderProvider) {
    return new TrueOrderPuzzleEngine_Factory(layoutLoaderProvider);
  }

  public static TrueOrderPuzzleEngine newInstance(TrueOrderLayoutLoader layoutLoader) {
    return new TrueOrderPuzzleEngine(layoutLoader);
  }
}
