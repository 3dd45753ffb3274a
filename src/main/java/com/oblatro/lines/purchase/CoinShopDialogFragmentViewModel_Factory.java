/*
 * Builds CoinShopDialogFragmentViewModel instances for Dagger from five providers, one per
 * constructor argument. The providers are stored at construction and read only when get is called.
 * Each get asks every provider again in a fixed order and passes the results to newInstance, which
 * calls the view model constructor directly. create is a static alias for the constructor, and
 * newInstance can be called on its own when the dependencies are already at hand.
 */
package com.oblatro.lines.purchase;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinShopDialogFragmentViewModel_Factory implements Factory<CoinShopDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider;

  public CoinShopDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.openCoinShopDialogRequestCoordinatorProvider = openCoinShopDialogRequestCoordinatorProvider;
  }

  @Override
  public CoinShopDialogFragmentViewModel get() {
    // Arguments follow the constructor's parameter order: analytics, ad, purchase, coins, then the
    // dialog request coordinator. If any provider throws, construction stops and no view model is
    // returned.
    return newInstance(analyticsProvider.get(), adCoordinatorProvider.get(), purchaseCoordinatorProvider.get(), coinsCoordinatorProvider.get(), openCoinShopDialogRequestCoordinatorProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the no-argument factories in this package, it
   * keeps no shared instance, because each factory holds its own providers.
   */
  public static CoinShopDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<CoinShopDialogRequestCoordinator> openCoinShopDialogRequestCoordinatorProvider) {
    return new CoinShopDialogFragmentViewModel_Factory(analyticsProvider, adCoordinatorProvider, purchaseCoordinatorProvider, coinsCoordinatorProvider, openCoinShopDialogRequestCoordinatorProvider);
  }

  public static CoinShopDialogFragmentViewModel newInstance(Analytics analytics,
      AdCoordinator adCoordinator, PurchaseCoordinator purchaseCoordinator,
      CoinsCoordinator coinsCoordinator,
      CoinShopDialogRequestCoordinator openCoinShopDialogRequestCoordinator) {
    return new CoinShopDialogFragmentViewModel(analytics, adCoordinator, purchaseCoordinator, coinsCoordinator, openCoinShopDialogRequestCoordinator);
  }
}
