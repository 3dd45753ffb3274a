/*
 * Builds CoinShopDialogFragmentViewModel instances for Dagger from five dependency providers. The
 * constructor stores the providers once. Each get() then asks every provider for a value, in the
 * order analytics, ad, purchase, coins, game description, and passes them to newInstance, which
 * calls the view model's constructor. The two create overloads differ only in the provider type
 * they accept: javax.inject providers are wrapped with Providers.asDaggerProvider first. Dagger
 * providers are stored as given.
 */
package com.oblatro.lines.shop;

import com.oblatro.lines.ads.AdCoordinator;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoinShopDialogFragmentViewModel_Factory implements Factory<CoinShopDialogFragmentViewModel> {
  /**
   * The factory keeps these providers for its lifetime and queries them again on every get(), so
   * whether a call gets a shared or a new dependency depends on each provider.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdCoordinator> adCoordinatorProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public CoinShopDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AdCoordinator> adCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adCoordinatorProvider = adCoordinatorProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public CoinShopDialogFragmentViewModel get() {
    // Every call builds a new view model; this factory caches nothing, so repeated calls give
    // distinct instances.
    return newInstance(analyticsProvider.get(), adCoordinatorProvider.get(), purchaseCoordinatorProvider.get(), coinsCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  /**
   * Lets callers holding standard javax.inject providers still obtain a factory, by wrapping each
   * one into Dagger's Provider before construction.
   */
  public static CoinShopDialogFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<AdCoordinator> adCoordinatorProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<CoinsCoordinator> coinsCoordinatorProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new CoinShopDialogFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(adCoordinatorProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(coinsCoordinatorProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static CoinShopDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<AdCoordinator> adCoordinatorProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new CoinShopDialogFragmentViewModel_Factory(analyticsProvider, adCoordinatorProvider, purchaseCoordinatorProvider, coinsCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers; note purchase comes
   * before coins here, the reverse of CoinShopFragmentViewModel_Factory.newInstance.
   */
  public static CoinShopDialogFragmentViewModel newInstance(Analytics analytics,
      AdCoordinator adCoordinator, PurchaseCoordinator purchaseCoordinator,
      CoinsCoordinator coinsCoordinator, GameDescriptionProvider gameDescriptionProvider) {
    return new CoinShopDialogFragmentViewModel(analytics, adCoordinator, purchaseCoordinator, coinsCoordinator, gameDescriptionProvider);
  }
}
