/*
 * Dagger factory that assembles a GameCoordinatorFactory from fourteen dependencies, each held
 * behind its own provider. Nothing is resolved when the factory is constructed. Instead, get()
 * asks every provider in turn and passes the results to newInstance, which calls the
 * GameCoordinatorFactory constructor with the same fourteen values in the same order. The two
 * create overloads differ only in whether the incoming providers are javax.inject ones, which are
 * wrapped first, or Dagger's own. The factory keeps no state beyond its final provider fields.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;
import com.oblatro.lines.rateapp.RateAppRequestCoordinator;
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameCoordinatorFactory_Factory implements Factory<GameCoordinatorFactory> {
  /**
   * Yields a GameDaoProvider object, not a DAO, and the coordinator factory receives that object.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  /**
   * get() returns the GameCatalogProviderProvider instance itself, so no catalog is loaded at this
   * point.
   */
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * AdCoordinator is also a dependency of GameContainerFragmentViewModel. Whether both receive the
   * same instance depends on its binding, not on this factory.
   */
  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameDiscountDialogRequester> gameDiscountDialogRequesterProvider;

  /**
   * GameSuggestionDialogRequester, like the discount and purchase requesters, is declared in this
   * package, so it is referenced without an import.
   */
  private final Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider;

  /**
   * The field name starts with open, but the type is CoinShopDialogRequestCoordinator. Renaming it
   * means editing the field, the constructor, both create overloads and newInstance consistently.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<PurchaseGameDialogRequester> purchaseGameDialogRequesterProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  /**
   * Unlike most fields here, the name has no extra Provider suffix, yet the field is still a
   * Provider wrapping a GameDescriptionProvider.
   */
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * RemoteConfig is resolved last in get(), after every coordinator and requester.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * never triggers creation of any dependency. A null provider is not rejected here and fails only
   * when get() dereferences it.
   */
  public GameCoordinatorFactory_Factory(Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDiscountDialogRequester> gameDiscountDialogRequesterProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<PurchaseGameDialogRequester> purchaseGameDialogRequesterProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameDiscountDialogRequesterProvider = gameDiscountDialogRequesterProvider;
    this.gameSuggestionDialogRequesterProvider = gameSuggestionDialogRequesterProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.purchaseGameDialogRequesterProvider = purchaseGameDialogRequesterProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GameCoordinatorFactory get() {
    // Java evaluates these fourteen arguments left to right, so gameDaoProvider is asked first and
    // remoteConfigProvider last. If any provider throws, the later ones are never called and no
    // GameCoordinatorFactory is built. Each successful call produces a new GameCoordinatorFactory.
    return newInstance(gameDaoProvider.get(), gameCatalogProviderProvider.get(), analyticsProvider.get(), adCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), coinsCoordinatorProvider.get(), gameDiscountDialogRequesterProvider.get(), gameSuggestionDialogRequesterProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), purchaseGameDialogRequesterProvider.get(), rateAppRequestCoordinatorProvider.get(), gameDescriptionProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Overload for javax.inject providers: each of the fourteen is passed through
   * Providers.asDaggerProvider, so the constructor sees only Dagger's Provider type. Parameter
   * order mirrors the constructor, so adding a dependency means inserting it at the same position
   * in both create overloads, the constructor, get() and newInstance.
   */
  public static GameCoordinatorFactory_Factory create(
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<GameDiscountDialogRequester> gameDiscountDialogRequesterProvider,
      javax.inject.Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      javax.inject.Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      javax.inject.Provider<PurchaseGameDialogRequester> purchaseGameDialogRequesterProvider,
      javax.inject.Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new GameCoordinatorFactory_Factory(Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(gameCatalogProviderProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(puzzleFeedbackCoordinatorProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(gameDiscountDialogRequesterProvider), Providers.asDaggerProvider(gameSuggestionDialogRequesterProvider), Providers.asDaggerProvider(openCoinShopDialogRequestCoordinatorProvider), Providers.asDaggerProvider(purchaseGameDialogRequesterProvider), Providers.asDaggerProvider(rateAppRequestCoordinatorProvider), Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(remoteConfigProvider));
  }

  /**
   * Overload for callers already holding Dagger providers, which are passed straight to the
   * constructor with no wrapping.
   */
  public static GameCoordinatorFactory_Factory create(Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDiscountDialogRequester> gameDiscountDialogRequesterProvider,
      Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<PurchaseGameDialogRequester> purchaseGameDialogRequesterProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GameCoordinatorFactory_Factory(gameDaoProvider, gameCatalogProviderProvider, analyticsProvider, adCoordinatorProvider, featureAccessCoordinatorProvider, puzzleFeedbackCoordinatorProvider, coinsCoordinatorProvider, gameDiscountDialogRequesterProvider, gameSuggestionDialogRequesterProvider, openCoinShopDialogRequestCoordinatorProvider, purchaseGameDialogRequesterProvider, rateAppRequestCoordinatorProvider, gameDescriptionProvider, remoteConfigProvider);
  }

  /**
   * Builds the coordinator factory directly from resolved values, bypassing providers; get() ends
   * here after resolving everything. The argument order must match the GameCoordinatorFactory
   * constructor exactly.
   */
  public static GameCoordinatorFactory newInstance(GameDaoProvider gameDaoProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider, Analytics analytics,
      AdCoordinator adCoordinator, FeatureAccessCoordinator featureAccessCoordinator,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator, CoinsCoordinator coinsCoordinator,
      GameDiscountDialogRequester gameDiscountDialogRequester,
      GameSuggestionDialogRequester gameSuggestionDialogRequester,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      PurchaseGameDialogRequester purchaseGameDialogRequester,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      GameDescriptionProvider gameDescriptionProvider, RemoteConfig remoteConfig) {
    return new GameCoordinatorFactory(gameDaoProvider, gameCatalogProviderProvider, analytics, adCoordinator, featureAccessCoordinator, puzzleFeedbackCoordinator, coinsCoordinator, gameDiscountDialogRequester, gameSuggestionDialogRequester, openCoinShopDialogRequestCoordinator, purchaseGameDialogRequester, rateAppRequestCoordinator, gameDescriptionProvider, remoteConfig);
  }
}
