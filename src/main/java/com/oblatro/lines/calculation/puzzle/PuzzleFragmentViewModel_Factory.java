/*
 * Builds PuzzleFragmentViewModel objects from seven dependencies: the calculation, coins, rewarded
 * video request, rate app request, feature access and game suggestion coordinators, plus
 * analytics. The constructor and create() only store providers. get() resolves all seven and
 * forwards them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with resolved objects, bypassing the providers, and every get() call creates a
 * new view model.
 */
package com.oblatro.lines.calculation.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.calculation.CalculationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * The fields hold providers rather than values, so a dependency is fetched only when a view
   * model is made. Whether it is fresh or shared depends on how each provider is bound.
   */
  private final Provider<CalculationCoordinator> calculationCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  public PuzzleFragmentViewModel_Factory(
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    // The constructor only assigns. No provider is called until get(), so building the factory
    // does not touch the dependencies.
    this.calculationCoordinatorProvider = calculationCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Java evaluates these arguments left to right, so the seven providers are queried in the
    // constructor's parameter order, each exactly once per call.
    return newInstance(calculationCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  public static PuzzleFragmentViewModel_Factory create(
      Provider<CalculationCoordinator> calculationCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    // Static counterpart of the constructor with identical parameter order.
    return new PuzzleFragmentViewModel_Factory(calculationCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  public static PuzzleFragmentViewModel newInstance(
      CalculationCoordinator calculationCoordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics, RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // The arguments reach the constructor unchanged and in the same order. Adding a dependency
    // therefore means changing the parameter lists of create(), the constructor, get() and this
    // method together.
    return new PuzzleFragmentViewModel(calculationCoordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
