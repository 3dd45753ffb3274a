/*
 * Produces the set of InitEntry values for the fake-face game. It takes the same two inputs as the
 * initializable list, a catalog-provider provider and a coordinator provider, and passes them to
 * FakeFaceDaggerModule.INSTANCE. Both are read on every get(), catalog first, and the resulting
 * set must not be null.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class FakeFaceDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public FakeFaceDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Reads the catalog provider first and the coordinator provider second, matching the parameter
    // order of the module method.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static FakeFaceDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new FakeFaceDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // checkNotNullFromProvides turns a null set into a NullPointerException. An empty set passes.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
