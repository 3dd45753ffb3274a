/*
 * Supplies the GameCatalogProvider binding for the rings game to Dagger. It takes a
 * RingsGameCatalogProvider from an injected Provider and hands it to RingsDaggerModule.INSTANCE,
 * whose return value becomes the bound instance.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.rings.catalog.RingsGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingsDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<RingsGameCatalogProvider> gameCatalogProvider;

  public RingsDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<RingsGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    // Resolves the dependency anew on each call and keeps no copy, so any reuse comes from the
    // Provider passed in.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static RingsDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<RingsGameCatalogProvider> gameCatalogProvider) {
    return new RingsDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      RingsGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
