/*
 * Supplies DevConsoleFragmentViewModel instances to the dependency graph from a single provider of
 * DailyRewardCoordinator. The graph holds a factory built by either create overload and calls get
 * whenever it needs a view model, so each get constructs a fresh view model around whatever
 * coordinator the provider returns.
 */
package com.oblatro.lines.devconsole;

import com.oblatro.lines.dailyreward.DailyRewardCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DevConsoleFragmentViewModel_Factory implements Factory<DevConsoleFragmentViewModel> {
  private final Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider;

  public DevConsoleFragmentViewModel_Factory(
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider) {
    this.dailyRewardCoordinatorProvider = dailyRewardCoordinatorProvider;
  }

  @Override
  public DevConsoleFragmentViewModel get() {
    // The provider is asked for its value on every call rather than once at construction.
    return newInstance(dailyRewardCoordinatorProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it as a Dagger provider, so both overloads end up
   * storing the same field type.
   */
  public static DevConsoleFragmentViewModel_Factory create(
      javax.inject.Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider) {
    return new DevConsoleFragmentViewModel_Factory(Providers.asDaggerProvider(dailyRewardCoordinatorProvider));
  }

  public static DevConsoleFragmentViewModel_Factory create(
      Provider<DailyRewardCoordinator> dailyRewardCoordinatorProvider) {
    return new DevConsoleFragmentViewModel_Factory(dailyRewardCoordinatorProvider);
  }

  /**
   * Builds the view model directly from an existing coordinator, skipping any provider.
   */
  public static DevConsoleFragmentViewModel newInstance(
      DailyRewardCoordinator dailyRewardCoordinator) {
    return new DevConsoleFragmentViewModel(dailyRewardCoordinator);
  }
}
