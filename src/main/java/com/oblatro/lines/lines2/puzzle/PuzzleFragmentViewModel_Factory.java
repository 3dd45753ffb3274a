/*
 * Builds a PuzzleFragmentViewModel from seven dependencies, each held as a provider. Constructing
 * the factory resolves nothing. get() requests one value from every provider and passes them to
 * newInstance, which invokes the view model constructor. create is a static entry point that wraps
 * the constructor, and newInstance builds the view model from ready values without any providers.
 */
package com.oblatro.lines.lines2.puzzle;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.CoinsCoordinator;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.GameSuggestionCoordinator;
import com.oblatro.lines.RateAppRequestCoordinator;
import com.oblatro.lines.RewardedVideoRequestCoordinator;
import com.oblatro.lines.lines2.Lines2Coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleFragmentViewModel_Factory implements Factory<PuzzleFragmentViewModel> {
  /**
   * Providers stay unresolved so that each get() can ask them again. Whether that yields fresh
   * objects depends on each binding's scope.
   */
  private final Provider<Lines2Coordinator> lines2CoordinatorProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider;

  private final Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider;

  public PuzzleFragmentViewModel_Factory(Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    this.lines2CoordinatorProvider = lines2CoordinatorProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rewardedVideoRequestCoordinatorProvider = rewardedVideoRequestCoordinatorProvider;
    this.rateAppRequestCoordinatorProvider = rateAppRequestCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.gameSuggestionCoordinatorProvider = gameSuggestionCoordinatorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked from the lines2 coordinator
   * through the game suggestion coordinator. If one throws, the later ones are never asked and no
   * view model is made.
   */
  @Override
  public PuzzleFragmentViewModel get() {
    return newInstance(lines2CoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), rewardedVideoRequestCoordinatorProvider.get(), rateAppRequestCoordinatorProvider.get(), featureAccessCoordinatorProvider.get(), gameSuggestionCoordinatorProvider.get());
  }

  /**
   * Takes the providers in the same seven-position order as the constructor. Because all seven
   * parameter types differ, a swapped argument fails to compile rather than silently wiring the
   * wrong dependency.
   */
  public static PuzzleFragmentViewModel_Factory create(
      Provider<Lines2Coordinator> lines2CoordinatorProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider, Provider<Analytics> analyticsProvider,
      Provider<RewardedVideoRequestCoordinator> rewardedVideoRequestCoordinatorProvider,
      Provider<RateAppRequestCoordinator> rateAppRequestCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<GameSuggestionCoordinator> gameSuggestionCoordinatorProvider) {
    return new PuzzleFragmentViewModel_Factory(lines2CoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, rewardedVideoRequestCoordinatorProvider, rateAppRequestCoordinatorProvider, featureAccessCoordinatorProvider, gameSuggestionCoordinatorProvider);
  }

  /**
   * Parameter order mirrors the PuzzleFragmentViewModel constructor. Adding a dependency there
   * means adding it here, in get(), in create and in the constructor, at the same position.
   */
  public static PuzzleFragmentViewModel newInstance(Lines2Coordinator lines2Coordinator,
      CoinsCoordinator coinsCoordinator, Analytics analytics,
      RewardedVideoRequestCoordinator rewardedVideoRequestCoordinator,
      RateAppRequestCoordinator rateAppRequestCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator,
      GameSuggestionCoordinator gameSuggestionCoordinator) {
    return new PuzzleFragmentViewModel(lines2Coordinator, coinsCoordinator, analytics, rewardedVideoRequestCoordinator, rateAppRequestCoordinator, featureAccessCoordinator, gameSuggestionCoordinator);
  }
}
