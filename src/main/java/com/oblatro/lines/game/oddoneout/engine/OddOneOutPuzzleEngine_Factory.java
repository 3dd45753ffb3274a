/*
 * Supplies OddOneOutPuzzleEngine instances to Dagger. get() resolves a Context and an
 * OddOneOutGameCatalogProvider from its stored providers, in that order, and passes them to
 * newInstance, which invokes the constructor. Nothing is stored, so every get() yields a fresh
 * engine built around whatever catalog provider the gameCatalogProvider binding returns.
 */
package com.oblatro.lines.game.oddoneout.engine;

import android.content.Context;

import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OddOneOutPuzzleEngine_Factory implements Factory<OddOneOutPuzzleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<OddOneOutGameCatalogProvider> gameCatalogProvider;

  public OddOneOutPuzzleEngine_Factory(Provider<Context> contextProvider,
      Provider<OddOneOutGameCatalogProvider> gameCatalogProvider) {
    this.contextProvider = contextProvider;
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public OddOneOutPuzzleEngine get() {
    return newInstance(contextProvider.get(), gameCatalogProvider.get());
  }

  public static OddOneOutPuzzleEngine_Factory create(Provider<Context> contextProvider,
      Provider<OddOneOutGameCatalogProvider> gameCatalogProvider) {
    return new OddOneOutPuzzleEngine_Factory(contextProvider, gameCatalogProvider);
  }

  public static OddOneOutPuzzleEngine newInstance(Context context,
      OddOneOutGameCatalogProvider gameCatalogProvider) {
    return new OddOneOutPuzzleEngine(context, gameCatalogProvider);
  }
}
