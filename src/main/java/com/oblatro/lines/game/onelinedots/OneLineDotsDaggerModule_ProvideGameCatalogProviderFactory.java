/*
 * Exposes the one-line-dots catalog as the shared GameCatalogProvider type. get() fetches an
 * OneLineDotsGameCatalogProvider and passes it through the module singleton's
 * provideGameCatalogProvider method.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.onelinedots.catalog.OneLineDotsGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneLineDotsDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<OneLineDotsGameCatalogProvider> gameCatalogProvider;

  public OneLineDotsDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<OneLineDotsGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static OneLineDotsDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<OneLineDotsGameCatalogProvider> gameCatalogProvider) {
    return new OneLineDotsDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      OneLineDotsGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null catalog fails at injection time rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
