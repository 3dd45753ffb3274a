/*
 * Builds InitializedGameSetProvider objects for Dagger from a map of GameType to lists of
 * Initializable. The field holds the map's Provider rather than the map itself, so get() reads the
 * map again on each call and passes it to newInstance, which calls the constructor directly. The
 * constructor and create() only wrap a Provider and never read it.
 */
package com.oblatro.lines.game;

import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class InitializedGameSetProvider_Factory implements Factory<InitializedGameSetProvider> {
  private final Provider<Map<GameType, List<Initializable>>> gameInitializableMapProvider;

  public InitializedGameSetProvider_Factory(
      Provider<Map<GameType, List<Initializable>>> gameInitializableMapProvider) {
    this.gameInitializableMapProvider = gameInitializableMapProvider;
  }

  @Override
  public InitializedGameSetProvider get() {
    return newInstance(gameInitializableMapProvider.get());
  }

  public static InitializedGameSetProvider_Factory create(
      Provider<Map<GameType, List<Initializable>>> gameInitializableMapProvider) {
    return new InitializedGameSetProvider_Factory(gameInitializableMapProvider);
  }

  public static InitializedGameSetProvider newInstance(
      Map<GameType, List<Initializable>> gameInitializableMap) {
    return new InitializedGameSetProvider(gameInitializableMap);
  }
}
