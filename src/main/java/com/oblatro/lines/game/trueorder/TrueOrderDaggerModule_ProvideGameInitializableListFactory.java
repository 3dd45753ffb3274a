/*
 * Supplies the list of Initializable objects for the true-order game. Each get() fetches a
 * GameCatalogProviderProvider and a GameCoordinatorProvider from their providers and passes both
 * to TrueOrderDaggerModule.INSTANCE.provideGameInitializableList, which builds the list. A null
 * list is rejected with a NullPointerException by Dagger's provision check.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TrueOrderDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public TrueOrderDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // The inputs are resolved left to right, GameCatalogProviderProvider first and
    // GameCoordinatorProvider second, and the module method is called again on every get(), so
    // whether the same list comes back is up to that method.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static TrueOrderDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new TrueOrderDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  /**
   * The static form lets code that already holds both inputs build the list without providers,
   * with the same null check.
   */
  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
