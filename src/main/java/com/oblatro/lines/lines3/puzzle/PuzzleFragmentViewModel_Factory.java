/*
 * Supplies PuzzleFragmentViewModel objects to Dagger. Seven Providers are held: the Lines3
 * coordinator, coins, analytics, rewarded-video requests, rate-app requests, feature access and
 * game suggestions. The constructor only stores them; get() resolves all seven in one fixed order
 * and passes them to newInstance, which constructs a new view model on every call. create() offers
 * the same wiring as a static call, and the Hilt module in this package keys the view model so
 * this factory can be found.
 */
package com.oblatro.lines.lines3.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.lines3.Lines3Coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a Provider rather than the dependency itself, so lookups wait until get() and
 * each resolution follows that binding's own scope.
 */
public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  private final Provider<Lines3Coordinator> lines3CoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  /**
   * Parameter order here, in create() and in newInstance must stay aligned, since all three
   * positions are passed through unchanged to the view model constructor.
   */
  public PuzzleFragmentViewModel_Factory(Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.lines3CoordinatorProvider = lines3CoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Dependencies are resolved left to right: Lines3 coordinator, coins, analytics, rewarded
    // video, rate app, feature access, game suggestion. If any Provider throws, the later ones are
    // not called and no view model is built.
    return newInstance(lines3CoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Static factory that returns a new instance wrapping the same seven Providers, equivalent to
   * the public constructor.
   */
  public static PuzzleFragmentViewModel_Factory create(
      Provider<Lines3Coordinator> lines3CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new PuzzleFragmentViewModel_Factory(lines3CoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Builds the view model from resolved dependencies without touching any Provider.
   */
  public static PuzzleFragmentViewModel newInstance(Lines3Coordinator lines3Coordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    // Returns a fresh view model; reuse across configuration changes is left to the ViewModel
    // store, not to this method.
    return new PuzzleFragmentViewModel(lines3Coordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
