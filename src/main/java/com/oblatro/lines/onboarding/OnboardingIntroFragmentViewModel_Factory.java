/*
 * Builds OnboardingIntroFragmentViewModel from an OnboardingCoordinator and Analytics, both held
 * as providers. The constructor and create only store them. get resolves the coordinator first and
 * then Analytics, and passes both to newInstance, which is the only call site of the view-model
 * constructor.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingIntroFragmentViewModel_Factory implements Factory<OnboardingIntroFragmentViewModel> {
  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnboardingIntroFragmentViewModel_Factory(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingIntroFragmentViewModel get() {
    // Both providers are asked again on every call, so whether instances are reused follows their
    // scoping.
    return newInstance(onboardingCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static OnboardingIntroFragmentViewModel_Factory create(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new OnboardingIntroFragmentViewModel_Factory(onboardingCoordinatorProvider, analyticsProvider);
  }

  public static OnboardingIntroFragmentViewModel newInstance(
      OnboardingCoordinator onboardingCoordinator, Analytics analytics) {
    return new OnboardingIntroFragmentViewModel(onboardingCoordinator, analytics);
  }
}
