/*
 * Builds the onboarding paywall view model for Dagger from three providers: analytics, purchase
 * coordinator and feature-access coordinator. The injector keeps one factory made by a create
 * overload and calls get whenever it needs an instance. get pulls one value from each provider and
 * passes them to newInstance, which runs the view model's constructor in that fixed argument
 * order.
 */
package com.oblatro.lines.paywall.variant1onboarding;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;
import com.oblatro.lines.purchase.PurchaseCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaywallVariant1OnboardingFragmentViewModel_Factory implements Factory<PaywallVariant1OnboardingFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PurchaseCoordinator> purchaseCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public PaywallVariant1OnboardingFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.purchaseCoordinatorProvider = purchaseCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public PaywallVariant1OnboardingFragmentViewModel get() {
    // The providers are asked on every call, so whether two view models share a coordinator
    // depends on how each provider is scoped, not on this factory.
    return newInstance(analyticsProvider.get(), purchaseCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one as a Dagger provider so they match the
   * constructor's parameter types.
   */
  public static PaywallVariant1OnboardingFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant1OnboardingFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(purchaseCoordinatorProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static PaywallVariant1OnboardingFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PurchaseCoordinator> purchaseCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new PaywallVariant1OnboardingFragmentViewModel_Factory(analyticsProvider, purchaseCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Static, so a caller already holding the three dependencies can build the view model directly,
   * with no providers involved.
   */
  public static PaywallVariant1OnboardingFragmentViewModel newInstance(Analytics analytics,
      PurchaseCoordinator purchaseCoordinator, FeatureAccessCoordinator featureAccessCoordinator) {
    return new PaywallVariant1OnboardingFragmentViewModel(analytics, purchaseCoordinator, featureAccessCoordinator);
  }
}
