/*
 * Dagger factory that builds LevelSelectorFragmentViewModel from nine dependencies, each held
 * behind its own provider. Construction only stores the providers. get() resolves all nine in
 * declaration order and passes them to newInstance, which calls the view model constructor. It
 * shares most dependency types with GameCoordinatorFactory_Factory, but it also takes a
 * GameCoordinatorProvider, which that factory does not.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * Yields a GameCoordinatorProvider, the type GameCoordinatorProvider_Factory constructs around
   * the coordinator map. The view model gets that object, not a single GameCoordinator.
   */
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameDaoProvider> gameDaoProvider;

  /**
   * Supplies the GameDescriptionProvider object itself, not a description.
   */
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * The field name begins with open though the type is CoinShopDialogRequestCoordinator, matching
   * the naming in GameCoordinatorFactory_Factory.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  /**
   * RemoteConfig is the last dependency, both among the fields and in resolution order.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores the nine providers without calling any, so creating this factory does not resolve its
   * dependencies. A null provider surfaces as an exception only when get() dereferences it.
   */
  public LevelSelectorFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Arguments are evaluated left to right, so analytics is resolved first and remote config
    // last. A throwing provider stops the call before the view model is constructed, and each
    // successful call returns a new view model instance.
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get(), gameCoordinatorProvider.get(), gameCatalogProviderProvider.get(), gameDaoProvider.get(), gameDescriptionProvider.get(), coinsCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), remoteConfigProvider.get());
  }

  /**
   * javax.inject overload: wraps each of the nine providers with Providers.asDaggerProvider, so
   * both entry points share one constructor.
   */
  public static LevelSelectorFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new LevelSelectorFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(gameCoordinatorProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(openCoinShopDialogRequestCoordinatorProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  /**
   * Takes Dagger providers directly and forwards them unchanged.
   */
  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new LevelSelectorFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider, gameDescriptionProvider, coinsCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, remoteConfigProvider);
  }

  /**
   * Constructs the view model from already resolved values with no provider involved, which is the
   * path get() takes once everything is resolved. The argument order must match the
   * LevelSelectorFragmentViewModel constructor.
   */
  public static LevelSelectorFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameCoordinatorProvider gameCoordinatorProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider, GameDaoProvider gameDaoProvider,
      GameDescriptionProvider gameDescriptionProvider, CoinsCoordinator coinsCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      RemoteConfig remoteConfig) {
    return new LevelSelectorFragmentViewModel(analytics, featureAccessCoordinator, gameCoordinatorProvider, gameCatalogProviderProvider, gameDaoProvider, gameDescriptionProvider, coinsCoordinator, openCoinShopDialogRequestCoordinator, remoteConfig);
  }
}
