/*
 * Exposes the OddOneOut catalog provider to the graph under the general GameCatalogProvider type.
 * It does this by handing the concrete instance to OddOneOutDaggerModule.INSTANCE. get() resolves
 * the concrete provider and then delegates to the static method, which performs the conversion and
 * null check.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OddOneOutDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<OddOneOutGameCatalogProvider> gameCatalogProvider;

  public OddOneOutDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<OddOneOutGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static OddOneOutDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<OddOneOutGameCatalogProvider> gameCatalogProvider) {
    return new OddOneOutDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      OddOneOutGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers of GameCatalogProvider never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
