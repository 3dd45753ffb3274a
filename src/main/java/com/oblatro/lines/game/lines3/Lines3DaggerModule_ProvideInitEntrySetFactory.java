package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class Lines3DaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public Lines3DaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Because the inputs are fetched per call, two get calls can return different set instances.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static Lines3DaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new Lines3DaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideInitEntrySet(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // Only null is rejected: an empty set is returned as is. Duplicates among entries are handled
    // by the set that the module builds.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
