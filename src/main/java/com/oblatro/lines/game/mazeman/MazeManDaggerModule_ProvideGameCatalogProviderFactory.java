/*
 * Supplies the GameCatalogProvider for MazeMan by taking a MazeManGameCatalogProvider from the
 * stored provider and passing it through provideGameCatalogProvider on the module's single
 * INSTANCE.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.mazeman.catalog.MazeManGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MazeManDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<MazeManGameCatalogProvider> gameCatalogProvider;

  public MazeManDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<MazeManGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static MazeManDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<MazeManGameCatalogProvider> gameCatalogProvider) {
    return new MazeManDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      MazeManGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null. Otherwise the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
