/*
 * Builds GameDaoProvider instances from a provider of a String-keyed map of GameDao values. get
 * resolves that map and passes it to newInstance, creating a new GameDaoProvider on every call.
 */
package com.oblatro.lines.gamedao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class GameDaoProvider_Factory implements Factory<GameDaoProvider> {
  private final Provider<Map<String, GameDao>> gameDaoMapProvider;

  public GameDaoProvider_Factory(Provider<Map<String, GameDao>> gameDaoMapProvider) {
    this.gameDaoMapProvider = gameDaoMapProvider;
  }

  @Override
  public GameDaoProvider get() {
    return newInstance(gameDaoMapProvider.get());
  }

  /**
   * Wraps a javax.inject provider into Dagger's Provider type before storing it.
   */
  public static GameDaoProvider_Factory create(
      javax.inject.Provider<Map<String, GameDao>> gameDaoMapProvider) {
    return new GameDaoProvider_Factory(Providers.asDaggerProvider(gameDaoMapProvider));
  }

  /**
   * Java picks this overload for Dagger providers, as the more specific parameter type, and stores
   * them unwrapped.
   */
  public static GameDaoProvider_Factory create(
      Provider<Map<String, GameDao>> gameDaoMapProvider) {
    return new GameDaoProvider_Factory(gameDaoMapProvider);
  }

  public static GameDaoProvider newInstance(Map<String, GameDao> gameDaoMap) {
    return new GameDaoProvider(gameDaoMap);
  }
}
