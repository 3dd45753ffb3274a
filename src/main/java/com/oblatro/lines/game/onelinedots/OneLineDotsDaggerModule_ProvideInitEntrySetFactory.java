/*
 * Provides the Set of InitEntry values for one-line-dots. The module builds the set from a
 * GameCatalogProviderProvider and a GameCoordinatorProvider, fetched in that order on each get().
 * It takes the same two inputs as the Initializable-list factory but produces a Set instead of a
 * List.
 */
package com.oblatro.lines.game.onelinedots;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class OneLineDotsDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public OneLineDotsDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Both providers are asked anew on every get(), so no Set is kept between calls.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static OneLineDotsDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new OneLineDotsDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // A null Set from the module throws NullPointerException here, so consumers always receive a
    // non-null collection. Whether it is empty is up to the module.
    return Preconditions.checkNotNullFromProvides(OneLineDotsDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
