/*
 * Creates PuzzleFragmentViewModel instances for Dagger from seven dependencies: the Equivalent
 * coordinator plus the coins, analytics, rewarded video request, rate app request, feature access
 * and game suggestion coordinators. The factory is set up once with a provider per dependency,
 * through the constructor or create(). Each get() resolves every provider again and passes the
 * results to newInstance, which invokes the view model constructor. Nothing is cached, so two
 * get() calls give two separate view models.
 */
package com.oblatro.lines.equivalent.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.equivalent.EquivalentCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  private final Provider<EquivalentCoordinator> equivalentCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * The constructor stores the providers only and calls none of them, so building the factory
   * never triggers construction of any dependency.
   */
  public PuzzleFragmentViewModel_Factory(Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.equivalentCoordinatorProvider = equivalentCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, the view model is not created and the providers after it are not queried.
    return newInstance(equivalentCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * This static counterpart of the constructor returns a fresh factory on every call rather than a
   * shared one.
   */
  public static PuzzleFragmentViewModel_Factory create(
      Provider<EquivalentCoordinator> equivalentCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new PuzzleFragmentViewModel_Factory(equivalentCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * newInstance builds the view model from already resolved instances. Its seven parameters are
   * positional and must follow the order of the view model constructor's parameters.
   */
  public static PuzzleFragmentViewModel newInstance(EquivalentCoordinator equivalentCoordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new PuzzleFragmentViewModel(equivalentCoordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
