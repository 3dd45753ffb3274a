/*
 * Supplies a Set of InitEntry values for MazeMan, built by provideInitEntrySet on
 * MazeManDaggerModule.INSTANCE from a GameCatalogProviderProvider and a GameCoordinatorProvider.
 * The inputs match those of the Initializable list factory; only the module method and the result
 * type differ. A null set from the module method is rejected.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class MazeManDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public MazeManDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // The two providers are asked in field order, catalog first and coordinator second, on every
    // call to get.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static MazeManDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new MazeManDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null set, so consumers can
    // iterate the result without checking for null.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
