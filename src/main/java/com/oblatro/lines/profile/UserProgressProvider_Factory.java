/*
 * Creates UserProgressProvider instances for Dagger from six providers: remote config, game data
 * access, the game catalog, the local database, initialized game sets and game descriptions. The
 * factory only stores these providers. Each get() resolves five of them at once and passes the
 * initialized-game-set provider through unresolved, so the new object can resolve it later as
 * often as it needs. The two create overloads differ only in whether their inputs are javax.inject
 * or Dagger providers.
 */
package com.oblatro.lines.profile;

import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;
import com.oblatro.lines.utils.InitializedGameSetProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserProgressProvider_Factory implements Factory<UserProgressProvider> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  /**
   * Unlike the other five fields, this one is forwarded as a provider, because newInstance takes a
   * javax.inject.Provider for this dependency.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public UserProgressProvider_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public UserProgressProvider get() {
    // Arguments are resolved left to right, so remote config is requested first. Passing
    // initializedGameSetProvider without calling get() is what keeps that dependency unresolved
    // here. No wrapping is needed because dagger.internal.Provider extends javax.inject.Provider.
    return newInstance(remoteConfigProvider.get(), gameDaoProvider.get(), gameCatalogProviderProvider.get(), localDatabaseProvider.get(), initializedGameSetProvider, gameDescriptionProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so all fields keep one type.
   * The initialized-game-set provider is wrapped too and is later passed on in its wrapped form.
   */
  public static UserProgressProvider_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<LocalDatabase> localDatabaseProvider,
      javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new UserProgressProvider_Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(localDatabaseProvider), Providers.asDaggerProvider(initializedGameSetProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  /**
   * Takes Dagger providers directly and stores them without wrapping.
   */
  public static UserProgressProvider_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new UserProgressProvider_Factory(remoteConfigProvider, gameDaoProvider, gameCatalogProviderProvider, localDatabaseProvider, initializedGameSetProvider, gameDescriptionProvider);
  }

  /**
   * Builds one UserProgressProvider from values that are already resolved, except the
   * initialized-game-set dependency, which stays a provider the instance can call on demand.
   */
  public static UserProgressProvider newInstance(RemoteConfig remoteConfig,
      GameDaoProvider gameDao, GameCatalogProviderProvider gameCatalogProvider,
      LocalDatabase localDatabase, javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      GameDescriptionProvider gameDescriptionProvider) {
    return new UserProgressProvider(remoteConfig, gameDao, gameCatalogProvider, localDatabase, initializedGameSetProvider, gameDescriptionProvider);
  }
}
