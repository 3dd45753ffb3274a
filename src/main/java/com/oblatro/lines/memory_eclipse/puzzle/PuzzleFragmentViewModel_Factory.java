/*
 * Builds PuzzleFragmentViewModel from seven services: the game coordinator and the coin,
 * analytics, rewarded-video, rate-app, feature-access and game-suggestion coordinators. Each is
 * stored as a Provider and left unresolved until get(), so creating the factory does not resolve
 * any of them. get() resolves all seven and forwards them to newInstance, the single place that
 * calls the view model constructor. create just wraps a set of providers in a new factory.
 */
package com.oblatro.lines.memory_eclipse.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * There are seven provider fields, one per constructor parameter and in the same order; adding a
   * dependency means updating the fields, the constructor, create, get() and newInstance together.
   */
  private final Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  public PuzzleFragmentViewModel_Factory(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.memoryEclipseCoordinatorProvider = memoryEclipseCoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  @Override
  public PuzzleFragmentViewModel get() {
    // Arguments are resolved left to right on every call, so a provider that throws aborts the
    // call before later providers are asked, and each successful call yields a new view model.
    return newInstance(memoryEclipseCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor; because it is static, callers need no instance to
   * obtain a factory.
   */
  public static PuzzleFragmentViewModel_Factory create(
      Provider<MemoryEclipseCoordinator> memoryEclipseCoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new PuzzleFragmentViewModel_Factory(memoryEclipseCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Lets callers that already hold the seven services skip the providers. All seven parameter
   * types are distinct, so passing arguments in the wrong order fails at compile time rather than
   * at run time.
   */
  public static PuzzleFragmentViewModel newInstance(
      MemoryEclipseCoordinator memoryEclipseCoordinator, CoinsCoordinator coinsCoordinator,
      Analytics analytics, RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new PuzzleFragmentViewModel(memoryEclipseCoordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
