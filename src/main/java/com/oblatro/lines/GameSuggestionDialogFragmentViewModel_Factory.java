/*
 * Builds GameSuggestionDialogFragmentViewModel objects for Dagger. It keeps three providers: the
 * suggestion coordinator, the rewarded-video request coordinator and analytics. Each get() pulls
 * one value from each and hands them to newInstance, which passes them on to the view model's
 * constructor.
 */
package com.oblatro.lines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSuggestionDialogFragmentViewModel_Factory implements Factory<GameSuggestionDialogFragmentViewModel> {
  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GameSuggestionDialogFragmentViewModel_Factory(
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GameSuggestionDialogFragmentViewModel get() {
    // Each call builds a new view model, with no caching here. The order of the provider calls
    // matches the constructor's parameter order, so the two coordinator arguments must not be
    // swapped when editing.
    return newInstance(gameSuggestionCoordinatorProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), analyticsProvider.get());
  }

  public static GameSuggestionDialogFragmentViewModel_Factory create(
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<Analytics> analyticsProvider) {
    // Stores the providers without calling them.
    return new GameSuggestionDialogFragmentViewModel_Factory(gameSuggestionCoordinatorProvider, rewardedVideoRequestCoordinatorProvider, analyticsProvider);
  }

  public static GameSuggestionDialogFragmentViewModel newInstance(
      GameSuggestionCoordinator gameSuggestionCoordinator,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator, Analytics analytics) {
    // Path for callers that already hold resolved dependencies.
    return new GameSuggestionDialogFragmentViewModel(gameSuggestionCoordinator, rewardedVideoRequestCoordinator, analytics);
  }
}
