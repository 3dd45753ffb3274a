package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Keeps providers for all three inputs and resolves them only inside get().
 */
public final class Lines2DaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<Lines2SymbolsProvider> lines2SymbolsProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public Lines2DaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Lines2SymbolsProvider> lines2SymbolsProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.lines2SymbolsProvider = lines2SymbolsProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Resolution follows the argument order: catalog, then symbols, then coordinator.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), lines2SymbolsProvider.get(), gameCoordinatorProvider.get());
  }

  public static Lines2DaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Lines2SymbolsProvider> lines2SymbolsProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new Lines2DaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, lines2SymbolsProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider, Lines2SymbolsProvider lines2SymbolsProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // A null set from the module throws NullPointerException here, while an empty set is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, lines2SymbolsProvider, gameCoordinatorProvider));
  }
}
