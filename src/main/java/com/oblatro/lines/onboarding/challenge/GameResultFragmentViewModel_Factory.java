/*
 * Builds GameResultFragmentViewModel instances for Dagger from three dependency providers. Only
 * the providers are stored, so each get call queries every provider again and hands the results to
 * newInstance, which calls the view-model constructor. The create overloads differ only in whether
 * providers must first be wrapped as Dagger providers.
 */
package com.oblatro.lines.onboarding.challenge;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameResultFragmentViewModel_Factory implements Factory<GameResultFragmentViewModel> {
  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameResultFragmentViewModel_Factory(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameResultFragmentViewModel get() {
    // Argument order follows this constructor (coordinator first, then analytics), unlike the
    // challenge onboarding factory, and a new view model comes back on every call.
    return newInstance(onboardingCoordinatorProvider.get(), analyticsProvider.get(), gameDescriptionProvider.get());
  }

  public static GameResultFragmentViewModel_Factory create(
      javax.inject.Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    // Wrapping lets the constructor, which accepts only Dagger's Provider type, store javax.inject
    // providers.
    return new GameResultFragmentViewModel_Factory(Providers.asDaggerProvider(onboardingCoordinatorProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  public static GameResultFragmentViewModel_Factory create(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new GameResultFragmentViewModel_Factory(onboardingCoordinatorProvider, analyticsProvider, gameDescriptionProvider);
  }

  /**
   * Static so code holding the dependencies can construct the view model directly, bypassing the
   * providers.
   */
  public static GameResultFragmentViewModel newInstance(
      OnboardingCoordinator onboardingCoordinator, Analytics analytics,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameResultFragmentViewModel(onboardingCoordinator, analytics, gameDescriptionProvider);
  }
}
