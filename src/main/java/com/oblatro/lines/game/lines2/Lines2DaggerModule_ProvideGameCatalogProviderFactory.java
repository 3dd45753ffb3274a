/*
 * Exposes the lines-2 catalog provider under the base GameCatalogProvider type. get() resolves a
 * Lines2GameCatalogProvider and passes it through the singleton module's
 * provideGameCatalogProvider method.
 */
package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.lines2.catalog.Lines2GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines2DaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<Lines2GameCatalogProvider> gameCatalogProvider;

  public Lines2DaggerModule_ProvideGameCatalogProviderFactory(
      Provider<Lines2GameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static Lines2DaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<Lines2GameCatalogProvider> gameCatalogProvider) {
    return new Lines2DaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      Lines2GameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never yields null.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
