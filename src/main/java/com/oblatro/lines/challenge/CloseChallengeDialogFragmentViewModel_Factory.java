/*
 * Builds CloseChallengeDialogFragmentViewModel objects that depend only on Analytics. get()
 * fetches the Analytics value from its provider and passes it to newInstance. Every call yields a
 * new view model.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseChallengeDialogFragmentViewModel_Factory implements Factory<CloseChallengeDialogFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public CloseChallengeDialogFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The Analytics dependency is fetched at call time, not stored when the factory is built.
   */
  @Override
  public CloseChallengeDialogFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static CloseChallengeDialogFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new CloseChallengeDialogFragmentViewModel_Factory(analyticsProvider);
  }

  /**
   * Builds the view model from an Analytics value the caller already holds.
   */
  public static CloseChallengeDialogFragmentViewModel newInstance(Analytics analytics) {
    return new CloseChallengeDialogFragmentViewModel(analytics);
  }
}
