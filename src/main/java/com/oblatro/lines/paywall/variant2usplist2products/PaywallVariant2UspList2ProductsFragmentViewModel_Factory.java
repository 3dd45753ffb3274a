/*
 * Builds PaywallVariant2UspList2ProductsFragmentViewModel instances for Dagger from four
 * dependencies: analytics, purchase coordination, feature access and the game library item list.
 * The factory keeps one provider per dependency and asks each of them for a value whenever get
 * runs. It then hands the four values to newInstance, which calls the view model constructor. Two
 * create overloads build the factory from either javax.inject or Dagger providers, and they wrap
 * the former, so the fields always hold Dagger providers.
 */
package com.oblatro.lines.paywall.variant2usplist2products;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaywallVariant2UspList2ProductsFragmentViewModel_Factory implements Factory<PaywallVariant2UspList2ProductsFragmentViewModel> {
  /**
   * The four provider fields are set once in the constructor and read on every get call, and their
   * order matches the view model's constructor arguments.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameLibraryItemListProvider> gameLibraryItemListProvider;

  public PaywallVariant2UspList2ProductsFragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider) {
    this.analyticsProvider = analyticsProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameLibraryItemListProvider = gameLibraryItemListProvider;
  }

  @Override
  public PaywallVariant2UspList2ProductsFragmentViewModel get() {
    // Every call asks each provider anew, so the providers, not this factory, decide whether view
    // models share a dependency instance.
    return newInstance(analyticsProvider.get(), purchaseCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameLibraryItemListProvider.get());
  }

  public static PaywallVariant2UspList2ProductsFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<GameLibraryItemListProvider> gameLibraryItemListProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider, so this overload and the next
    // one produce the same kind of factory.
    return new PaywallVariant2UspList2ProductsFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(gameLibraryItemListProvider));
  }

  public static PaywallVariant2UspList2ProductsFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameLibraryItemListProvider> gameLibraryItemListProvider) {
    return new PaywallVariant2UspList2ProductsFragmentViewModel_Factory(analyticsProvider, purchaseCoordinatorProvider, featureAccessCoordinatorProvider, gameLibraryItemListProvider);
  }

  /**
   * Builds the view model from ready values without any provider, in the same argument order that
   * get uses.
   */
  public static PaywallVariant2UspList2ProductsFragmentViewModel newInstance(Analytics analytics,
      PurchaseCoordinator purchaseCoordinator, FeatureAccessCoordinator featureAccessCoordinator,
      GameLibraryItemListProvider gameLibraryItemListProvider) {
    return new PaywallVariant2UspList2ProductsFragmentViewModel(analytics, purchaseCoordinator, featureAccessCoordinator, gameLibraryItemListProvider);
  }
}
