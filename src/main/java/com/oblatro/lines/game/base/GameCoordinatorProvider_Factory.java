/*
 * Builds GameCoordinatorProvider objects for Dagger from a map of GameType to GameCoordinator.
 * get() reads the map Provider on each call and passes the result to newInstance, so every call
 * yields a new GameCoordinatorProvider. Whether those instances share one map depends on how the
 * map's Provider is bound.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GameCoordinatorProvider_Factory implements Factory<GameCoordinatorProvider> {
  private final Provider<Map<GameType, GameCoordinator>> gameCoordinatorMapProvider;

  public GameCoordinatorProvider_Factory(
      Provider<Map<GameType, GameCoordinator>> gameCoordinatorMapProvider) {
    this.gameCoordinatorMapProvider = gameCoordinatorMapProvider;
  }

  @Override
  public GameCoordinatorProvider get() {
    return newInstance(gameCoordinatorMapProvider.get());
  }

  public static GameCoordinatorProvider_Factory create(
      Provider<Map<GameType, GameCoordinator>> gameCoordinatorMapProvider) {
    return new GameCoordinatorProvider_Factory(gameCoordinatorMapProvider);
  }

  public static GameCoordinatorProvider newInstance(
      Map<GameType, GameCoordinator> gameCoordinatorMap) {
    return new GameCoordinatorProvider(gameCoordinatorMap);
  }
}
