/*
 * Builds GameResultFragmentViewModel from an OnboardingCoordinator and Analytics, both held as
 * providers. The constructor and create only store the providers. get resolves both of them, the
 * coordinator first, and passes them to newInstance, which is the only call site of the view-model
 * constructor.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameResultFragmentViewModel_Factory implements Factory<GameResultFragmentViewModel> {
  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GameResultFragmentViewModel_Factory(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameResultFragmentViewModel get() {
    // Both providers are asked again on every call, so whether instances are reused follows their
    // scoping.
    return newInstance(onboardingCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static GameResultFragmentViewModel_Factory create(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GameResultFragmentViewModel_Factory(onboardingCoordinatorProvider, analyticsProvider);
  }

  public static GameResultFragmentViewModel newInstance(
      OnboardingCoordinator onboardingCoordinator, Analytics analytics) {
    return new GameResultFragmentViewModel(onboardingCoordinator, analytics);
  }
}
