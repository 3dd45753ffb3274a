/*
 * Builds ChallengeOnboardingFragmentViewModel instances for Dagger from three dependency
 * providers. The factory keeps the providers, not the dependencies, so each get call asks every
 * provider anew and passes the results to newInstance, which calls the view-model constructor. The
 * two create overloads differ only in whether the providers still need wrapping as Dagger
 * providers.
 */
package com.oblatro.lines.onboarding.challenge;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.base.GameDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChallengeOnboardingFragmentViewModel_Factory implements Factory<ChallengeOnboardingFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public ChallengeOnboardingFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public ChallengeOnboardingFragmentViewModel get() {
    // Fetches in constructor order (analytics, coordinator, game descriptions) and returns a new
    // view model on every call.
    return newInstance(analyticsProvider.get(), onboardingCoordinatorProvider.get(), gameDescriptionProvider.get());
  }

  public static ChallengeOnboardingFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    // Wraps each javax.inject provider so the constructor, which accepts only Dagger's Provider
    // type, can store it.
    return new ChallengeOnboardingFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(onboardingCoordinatorProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  public static ChallengeOnboardingFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    return new ChallengeOnboardingFragmentViewModel_Factory(analyticsProvider, onboardingCoordinatorProvider, gameDescriptionProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the view model without
   * the providers; get routes through it as well.
   */
  public static ChallengeOnboardingFragmentViewModel newInstance(Analytics analytics,
      OnboardingCoordinator onboardingCoordinator, GameDescriptionProvider gameDescriptionProvider) {
    return new ChallengeOnboardingFragmentViewModel(analytics, onboardingCoordinator, gameDescriptionProvider);
  }
}
