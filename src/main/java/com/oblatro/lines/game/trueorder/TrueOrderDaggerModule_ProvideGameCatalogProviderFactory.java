/*
 * Supplies the true-order game's GameCatalogProvider binding. It takes a
 * TrueOrderGameCatalogProvider from its provider and passes it to
 * TrueOrderDaggerModule.INSTANCE.provideGameCatalogProvider, whose result is exposed as a
 * GameCatalogProvider. That result goes through Dagger's non-null check, so a null from the module
 * method fails here, when the binding is provided, rather than later where it is used.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.trueorder.catalog.TrueOrderGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrueOrderDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<TrueOrderGameCatalogProvider> gameCatalogProvider;

  public TrueOrderDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<TrueOrderGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    // A TrueOrderGameCatalogProvider is fetched on every call; whether it is the same object each
    // time depends on that provider's scope.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static TrueOrderDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<TrueOrderGameCatalogProvider> gameCatalogProvider) {
    return new TrueOrderDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      TrueOrderGameCatalogProvider gameCatalogProvider) {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
