/*
 * Builds UserProgressProvider objects from five dependency providers. The constructor only stores
 * the providers. Each get() call takes one value from every provider, in declaration order, and
 * passes them to newInstance, which calls the UserProgressProvider constructor. The factory caches
 * nothing, so every get() builds a new UserProgressProvider.
 */
package com.oblatro.lines;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.game.InitializedGameSetProvider;
import com.oblatro.lines.game.base.GameDaoProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProgressProvider_Factory implements Factory<UserProgressProvider> {
  /**
   * Providers are held instead of values, so each dependency is fetched on every get() call and
   * not when the factory is built.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  public UserProgressProvider_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
  }

  /**
   * The argument order matches newInstance's parameters. The five types all differ, so swapping
   * two of them fails to compile.
   */
  @Override
  public UserProgressProvider get() {
    return newInstance(remoteConfigProvider.get(), gameDaoProvider.get(), gameCatalogProviderProvider.get(), localDatabaseProvider.get(), initializedGameSetProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories in this package,
   * which share one instance.
   */
  public static UserProgressProvider_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider) {
    return new UserProgressProvider_Factory(remoteConfigProvider, gameDaoProvider, gameCatalogProviderProvider, localDatabaseProvider, initializedGameSetProvider);
  }

  /**
   * Lets code that already has resolved values build a UserProgressProvider without going through
   * the Provider fields.
   */
  public static UserProgressProvider newInstance(RemoteConfig remoteConfig,
      GameDaoProvider gameDaoProvider, GameCatalogProviderProvider gameCatalogProviderProvider,
      LocalDatabase localDatabase, InitializedGameSetProvider initializedGameSetProvider) {
    return new UserProgressProvider(remoteConfig, gameDaoProvider, gameCatalogProviderProvider, localDatabase, initializedGameSetProvider);
  }
}
