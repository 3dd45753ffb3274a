/*
 * Supplies the Set<InitEntry> binding for the rings game by resolving a
 * GameCatalogProviderProvider and a GameCoordinatorProvider from their Providers and passing both
 * to RingsDaggerModule.INSTANCE.provideInitEntrySet.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class RingsDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  /**
   * Both fields are held as Providers and resolved only inside get, so building this factory does
   * not create either dependency.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public RingsDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static RingsDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new RingsDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(GameCatalogProviderProvider gameCatalogProvider,
      GameCoordinatorProvider gameCoordinator) {
    // Only a null set from the module is rejected, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProvider, gameCoordinator));
  }
}
