/*
 * Builds GameplayFragmentViewModel instances for Dagger from four dependency providers, one more
 * than the other onboarding view-model factories: a puzzle feedback coordinator. Each get call
 * queries all four providers anew and passes the results, in constructor order, to newInstance.
 * The two create overloads accept either javax.inject or Dagger providers, wrapping the former
 * before storing them.
 */
package com.oblatro.lines.onboarding.challenge;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.puzzlefeedback.PuzzleFeedbackCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameplayFragmentViewModel_Factory implements Factory<GameplayFragmentViewModel> {
  /**
   * Providers are kept rather than instances, so dependency lookup happens on each get call.
   */
  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  public GameplayFragmentViewModel_Factory(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.gameDescriptionProvider = gameDescriptionProvider;
  }

  @Override
  public GameplayFragmentViewModel get() {
    // Providers are queried left to right, so a failure in one stops construction before later
    // providers are asked.
    return newInstance(onboardingCoordinatorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), analyticsProvider.get(), gameDescriptionProvider.get());
  }

  public static GameplayFragmentViewModel_Factory create(
      javax.inject.Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      javax.inject.Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider) {
    // Each javax.inject provider is wrapped because the constructor stores only Dagger's Provider
    // type.
    return new GameplayFragmentViewModel_Factory(Providers.asDaggerProvider(onboardingCoordinatorProvider), Providers.asDaggerProvider(puzzleFeedbackCoordinatorProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(gameDescriptionProvider));
  }

  public static GameplayFragmentViewModel_Factory create(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameDescriptionProvider> gameDescriptionProvider) {
    // Passes providers through unchanged; nothing is fetched until get is called.
    return new GameplayFragmentViewModel_Factory(onboardingCoordinatorProvider, puzzleFeedbackCoordinatorProvider, analyticsProvider, gameDescriptionProvider);
  }

  /**
   * Static entry point for building the view model from ready dependencies; get routes through it
   * too.
   */
  public static GameplayFragmentViewModel newInstance(OnboardingCoordinator onboardingCoordinator,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator, Analytics analytics,
      GameDescriptionProvider gameDescriptionProvider) {
    return new GameplayFragmentViewModel(onboardingCoordinator, puzzleFeedbackCoordinator, analytics, gameDescriptionProvider);
  }
}
