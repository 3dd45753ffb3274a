/*
 * Dagger factory for the Set of InitEntry values this module supplies. On each get() it resolves a
 * GameCatalogProviderProvider and a GameCoordinatorProvider, passes both to provideInitEntrySet on
 * the SaveDudeDaggerModule singleton, and null-checks the set it returns.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  // The catalog-provider source handed to the module method as its first argument.
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  // The coordinator source handed to the module method as its second argument.
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public SaveDudeDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Both dependencies are resolved on every call, so each get() asks the module to build the set
    // again.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static SaveDudeDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new SaveDudeDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // The module method decides the set's contents; this factory only rejects a null result by
    // throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
