/*
 * Supplies the List<Initializable> binding for the rings game. get resolves a
 * GameCatalogProviderProvider and a GameCoordinatorProvider from the two injected Providers. It
 * then passes both to RingsDaggerModule.INSTANCE.provideGameInitializableList, and the list that
 * method returns becomes the bound value.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RingsDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public RingsDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // Java evaluates arguments left to right, so the catalog dependency is resolved before the
    // coordinator one, and each call resolves both again.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static RingsDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new RingsDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand. A null list from the module raises
   * NullPointerException rather than being returned.
   */
  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProvider, GameCoordinatorProvider gameCoordinator) {
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProvider, gameCoordinator));
  }
}
