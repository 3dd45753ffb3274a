package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.lines3.catalog.Lines3GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines3DaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<Lines3GameCatalogProvider> gameCatalogProvider;

  public Lines3DaggerModule_ProvideGameCatalogProviderFactory(
      Provider<Lines3GameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static Lines3DaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<Lines3GameCatalogProvider> gameCatalogProvider) {
    return new Lines3DaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      Lines3GameCatalogProvider gameCatalogProvider) {
    // The module is reached through its INSTANCE singleton. checkNotNullFromProvides throws
    // NullPointerException if the module method returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
