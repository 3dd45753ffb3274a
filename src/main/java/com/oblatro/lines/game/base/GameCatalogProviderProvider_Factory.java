/*
 * Builds a GameCatalogProviderProvider from a map of GameCatalogProvider instances keyed by
 * string, and reads that map from an injected provider each time an instance is requested. The
 * create overloads only wrap the provider they are given. newInstance does the construction, so it
 * can also be called directly with a map that is already built.
 */
package com.oblatro.lines.game.base;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class GameCatalogProviderProvider_Factory implements Factory<GameCatalogProviderProvider> {
  private final Provider<Map<String, GameCatalogProvider>> gameCatalogProviderMapProvider;

  public GameCatalogProviderProvider_Factory(
      Provider<Map<String, GameCatalogProvider>> gameCatalogProviderMapProvider) {
    this.gameCatalogProviderMapProvider = gameCatalogProviderMapProvider;
  }

  @Override
  public GameCatalogProviderProvider get() {
    // The map is fetched again on every call, so each get builds a fresh
    // GameCatalogProviderProvider and nothing is cached here.
    return newInstance(gameCatalogProviderMapProvider.get());
  }

  public static GameCatalogProviderProvider_Factory create(
      javax.inject.Provider<Map<String, GameCatalogProvider>> gameCatalogProviderMapProvider) {
    // Adapts the javax.inject provider to the dagger provider type that the constructor takes.
    return new GameCatalogProviderProvider_Factory(Providers.asDaggerProvider(gameCatalogProviderMapProvider));
  }

  public static GameCatalogProviderProvider_Factory create(
      Provider<Map<String, GameCatalogProvider>> gameCatalogProviderMapProvider) {
    return new GameCatalogProviderProvider_Factory(gameCatalogProviderMapProvider);
  }

  public static GameCatalogProviderProvider newInstance(
      Map<String, GameCatalogProvider> gameCatalogProviderMap) {
    return new GameCatalogProviderProvider(gameCatalogProviderMap);
  }
}
