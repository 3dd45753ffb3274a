/*
 * Builds DailyRewardDialogFragmentViewModel instances for Dagger from four providers: analytics,
 * coins coordinator, daily reward coordinator and feature access coordinator. Every get call
 * resolves each provider once and passes the results to newInstance, which constructs a new view
 * model. create wraps supplied providers in a factory, and the static newInstance builds a view
 * model from dependencies already in hand.
 */
package com.oblatro.lines.dailyreward;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyRewardDialogFragmentViewModel_Factory implements Factory<DailyRewardDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

  /**
   * When this is backed by DailyRewardCoordinator_Factory, resolving it also resolves that
   * factory's own database, coins and ad providers.
   */
  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public DailyRewardDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coinsCoordinatorProvider = coinsCoordinatorProvider;
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public DailyRewardDialogFragmentViewModel get() {
    // Providers are resolved left to right in constructor order; an exception from any of them
    // stops construction before the view model exists.
    return newInstance(analyticsProvider.get(), coinsCoordinatorProvider.get(), dailyRewardCoordinatorProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static DailyRewardDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CoinsCoordinator> coinsCoordinatorProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new DailyRewardDialogFragmentViewModel_Factory(analyticsProvider, coinsCoordinatorProvider, dailyRewardCoordinatorProvider, featureAccessCoordinatorProvider);
  }

  public static DailyRewardDialogFragmentViewModel newInstance(Analytics analytics,
      CoinsCoordinator coinsCoordinator, DailyRewardCoordinator dailyRewardCoordinator,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new DailyRewardDialogFragmentViewModel(analytics, coinsCoordinator, dailyRewardCoordinator, featureAccessCoordinator);
  }
}
