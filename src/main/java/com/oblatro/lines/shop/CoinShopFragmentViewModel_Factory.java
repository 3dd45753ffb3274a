/*
 * Builds CoinShopFragmentViewModel instances for Dagger from four dependency providers. The
 * constructor stores the providers. Each get() draws one value from each provider, in the order
 * analytics, ad, coins, purchase, and passes them to newInstance, which calls the view model's
 * constructor. The two create overloads differ only in whether the incoming providers are
 * javax.inject ones needing Providers.asDaggerProvider wrapping, or are already Dagger providers.
 */
package com.oblatro.lines.shop;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoinShopFragmentViewModel_Factory implements Factory<CoinShopFragmentViewModel> {
  /**
   * Kept for the factory's lifetime; queried afresh on every get().
   */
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
    // No instance is cached here, so each call yields a distinct view model.
    return newInstance(analyticsProvider.get(), adCoordinatorProvider.get(), coinsCoordinatorProvider.get(), purchaseCoordinatorProvider.get());
  }

  /**
   * Wraps each javax.inject provider into Dagger's Provider type before construction.
   */
  public static CoinShopFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider) {
    return new CoinShopFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider));
  }

  public static CoinShopFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider) {
    return new CoinShopFragmentViewModel_Factory(analyticsProvider, adCoordinatorProvider, coinsCoordinatorProvider, purchaseCoordinatorProvider);
  }

  /**
   * Builds the view model from ready values without providers; coins precedes purchase here,
   * unlike the dialog view model factory.
   */
  public static CoinShopFragmentViewModel newInstance(Analytics analytics,
      AdCoordinator adCoordinator, CoinsCoordinator coinsCoordinator,
      PurchaseCoordinator purchaseCoordinator) {
    return new CoinShopFragmentViewModel(analytics, adCoordinator, coinsCoordinator, purchaseCoordinator);
  }
}
