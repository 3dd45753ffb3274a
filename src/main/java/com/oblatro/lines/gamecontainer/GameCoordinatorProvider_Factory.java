/*
 * Dagger factory that builds a GameCoordinatorProvider around a map from String keys to
 * GameCoordinator instances, fetched from a provider on each get().
 */
package com.oblatro.lines.gamecontainer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class GameCoordinatorProvider_Factory implements Factory<GameCoordinatorProvider> {
  /**
   * The whole map is a single dependency. An empty map still yields a GameCoordinatorProvider,
   * since nothing here checks the map's contents.
   */
  private final Provider<Map<String, GameCoordinator>> gameCoordinatorMapProvider;

  public GameCoordinatorProvider_Factory(
      Provider<Map<String, GameCoordinator>> gameCoordinatorMapProvider) {
    this.gameCoordinatorMapProvider = gameCoordinatorMapProvider;
  }

  @Override
  public GameCoordinatorProvider get() {
    // Each get() asks for the map anew and wraps it in a new GameCoordinatorProvider.
    return newInstance(gameCoordinatorMapProvider.get());
  }

  public static GameCoordinatorProvider_Factory create(
      javax.inject.Provider<Map<String, GameCoordinator>> gameCoordinatorMapProvider) {
    return new GameCoordinatorProvider_Factory(Providers.asDaggerProvider(gameCoordinatorMapProvider));
  }

  public static GameCoordinatorProvider_Factory create(
      Provider<Map<String, GameCoordinator>> gameCoordinatorMapProvider) {
    return new GameCoordinatorProvider_Factory(gameCoordinatorMapProvider);
  }

  public static GameCoordinatorProvider newInstance(Map<String, GameCoordinator> gameCoordinatorMap) {
    return new GameCoordinatorProvider(gameCoordinatorMap);
  }
}
