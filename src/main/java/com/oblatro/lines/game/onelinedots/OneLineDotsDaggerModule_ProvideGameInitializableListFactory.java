/*
 * Builds the list of Initializable objects for one-line-dots. get() resolves a
 * GameCatalogProviderProvider and a GameCoordinatorProvider, in that order, and passes both to the
 * module's provideGameInitializableList. The module assembles the list itself. This class only
 * supplies its two inputs and throws NullPointerException if the result is null.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OneLineDotsDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  /**
   * This provides the catalog-provider lookup object, not a catalog. Its get() is called once per
   * call to this factory's get().
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public OneLineDotsDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static OneLineDotsDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new OneLineDotsDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  /**
   * Static entry point that takes ready objects and skips the Provider fields. The arguments must
   * stay in the order the module method expects.
   */
  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
