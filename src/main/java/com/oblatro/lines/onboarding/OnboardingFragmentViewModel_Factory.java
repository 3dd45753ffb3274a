/*
 * Builds OnboardingFragmentViewModel from Analytics and an OnboardingCoordinator, both held as
 * providers. The constructor and create only store them. get resolves Analytics first and then the
 * coordinator, and passes both to newInstance, which is the only call site of the view-model
 * constructor.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingFragmentViewModel_Factory implements Factory<OnboardingFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  public OnboardingFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
  }

  @Override
  public OnboardingFragmentViewModel get() {
    // Both providers are asked again on every call, so whether instances are reused follows their
    // scoping.
    return newInstance(analyticsProvider.get(), onboardingCoordinatorProvider.get());
  }

  public static OnboardingFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider) {
    return new OnboardingFragmentViewModel_Factory(analyticsProvider, onboardingCoordinatorProvider);
  }

  public static OnboardingFragmentViewModel newInstance(Analytics analytics,
      OnboardingCoordinator onboardingCoordinator) {
    return new OnboardingFragmentViewModel(analytics, onboardingCoordinator);
  }
}
