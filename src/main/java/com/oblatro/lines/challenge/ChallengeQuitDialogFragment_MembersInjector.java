/*
 * Injects an Analytics instance into a ChallengeQuitDialogFragment through its setAnalytics
 * setter. Each time injectMembers runs, it pulls one value from the provider and passes it to the
 * static injectSetAnalytics helper.
 */
package com.oblatro.lines.challenge;

import com.oblatro.lines.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeQuitDialogFragment_MembersInjector implements MembersInjector<ChallengeQuitDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ChallengeQuitDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChallengeQuitDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ChallengeQuitDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChallengeQuitDialogFragment instance) {
    injectSetAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Can be called on its own to give a fragment a specific Analytics instance without going
   * through a provider.
   */
  public static void injectSetAnalytics(ChallengeQuitDialogFragment instance, Analytics analytics) {
    instance.setAnalytics(analytics);
  }
}
