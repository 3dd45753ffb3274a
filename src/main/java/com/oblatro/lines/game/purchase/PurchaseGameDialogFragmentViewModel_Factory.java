/*
 * Assembles a PurchaseGameDialogFragmentViewModel from eight collaborators: analytics, coins, game
 * access, coin shop dialog requests, ads, feature access, purchase dialog requests and game
 * descriptions. Each sits behind its own Provider, and get() resolves all eight at once in
 * constructor parameter order, so every call yields a new view model. create wraps a set of
 * providers in a factory, while newInstance builds the view model directly from ready values.
 * get() funnels through newInstance, so both paths share a single constructor call.
 */
package com.oblatro.lines.game.purchase;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseGameDialogFragmentViewModel_Factory implements Factory<PurchaseGameDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Feeds the fourth constructor parameter. This purchase dialog's view model receives the coin
   * shop coordinator, the same type the unlock dialog factory stores under an earn-coins name.
   */
  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  /**
   * Feature access is a dependency this view model takes and the unlock dialog's view model does
   * not.
   */
  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  /**
   * The same coordinator type from which GamePurchaseDaggerModule derives the
   * PurchaseGameDialogRequester binding, so this view model receives the coordinator itself rather
   * than the requester built from it.
   */
  private final Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public PurchaseGameDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.purchaseGameDialogRequestCoordinatorProvider = purchaseGameDialogRequestCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public PurchaseGameDialogFragmentViewModel get() {
    // All eight parameter types differ, so swapping two arguments here fails to compile instead of
    // wiring a dependency into the wrong slot. Adding a constructor parameter needs a new field, a
    // constructor argument and a get() call, each in the matching position.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get(), adCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), purchaseGameDialogRequestCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  public static PurchaseGameDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<PurchaseGameDialogRequestCoordinator> purchaseGameDialogRequestCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new PurchaseGameDialogFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider, adCoordinatorProvider, featureAccessCoordinatorProvider, purchaseGameDialogRequestCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Skips the Provider layer entirely, which allows manual wiring or tests to build the view model
   * from concrete instances in the same parameter order.
   */
  public static PurchaseGameDialogFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, GameAccessCoordinator gameAccessCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator,
      AdCoordinator adCoordinator, FeatureAccessCoordinator featureAccessCoordinator,
      PurchaseGameDialogRequestCoordinator purchaseGameDialogRequestCoordinator,
      GameDescriptionProvider gameDescriptionProvider) {
    return new PurchaseGameDialogFragmentViewModel(analytics, coinsCoordinator, gameAccessCoordinator, openCoinShopDialogRequestCoordinator, adCoordinator, featureAccessCoordinator, purchaseGameDialogRequestCoordinator, gameDescriptionProvider);
  }
}
