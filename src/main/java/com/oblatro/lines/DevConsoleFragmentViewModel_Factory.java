/*
 * Builds DevConsoleFragmentViewModel from a DailyRewardCoordinator supplied through a provider.
 * get() asks the provider on every call, while newInstance() takes a coordinator that is already
 * resolved.
 */
package com.oblatro.lines;

import com.oblatro.lines.dailyreward.DailyRewardCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevConsoleFragmentViewModel_Factory implements Factory<DevConsoleFragmentViewModel> {
  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  public DevConsoleFragmentViewModel_Factory(
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider) {
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
  }

  @Override
  public DevConsoleFragmentViewModel get() {
    // The provider decides whether the coordinator is shared or new. This factory always makes a
    // new view model.
    return newInstance(dailyRewardCoordinatorProvider.get());
  }

  /**
   * Makes a new factory on each call.
   */
  public static DevConsoleFragmentViewModel_Factory create(
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider) {
    return new DevConsoleFragmentViewModel_Factory(dailyRewardCoordinatorProvider);
  }

  public static DevConsoleFragmentViewModel newInstance(
      DailyRewardCoordinator dailyRewardCoordinator) {
    return new DevConsoleFragmentViewModel(dailyRewardCoordinator);
  }
}
