/*
 * Exposes the fake-face catalog provider as the general GameCatalogProvider type. It passes the
 * concrete instance to FakeFaceDaggerModule.INSTANCE and rejects a null result.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakeFaceDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<FakeFaceGameCatalogProvider> gameCatalogProvider;

  public FakeFaceDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<FakeFaceGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    // Reads the concrete provider on each call and hands it straight to the module method.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static FakeFaceDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<FakeFaceGameCatalogProvider> gameCatalogProvider) {
    return new FakeFaceDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      FakeFaceGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers always get a non-null GameCatalogProvider.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
