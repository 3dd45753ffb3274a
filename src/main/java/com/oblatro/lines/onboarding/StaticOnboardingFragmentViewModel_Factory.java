/*
 * Supplies StaticOnboardingFragmentViewModel to the Dagger graph from a LocalDatabase provider and
 * an Analytics provider. create stores both providers, and get reads one value from each and
 * passes them to newInstance, which runs the constructor. Each get returns a new view model.
 */
package com.oblatro.lines.onboarding;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.database.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticOnboardingFragmentViewModel_Factory implements Factory<StaticOnboardingFragmentViewModel> {
  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public StaticOnboardingFragmentViewModel_Factory(
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider) {
    this.localDatabaseProvider = localDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StaticOnboardingFragmentViewModel get() {
    // Both providers are queried on every call; sharing across view models depends on their scope.
    return newInstance(localDatabaseProvider.get(), analyticsProvider.get());
  }

  public static StaticOnboardingFragmentViewModel_Factory create(
      Provider<LocalDatabase> localDatabaseProvider, Provider<Analytics> analyticsProvider) {
    return new StaticOnboardingFragmentViewModel_Factory(localDatabaseProvider, analyticsProvider);
  }

  /**
   * Database first, then analytics, matching the constructor.
   */
  public static StaticOnboardingFragmentViewModel newInstance(LocalDatabase localDatabase,
      Analytics analytics) {
    return new StaticOnboardingFragmentViewModel(localDatabase, analytics);
  }
}
