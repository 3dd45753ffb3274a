/*
 * Builds PuzzleFragmentViewModel objects for Dagger from seven Providers, one per constructor
 * argument, held in final fields. The constructor only stores the providers, so no dependency is
 * resolved until get() runs. get() asks each provider for a value and passes the results to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 * create() is the static way to build a factory from the providers. Code that already holds
 * resolved dependencies can call newInstance directly and skip the providers.
 */
package com.oblatro.lines.drawingcalculation.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * Each provider field is written once, in the constructor, and read only inside get(). A
   * provider supplied here is not called until a view model is requested.
   */
  private final Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * Stores the providers without calling them. A null provider is not rejected here, so the
   * failure would only surface when get() dereferences it.
   */
  public PuzzleFragmentViewModel_Factory(
      Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.drawingCalculationCoordinatorProvider = drawingCalculationCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in declaration
    // order: drawing calculation, coins, analytics, rewarded video, rate app, feature access, game
    // suggestion. Each call to get() builds a new PuzzleFragmentViewModel. Whether the
    // dependencies inside it are shared between calls depends on how each provider is scoped.
    return newInstance(drawingCalculationCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing. Two calls with the same providers give
   * two separate factories.
   */
  public static PuzzleFragmentViewModel_Factory create(
      Provider<DrawingCalculationCoordinator> drawingCalculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new PuzzleFragmentViewModel_Factory(drawingCalculationCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. The parameter order must match the
   * PuzzleFragmentViewModel constructor. All seven parameter types differ, so a reordering mistake
   * fails to compile instead of silently swapping values.
   */
  public static PuzzleFragmentViewModel newInstance(
      DrawingCalculationCoordinator drawingCalculationCoordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new PuzzleFragmentViewModel(drawingCalculationCoordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
