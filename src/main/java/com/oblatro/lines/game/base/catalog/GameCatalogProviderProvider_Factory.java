/*
 * Builds GameCatalogProviderProvider objects for Dagger from a map that links each GameType to its
 * GameCatalogProvider. get pulls the map from the injected Provider and hands it to newInstance,
 * which calls the constructor; create only wraps a Provider in a new factory.
 */
package com.oblatro.lines.game.base.catalog;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GameCatalogProviderProvider_Factory implements Factory<GameCatalogProviderProvider> {
  /**
   * Read on every get call, so each instance receives whatever map the Provider returns at that
   * moment.
   */
  private final Provider<Map<GameType, GameCatalogProvider>> gameCatalogProviderMapProvider;

  public GameCatalogProviderProvider_Factory(
      Provider<Map<GameType, GameCatalogProvider>> gameCatalogProviderMapProvider) {
    this.gameCatalogProviderMapProvider = gameCatalogProviderMapProvider;
  }

  @Override
  public GameCatalogProviderProvider get() {
    // No caching here: each call builds a new GameCatalogProviderProvider.
    return newInstance(gameCatalogProviderMapProvider.get());
  }

  public static GameCatalogProviderProvider_Factory create(
      Provider<Map<GameType, GameCatalogProvider>> gameCatalogProviderMapProvider) {
    return new GameCatalogProviderProvider_Factory(gameCatalogProviderMapProvider);
  }

  public static GameCatalogProviderProvider newInstance(
      Map<GameType, GameCatalogProvider> gameCatalogProviderMap) {
    return new GameCatalogProviderProvider(gameCatalogProviderMap);
  }
}
