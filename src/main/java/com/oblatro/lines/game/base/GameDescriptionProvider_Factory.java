package com.oblatro.lines.game.base;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a GameDescriptionProvider over the GameType-to-GameDescription map. Each get fetches the
 * map anew and returns a new provider. A GameType without a contributed entry is simply absent
 * from the map.
 */
public final class GameDescriptionProvider_Factory implements Factory<GameDescriptionProvider> {
  private final Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider;

  public GameDescriptionProvider_Factory(
      Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider) {
    this.gameDescriptionMapProvider = gameDescriptionMapProvider;
  }

  @Override
  public GameDescriptionProvider get() {
    return newInstance(gameDescriptionMapProvider.get());
  }

  public static GameDescriptionProvider_Factory create(
      Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider) {
    return new GameDescriptionProvider_Factory(gameDescriptionMapProvider);
  }

  public static GameDescriptionProvider newInstance(
      Map<GameType, GameDescription> gameDescriptionMap) {
    return new GameDescriptionProvider(gameDescriptionMap);
  }
}
