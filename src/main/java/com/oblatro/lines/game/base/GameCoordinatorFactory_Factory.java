/*
 * Builds GameCoordinatorFactory objects for Dagger from thirteen dependencies, each held as a
 * Provider. The constructor and create() only store those Providers, so nothing is resolved until
 * get() runs. get() reads every Provider and passes the values in a fixed order to newInstance,
 * the one place that calls the GameCoordinatorFactory constructor. Callers that already hold the
 * dependencies can call newInstance directly and skip the Providers.
 */
package com.oblatro.lines.game.base;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;
import com.oblatro.lines.rateapp.RateAppRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, an instance can stand wherever a Provider<GameCoordinatorFactory> is
 * expected. It keeps no built object, so every get() produces a separate GameCoordinatorFactory.
 */
public final class GameCoordinatorFactory_Factory implements Factory<GameCoordinatorFactory> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is not obtained when this
   * factory is constructed, only when get() runs.
   */
  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameDiscountDialogRequester> gameDiscountDialogRequesterProvider;

  private final Provider<GameSuggestionDialogRequester> gameSuggestionDialogRequesterProvider;

  /**
   * Supplies the tenth constructor argument, between the GameSuggestionDialogRequester and the
   * PurchaseGameDialogRequester.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<PurchaseGameDialogRequester> purchaseGameDialogRequesterProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Stores the thirteen Providers without calling any of them, so constructing the factory cannot
   * fail on a missing or failing dependency; any such failure surfaces on the first get().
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
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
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
  }

  @Override
  public GameCoordinatorFactory get() {
    // Java evaluates arguments left to right, so the Providers are called in field order,
    // gameDaoProvider first and gameDescriptionProvider last. If any get() throws, the later ones
    // are not called and no GameCoordinatorFactory is built.
    return newInstance(gameDaoProvider.get(), gameCatalogProviderProvider.get(), analyticsProvider.get(), adCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), coinsCoordinatorProvider.get(), gameDiscountDialogRequesterProvider.get(), gameSuggestionDialogRequesterProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), purchaseGameDialogRequesterProvider.get(), rateAppRequestCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  /**
   * Static entry point that wiring code can use instead of the constructor; it does the same work
   * and resolves nothing.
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
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameCoordinatorFactory_Factory(gameDaoProvider, gameCatalogProviderProvider, analyticsProvider, adCoordinatorProvider, featureAccessCoordinatorProvider, puzzleFeedbackCoordinatorProvider, coinsCoordinatorProvider, gameDiscountDialogRequesterProvider, gameSuggestionDialogRequesterProvider, openCoinShopDialogRequestCoordinatorProvider, purchaseGameDialogRequesterProvider, rateAppRequestCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Calls the GameCoordinatorFactory constructor with the arguments in the order they arrive, so
   * the parameter order here, in get() and in that constructor must agree. Adding a dependency
   * means adding a field, a constructor and create() parameter, a get() call and a parameter here,
   * all in the same position.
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
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameCoordinatorFactory(gameDaoProvider, gameCatalogProviderProvider, analytics, adCoordinator, featureAccessCoordinator, puzzleFeedbackCoordinator, coinsCoordinator, gameDiscountDialogRequester, gameSuggestionDialogRequester, openCoinShopDialogRequestCoordinator, purchaseGameDialogRequester, rateAppRequestCoordinator, gameDescriptionProvider);
  }
}
