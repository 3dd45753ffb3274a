/*
 * Produces the list of Initializable objects for the fake-face game. It passes the
 * catalog-provider provider and the coordinator provider to FakeFaceDaggerModule.INSTANCE. Both
 * dependencies are resolved on every get(), first the catalog one and then the coordinator one,
 * and the returned list is checked for null.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FakeFaceDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public FakeFaceDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // The providers are read in argument order, catalog first and then coordinator, before the
    // module method runs.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static FakeFaceDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new FakeFaceDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // A null list from the module causes a NullPointerException. An empty list passes this check.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
