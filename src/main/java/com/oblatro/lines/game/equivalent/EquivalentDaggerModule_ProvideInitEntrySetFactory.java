/*
 * Dagger factory that builds the set of InitEntry values for the equivalent game. On each get, it
 * fetches a GameCatalogProviderProvider and then a GameCoordinatorProvider from its providers. It
 * passes both to EquivalentDaggerModule.INSTANCE.provideInitEntrySet. The set's contents come
 * entirely from that module method, and a null set is rejected before it reaches the graph.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public EquivalentDaggerModule_ProvideInitEntrySetFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Both dependencies are requested afresh on each call and passed in constructor order.
    return provideInitEntrySet(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static EquivalentDaggerModule_ProvideInitEntrySetFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new EquivalentDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  // Usable without providers when both inputs are already available; it applies the same null
  // check.
  public static Set<InitEntry> provideInitEntrySet(GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
