/*
 * Dagger factory for GameTutorialStatusWatcher, which needs a GameCatalogProviderProvider and a
 * GameDaoProvider. The factory keeps one Provider for each of them; every get call resolves both
 * and passes them through newInstance to the watcher constructor, so each call yields a new
 * watcher.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.game.base.GameDaoProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameTutorialStatusWatcher_Factory implements Factory<GameTutorialStatusWatcher> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  public GameTutorialStatusWatcher_Factory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDaoProvider = gameDaoProvider;
  }

  @Override
  public GameTutorialStatusWatcher get() {
    return newInstance(gameCatalogProviderProvider.get(), gameDaoProvider.get());
  }

  public static GameTutorialStatusWatcher_Factory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider) {
    return new GameTutorialStatusWatcher_Factory(gameCatalogProviderProvider, gameDaoProvider);
  }

  /**
   * Catalog value first, DAO value second, matching the watcher constructor.
   */
  public static GameTutorialStatusWatcher newInstance(
      GameCatalogProviderProvider gameCatalogProvider, GameDaoProvider gameDao) {
    return new GameTutorialStatusWatcher(gameCatalogProvider, gameDao);
  }
}
