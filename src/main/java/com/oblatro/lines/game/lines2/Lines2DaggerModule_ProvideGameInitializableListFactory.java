package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class Lines2DaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  /**
   * Each dependency is held as a Provider, so nothing is resolved until get() runs.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<Lines2SymbolsProvider> lines2SymbolsProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public Lines2DaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Lines2SymbolsProvider> lines2SymbolsProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.lines2SymbolsProvider = lines2SymbolsProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // Arguments are resolved left to right, so gameCatalogProviderProvider is obtained first. If
    // any resolution throws, the ones after it are not reached.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), lines2SymbolsProvider.get(), gameCoordinatorProvider.get());
  }

  public static Lines2DaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Lines2SymbolsProvider> lines2SymbolsProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new Lines2DaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, lines2SymbolsProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      Lines2SymbolsProvider lines2SymbolsProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // A null list from the module throws NullPointerException, while an empty list passes the
    // check unchanged.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, lines2SymbolsProvider, gameCoordinatorProvider));
  }
}
