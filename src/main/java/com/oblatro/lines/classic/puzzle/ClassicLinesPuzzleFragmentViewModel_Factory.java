/*
 * Creates ClassicLinesPuzzleFragmentViewModel instances from six collaborators: the classic-lines
 * coordinator, coins coordinator, analytics, rewarded-video request coordinator, feature-access
 * coordinator and game-suggestion coordinator. The constructor or create() captures the providers
 * without resolving them. Each get() call then resolves every provider once, in
 * constructor-parameter order, and passes the results to newInstance. Any caller that holds ready
 * values may also use newInstance directly.
 */
package com.oblatro.lines.classic.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.classic.ClassicLinesCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicLinesPuzzleFragmentViewModel_Factory implements Factory<ClassicLinesPuzzleFragmentViewModel> {
  /**
   * The six provider fields are final and set only in the constructor, so a factory instance
   * always resolves from the same providers.
   */
  private final Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  public ClassicLinesPuzzleFragmentViewModel_Factory(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.classicLinesCoordinatorProvider = classicLinesCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public ClassicLinesPuzzleFragmentViewModel get() {
    // Six provider lookups happen per view model. If any provider throws, no view model is built
    // and the exception propagates out of this method.
    return newInstance(classicLinesCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  public static ClassicLinesPuzzleFragmentViewModel_Factory create(
      Provider<ClassicLinesCoordinator> classicLinesCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    // Gives the same result as calling the constructor with these arguments in this order.
    return new ClassicLinesPuzzleFragmentViewModel_Factory(classicLinesCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Building the view model here bypasses the providers, so the caller must supply each
   * collaborator. The arguments are forwarded unchanged and unchecked.
   */
  public static ClassicLinesPuzzleFragmentViewModel newInstance(
      ClassicLinesCoordinator classicLinesCoordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // The argument order mirrors the view model's constructor. Changing that constructor's
    // signature means updating this call, get() and the provider fields together.
    return new ClassicLinesPuzzleFragmentViewModel(classicLinesCoordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
