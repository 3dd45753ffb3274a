/*
 * Builds CoinShopFragmentViewModel instances for Dagger from four stored providers. Nothing is
 * resolved at construction. Each call to get reads every provider and hands the results to
 * newInstance, which calls the view model constructor directly, so a caller already holding the
 * dependencies can skip the providers and use newInstance alone.
 */
package com.oblatro.lines.purchase;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinShopFragmentViewModel_Factory implements Factory<CoinShopFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  public CoinShopFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
  }

  @Override
  public CoinShopFragmentViewModel get() {
    // The order here is analytics, ad, coins, purchase, which differs from the dialog view model
    // factory, where purchase comes before coins. The arguments must keep matching this
    // constructor's parameter order.
    return newInstance(analyticsProvider.get(), adCoordinatorProvider.get(), coinsCoordinatorProvider.get(), purchaseCoordinatorProvider.get());
  }

  public static CoinShopFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider) {
    // Each call builds a fresh factory holding the given providers.
    return new CoinShopFragmentViewModel_Factory(analyticsProvider, adCoordinatorProvider, coinsCoordinatorProvider, purchaseCoordinatorProvider);
  }

  public static CoinShopFragmentViewModel newInstance(Analytics analytics,
      AdCoordinator adCoordinator, CoinsCoordinator coinsCoordinator,
      PurchaseCoordinator purchaseCoordinator) {
    return new CoinShopFragmentViewModel(analytics, adCoordinator, coinsCoordinator, purchaseCoordinator);
  }
}
