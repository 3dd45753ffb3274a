/*
 * Builds PaywallVariant3TrialInstructionV1FragmentViewModel instances for Dagger from three
 * dependencies: analytics, purchase coordination and feature access. The factory keeps one
 * provider for each dependency. On every get call it asks each provider for a value and passes the
 * three values to newInstance in constructor order. Two create overloads accept either
 * javax.inject or Dagger providers, and the javax form is adapted with Providers.asDaggerProvider
 * so the single constructor only ever stores Dagger providers.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaywallVariant3TrialInstructionV1FragmentViewModel_Factory implements Factory<PaywallVariant3TrialInstructionV1FragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PaywallVariant3TrialInstructionV1FragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    // The providers are stored here but not called, so no dependency is requested until get runs.
    this.analyticsProvider = analyticsProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PaywallVariant3TrialInstructionV1FragmentViewModel get() {
    // Each call goes through the providers again and constructs a new view model, so two get calls
    // yield two distinct view model objects.
    return newInstance(analyticsProvider.get(), purchaseCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static PaywallVariant3TrialInstructionV1FragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant3TrialInstructionV1FragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static PaywallVariant3TrialInstructionV1FragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant3TrialInstructionV1FragmentViewModel_Factory(analyticsProvider, purchaseCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers; the arguments pass straight to the constructor.
   */
  public static PaywallVariant3TrialInstructionV1FragmentViewModel newInstance(Analytics analytics,
      PurchaseCoordinator purchaseCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new PaywallVariant3TrialInstructionV1FragmentViewModel(analytics, purchaseCoordinator, featureAccessCoordinator);
  }
}
