/*
 * Builds the paywall view model for this screen by taking one Analytics, one PurchaseCoordinator
 * and one FeatureAccessCoordinator from the stored providers and passing them, in that order, to
 * the view model's constructor. Callers obtain a factory through either create overload and then
 * call get for each new instance. The two overloads differ only in whether the providers must
 * first be adapted with Providers.asDaggerProvider. The static newInstance is the only place the
 * constructor is called, so it can also be used directly when the three dependencies are already
 * in hand.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory implements Factory<PaywallVariant4TestResult2ProductV1FragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PaywallVariant4TestResult2ProductV1FragmentViewModel get() {
    // The providers are asked in argument order on every call, so each call returns a new view
    // model. Whether its dependencies are shared with other instances is decided by each
    // provider's own binding.
    return newInstance(analyticsProvider.get(), purchaseCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant4TestResult2ProductV1FragmentViewModel_Factory(analyticsProvider, purchaseCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  public static PaywallVariant4TestResult2ProductV1FragmentViewModel newInstance(Analytics analytics,
      PurchaseCoordinator purchaseCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PaywallVariant4TestResult2ProductV1FragmentViewModel(analytics, purchaseCoordinator, featureAccessCoordinator);
  }
}
