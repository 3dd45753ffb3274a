/*
 * Builds GameDescriptionProvider objects for Dagger from two collections: a map from GameType to
 * this package's GameDescription, and a set of the GameDescription type in
 * com.oblatro.lines.ui.games. Both Providers are read on each get() call, map first, and passed to
 * newInstance, which calls the constructor.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.game.GameType;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class GameDescriptionProvider_Factory implements Factory<GameDescriptionProvider> {
  private final Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider;

  /**
   * Written with its full package name because GameDescription alone already means the type in
   * this package. The two are distinct types, so the map and the set cannot be swapped.
   */
  private final Provider<Set<com.oblatro.lines.ui.games.GameDescription>> gameDescriptionSetProvider;

  public GameDescriptionProvider_Factory(
      Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider,
      Provider<Set<com.oblatro.lines.ui.games.GameDescription>> gameDescriptionSetProvider) {
    this.gameDescriptionMapProvider = gameDescriptionMapProvider;
    this.gameDescriptionSetProvider = gameDescriptionSetProvider;
  }

  @Override
  public GameDescriptionProvider get() {
    return newInstance(gameDescriptionMapProvider.get(), gameDescriptionSetProvider.get());
  }

  public static GameDescriptionProvider_Factory create(
      Provider<Map<GameType, GameDescription>> gameDescriptionMapProvider,
      Provider<Set<com.oblatro.lines.ui.games.GameDescription>> gameDescriptionSetProvider) {
    return new GameDescriptionProvider_Factory(gameDescriptionMapProvider, gameDescriptionSetProvider);
  }

  public static GameDescriptionProvider newInstance(
      Map<GameType, GameDescription> gameDescriptionMap,
      Set<com.oblatro.lines.ui.games.GameDescription> gameDescriptionSet) {
    return new GameDescriptionProvider(gameDescriptionMap, gameDescriptionSet);
  }
}
