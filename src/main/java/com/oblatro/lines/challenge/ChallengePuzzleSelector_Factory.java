/*
 * Builds ChallengePuzzleSelector objects from a single GameCatalogProviderProvider provider. The
 * catalog dependency is fetched on each get() call and passed to newInstance, which constructs a
 * new selector every time.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengePuzzleSelector_Factory implements Factory<ChallengePuzzleSelector> {
  /**
   * The dependency is held as a Provider, so it is resolved per get() call rather than when the
   * factory is created.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  public ChallengePuzzleSelector_Factory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
  }

  @Override
  public ChallengePuzzleSelector get() {
    return newInstance(gameCatalogProviderProvider.get());
  }

  public static ChallengePuzzleSelector_Factory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider) {
    return new ChallengePuzzleSelector_Factory(gameCatalogProviderProvider);
  }

  /**
   * Takes an already resolved catalog value, here named gameCatalogProvider, and builds the
   * selector with no provider lookup.
   */
  public static ChallengePuzzleSelector newInstance(
      GameCatalogProviderProvider gameCatalogProvider) {
    return new ChallengePuzzleSelector(gameCatalogProvider);
  }
}
