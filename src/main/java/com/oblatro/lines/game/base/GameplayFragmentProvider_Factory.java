package com.oblatro.lines.game.base;

import androidx.fragment.app.Fragment;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The map values are Provider<Fragment>, not fragments. A fragment is built only when its provider
 * is called, and each call may yield a new one. Only the map itself is fetched here, once per get.
 */
public final class GameplayFragmentProvider_Factory implements Factory<GameplayFragmentProvider> {
  private final Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider;

  public GameplayFragmentProvider_Factory(
      Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider) {
    this.gameplayFragmentProviderMapProvider = gameplayFragmentProviderMapProvider;
  }

  @Override
  public GameplayFragmentProvider get() {
    return newInstance(gameplayFragmentProviderMapProvider.get());
  }

  public static GameplayFragmentProvider_Factory create(
      Provider<Map<GameType, Provider<Fragment>>> gameplayFragmentProviderMapProvider) {
    return new GameplayFragmentProvider_Factory(gameplayFragmentProviderMapProvider);
  }

  public static GameplayFragmentProvider newInstance(
      Map<GameType, Provider<Fragment>> gameplayFragmentProviderMap) {
    return new GameplayFragmentProvider(gameplayFragmentProviderMap);
  }
}
