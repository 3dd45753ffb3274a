/*
 * Builds HomeFragmentViewModel for dependency injection from five providers held in final fields.
 * Each get() call asks every provider for a value in a fixed order: analytics, local database,
 * daily reward coordinator, remote config and daily reward start helper. It passes them to
 * newInstance, which calls the constructor in that same order. create() wraps the providers in a
 * new factory, and newInstance serves callers that already hold the dependencies.
 */
package com.oblatro.lines.home;

import com.oblatro.lines.DailyRewardStartHelper;
import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.config.remote.RemoteConfig;
import com.oblatro.lines.dailyreward.DailyRewardCoordinator;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider;

  public HomeFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dailyRewardStartHelperProvider = dailyRewardStartHelperProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Builds a new view model on each call. Arguments are evaluated left to right, so if one
    // provider throws, the ones after it are never queried.
    return newInstance(analyticsProvider.get(), localDatabaseProvider.get(), dailyRewardCoordinatorProvider.get(), remoteConfigProvider.get(), dailyRewardStartHelperProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalDatabase> localDatabaseProvider,
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DailyRewardStartHelper> dailyRewardStartHelperProvider) {
    return new HomeFragmentViewModel_Factory(analyticsProvider, localDatabaseProvider, dailyRewardCoordinatorProvider, remoteConfigProvider, dailyRewardStartHelperProvider);
  }

  /**
   * Static, so it can be called without a factory; it adds no checks of its own, so null arguments
   * reach the constructor as given.
   */
  public static HomeFragmentViewModel newInstance(Analytics analytics, LocalDatabase localDatabase,
      DailyRewardCoordinator dailyRewardCoordinator, RemoteConfig remoteConfig,
      DailyRewardStartHelper dailyRewardStartHelper) {
    return new HomeFragmentViewModel(analytics, localDatabase, dailyRewardCoordinator, remoteConfig, dailyRewardStartHelper);
  }
}
