/*
 * Assembles GameLibraryItemListProvider from eleven dependencies, each held as a provider.
 * Construction only stores the providers. get resolves ten of them and passes the eleventh, the
 * initialized-game-set provider, on unresolved, so that object is obtained by
 * GameLibraryItemListProvider itself rather than here. The two create overloads accept
 * javax.inject or Dagger providers, and newInstance is a direct path for callers that already hold
 * the dependencies. Every get call constructs a new GameLibraryItemListProvider.
 */
package com.oblatro.lines.gamelibrary;

import com.oblatro.lines.challenge.ChallengeCoordinator;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.database.LocalDatabase;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;
import com.oblatro.lines.ui.games.GameLibraryCategoryProvider;
import com.oblatro.lines.ui.games.GameResourcesProvider;
import com.oblatro.lines.utils.InitializedGameSetProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameLibraryItemListProvider_Factory implements Factory<GameLibraryItemListProvider> {
  /**
   * The fields mirror the constructor parameters one for one and are never reassigned, so a given
   * factory always draws from the same sources.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * This is the only provider get does not resolve; it is forwarded as a provider. That works
   * because Dagger's Provider type extends javax.inject.Provider, which is the type newInstance
   * expects.
   */
  private final Provider<InitializedGameSetProvider> initializedGameSetProvider;

  private final Provider<ChallengeCoordinator> challengeCoordinatorProvider;

  private final Provider<GameResourcesProvider> gameResourcesProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider;

  /**
   * Stores the providers without calling any get, so creating the factory instantiates no
   * dependency.
   */
  public GameLibraryItemListProvider_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameResourcesProvider> gameResourcesProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.initializedGameSetProvider = initializedGameSetProvider;
    this.challengeCoordinatorProvider = challengeCoordinatorProvider;
    this.gameResourcesProvider = gameResourcesProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.gameLibraryCategoryProvider = gameLibraryCategoryProvider;
  }

  @Override
  public GameLibraryItemListProvider get() {
    // Arguments are evaluated left to right, so dependencies resolve in parameter order, remote
    // config first and library category last. If, for example, the game DAO provider throws, the
    // catalog, database and category providers are never asked and no instance is built.
    return newInstance(remoteConfigProvider.get(), coinsCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), initializedGameSetProvider, challengeCoordinatorProvider.get(), gameResourcesProvider.get(), gameDaoProvider.get(), gameCatalogProviderProvider.get(), localDatabaseProvider.get(), gameLibraryCategoryProvider.get());
  }

  /**
   * Adapts each javax.inject provider through Providers.asDaggerProvider, keeping the argument
   * order, so callers holding plain javax.inject providers can still build the factory.
   */
  public static GameLibraryItemListProvider_Factory create(
      javax.inject.Provider<RemoteConfig> remoteConfigProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      javax.inject.Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      javax.inject.Provider<GameResourcesProvider> gameResourcesProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<LocalDatabase> localDatabaseProvider,
      javax.inject.Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider) {
    return new GameLibraryItemListProvider_Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(gameAccessCoordinatorProvider), Providers.asDaggerProvider(initializedGameSetProvider), Providers.asDaggerProvider(challengeCoordinatorProvider), Providers.asDaggerProvider(gameResourcesProvider), Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(localDatabaseProvider), Providers.asDaggerProvider(gameLibraryCategoryProvider));
  }

  /**
   * When every argument is already a Dagger Provider, Java picks this overload as the more
   * specific one, and the providers are stored as given, without wrapping.
   */
  public static GameLibraryItemListProvider_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<InitializedGameSetProvider> initializedGameSetProvider,
      Provider<ChallengeCoordinator> challengeCoordinatorProvider,
      Provider<GameResourcesProvider> gameResourcesProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<GameLibraryCategoryProvider> gameLibraryCategoryProvider) {
    return new GameLibraryItemListProvider_Factory(remoteConfigProvider, coinsCoordinatorProvider, featureAccessCoordinatorProvider, gameAccessCoordinatorProvider, initializedGameSetProvider, challengeCoordinatorProvider, gameResourcesProvider, gameDaoProvider, gameCatalogProviderProvider, localDatabaseProvider, gameLibraryCategoryProvider);
  }

  /**
   * Constructs directly from resolved values, skipping the stored providers. The
   * initialized-game-set argument must still be a provider because the constructor takes it in
   * that form.
   */
  public static GameLibraryItemListProvider newInstance(RemoteConfig remoteConfig,
      CoinsCoordinator coinsCoordinator, FeatureAccessCoordinator featureAccessCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      javax.inject.Provider<InitializedGameSetProvider> initializedGameSetProvider,
      ChallengeCoordinator challengeCoordinator, GameResourcesProvider gameResourcesProvider,
      GameDaoProvider gameDaoProvider, GameCatalogProviderProvider gameCatalogProviderProvider,
      LocalDatabase localDatabase, GameLibraryCategoryProvider gameLibraryCategoryProvider) {
    // Passes the arguments in the constructor's order. get and both create methods route through
    // this order, so a change to the constructor's parameter list must be mirrored in each of
    // them.
    return new GameLibraryItemListProvider(remoteConfig, coinsCoordinator, featureAccessCoordinator, gameAccessCoordinator, initializedGameSetProvider, challengeCoordinator, gameResourcesProvider, gameDaoProvider, gameCatalogProviderProvider, localDatabase, gameLibraryCategoryProvider);
  }
}
