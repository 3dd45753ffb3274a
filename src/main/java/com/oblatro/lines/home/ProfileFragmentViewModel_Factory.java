/*
 * Builds a ProfileFragmentViewModel from five dependencies that are held as Provider references.
 * The constructor and create only store the providers, and nothing is resolved until get is
 * called. get then calls each provider's get once, in the order analytics, user progress, coins,
 * game access and game coordinators, and hands the results to newInstance. newInstance is the only
 * code here that calls the view-model constructor, so a change to that constructor's parameters
 * must be matched in newInstance, in get and in both factory signatures.
 */
package com.oblatro.lines.home;

import com.oblatro.lines.UserProgressProvider;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.GameAccessCoordinator;
import com.oblatro.lines.game.GameType;
import com.oblatro.lines.game.base.GameCoordinator;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ProfileFragmentViewModel_Factory implements Factory<ProfileFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserProgressProvider> userProgressProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  private final Provider<GameAccessCoordinator> gameAccessCoordinatorProvider;

  /**
   * Supplies the whole GameType-to-GameCoordinator map as one value, and get passes that reference
   * through untouched, so an empty map reaches the view model as an empty map.
   */
  private final Provider<Map<GameType, GameCoordinator>> gameCoordinatorsProvider;

  public ProfileFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<UserProgressProvider> userProgressProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<Map<GameType, GameCoordinator>> gameCoordinatorsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userProgressProvider = userProgressProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.gameAccessCoordinatorProvider = gameAccessCoordinatorProvider;
    this.gameCoordinatorsProvider = gameCoordinatorsProvider;
  }

  @Override
  public ProfileFragmentViewModel get() {
    // Every call asks each provider again, so whether the same Analytics or coordinator instance
    // is reused depends on how the providers are scoped, not on this factory.
    return newInstance(analyticsProvider.get(), userProgressProvider.get(), coinsCoordinatorProvider.get(), gameAccessCoordinatorProvider.get(), gameCoordinatorsProvider.get());
  }

  public static ProfileFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<UserProgressProvider> userProgressProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<GameAccessCoordinator> gameAccessCoordinatorProvider,
      Provider<Map<GameType, GameCoordinator>> gameCoordinatorsProvider) {
    return new ProfileFragmentViewModel_Factory(analyticsProvider, userProgressProvider, coinsCoordinatorProvider, gameAccessCoordinatorProvider, gameCoordinatorsProvider);
  }

  public static ProfileFragmentViewModel newInstance(Analytics analytics,
      UserProgressProvider userProgressProvider, CoinsCoordinator coinsCoordinator,
      GameAccessCoordinator gameAccessCoordinator,
      Map<GameType, GameCoordinator> gameCoordinators) {
    return new ProfileFragmentViewModel(analytics, userProgressProvider, coinsCoordinator, gameAccessCoordinator, gameCoordinators);
  }
}
