/*
 * Builds GameplayFragmentProvider objects for Dagger from two maps whose values are
 * Provider<Fragment>: one keyed by GameType and one keyed by String. Because the values are
 * Providers, no Fragment exists when the maps are built; a Fragment is created only when the
 * consumer calls get() on an entry. Whether repeated calls share a Fragment depends on how that
 * entry is bound. Both map Providers are read on each get() and passed, GameType map first, to
 * newInstance.
 */
package com.oblatro.lines.game.base;

import androidx.fragment.app.Fragment;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GameplayFragmentProvider_Factory implements Factory<GameplayFragmentProvider> {
  private final Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider;

  /**
   * Unlike the GameType map, this one is keyed by String, so a lookup needs the exact key string,
   * and a key with no entry gets null from Map.get.
   */
  private final Provider<Map<String, Provider<Fragment>>> gameplayFragmentProviderByGameTypeNameMapProvider;

  public GameplayFragmentProvider_Factory(
      Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider,
      Provider<Map<String, Provider<Fragment>>> gameplayFragmentProviderByGameTypeNameMapProvider) {
    this.gameplayFragmentProviderMapProvider = gameplayFragmentProviderMapProvider;
    this.gameplayFragmentProviderByGameTypeNameMapProvider = gameplayFragmentProviderByGameTypeNameMapProvider;
  }

  @Override
  public GameplayFragmentProvider get() {
    return newInstance(gameplayFragmentProviderMapProvider.get(), gameplayFragmentProviderByGameTypeNameMapProvider.get());
  }

  public static GameplayFragmentProvider_Factory create(
      Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider,
      Provider<Map<String, Provider<Fragment>>> gameplayFragmentProviderByGameTypeNameMapProvider) {
    return new GameplayFragmentProvider_Factory(gameplayFragmentProviderMapProvider, gameplayFragmentProviderByGameTypeNameMapProvider);
  }

  public static GameplayFragmentProvider newInstance(
      Map<GameType, Provider<Fragment>> gameplayFragmentProviderMap,
      Map<String, Provider<Fragment>> gameplayFragmentProviderByGameTypeNameMap) {
    return new GameplayFragmentProvider(gameplayFragmentProviderMap, gameplayFragmentProviderByGameTypeNameMap);
  }
}
