/*
 * Dagger factory that creates PrimaryGoalQuestionFragmentViewModel with a single Analytics
 * dependency. get() fetches Analytics from the stored provider on each call and builds the view
 * model through newInstance, so callers never receive a shared instance from this factory. The two
 * create overloads differ only in the provider type, and javax.inject providers are converted with
 * Providers.asDaggerProvider.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrimaryGoalQuestionFragmentViewModel_Factory implements Factory<PrimaryGoalQuestionFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public PrimaryGoalQuestionFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PrimaryGoalQuestionFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static PrimaryGoalQuestionFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new PrimaryGoalQuestionFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static PrimaryGoalQuestionFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new PrimaryGoalQuestionFragmentViewModel_Factory(analyticsProvider);
  }

  public static PrimaryGoalQuestionFragmentViewModel newInstance(Analytics analytics) {
    return new PrimaryGoalQuestionFragmentViewModel(analytics);
  }
}
