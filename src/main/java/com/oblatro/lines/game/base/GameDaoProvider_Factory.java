/*
 * Builds GameDaoProvider objects for Dagger from a map of GameType to GameDao. The map Provider is
 * read only when get() runs, and the map then reaches the constructor through newInstance;
 * create() and the constructor just store that Provider.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GameDaoProvider_Factory implements Factory<GameDaoProvider> {
  private final Provider<Map<GameType, GameDao>> gameDaoMapProvider;

  public GameDaoProvider_Factory(Provider<Map<GameType, GameDao>> gameDaoMapProvider) {
    this.gameDaoMapProvider = gameDaoMapProvider;
  }

  @Override
  public GameDaoProvider get() {
    return newInstance(gameDaoMapProvider.get());
  }

  public static GameDaoProvider_Factory create(Provider<Map<GameType, GameDao>> gameDaoMapProvider) {
    return new GameDaoProvider_Factory(gameDaoMapProvider);
  }

  public static GameDaoProvider newInstance(Map<GameType, GameDao> gameDaoMap) {
    return new GameDaoProvider(gameDaoMap);
  }
}
