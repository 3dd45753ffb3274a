/*
 * Dagger factory that exposes the paint puzzle catalog provider as the general GameCatalogProvider
 * type. It takes the concrete instance from its provider and passes it to
 * PaintPuzzleDaggerModule.INSTANCE.provideGameCatalogProvider.
 */
package com.oblatro.lines.game.paintpuzzle;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaintPuzzleDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<PaintPuzzleGameCatalogProvider> gameCatalogProvider;

  public PaintPuzzleDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<PaintPuzzleGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    // The concrete provider is requested on every call, so each get goes through the module method
    // again.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static PaintPuzzleDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<PaintPuzzleGameCatalogProvider> gameCatalogProvider) {
    return new PaintPuzzleDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      PaintPuzzleGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(PaintPuzzleDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
