/*
 * Supplies a List<Initializable> built by the module from a GameCatalogProviderProvider and a
 * GameCoordinatorProvider. Both dependencies are pulled from their providers only when get() runs,
 * and they are passed in that order. The module's list is null-checked and returned as is. Which
 * items the list contains, and their order, are decided entirely by
 * OddOneOutDaggerModule.provideGameInitializableList.
 */
package com.oblatro.lines.game.oddoneout;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OddOneOutDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public OddOneOutDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // Each call resolves both providers again and rebuilds the list. Callers holding an earlier
    // list do not see later instances unless the providers are scoped.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static OddOneOutDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new OddOneOutDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // Throws NullPointerException if the module returns null instead of a list. An empty list
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(OddOneOutDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
