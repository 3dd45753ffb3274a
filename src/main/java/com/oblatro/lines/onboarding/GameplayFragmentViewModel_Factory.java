/*
 * Builds GameplayFragmentViewModel from three dependencies: an OnboardingCoordinator, a
 * PuzzleFeedbackCoordinator and Analytics. The constructor and create only store the providers.
 * get resolves them in that order and passes them to newInstance, which is the only code here that
 * calls the view-model constructor. A change to that constructor's parameters therefore has to be
 * matched in newInstance, in get and in both factory signatures.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayFragmentViewModel_Factory implements Factory<GameplayFragmentViewModel> {
  private final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  private final Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GameplayFragmentViewModel_Factory(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.puzzleFeedbackCoordinatorProvider = puzzleFeedbackCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameplayFragmentViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // never asked and no view model is built. Each call resolves the providers again, so instance
    // reuse depends on their scoping.
    return newInstance(onboardingCoordinatorProvider.get(), puzzleFeedbackCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static GameplayFragmentViewModel_Factory create(
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<PuzzleFeedbackCoordinator> puzzleFeedbackCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GameplayFragmentViewModel_Factory(onboardingCoordinatorProvider, puzzleFeedbackCoordinatorProvider, analyticsProvider);
  }

  public static GameplayFragmentViewModel newInstance(
      OnboardingCoordinator onboardingCoordinator,
      PuzzleFeedbackCoordinator puzzleFeedbackCoordinator, Analytics analytics) {
    return new GameplayFragmentViewModel(onboardingCoordinator, puzzleFeedbackCoordinator, analytics);
  }
}
