/*
 * Builds OnboardingIntroFragmentViewModel instances for Dagger from two providers, one for
 * OnboardingCoordinator and one for Analytics. The static create overloads put the providers into
 * a factory instance, wrapping them first when needed. get() then pulls a value from each provider
 * on every call and passes both to newInstance, which calls the view model constructor directly.
 */
package com.oblatro.lines.onboarding.challenge;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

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
    // Both providers are asked on each call, coordinator first and then analytics, and newInstance
    // always calls new, so every get() returns a separate view model.
    return newInstance(onboardingCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static OnboardingIntroFragmentViewModel_Factory create(
      javax.inject.Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider so that both fields keep
    // the single dagger Provider type the constructor expects.
    return new OnboardingIntroFragmentViewModel_Factory(Providers.asDaggerProvider(onboardingCoordinatorProvider), Providers.asDaggerProvider(analyticsProvider));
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
