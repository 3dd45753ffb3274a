/*
 * Dagger factory for GenderQuestionFragmentViewModel whose only dependency is Analytics. get()
 * asks the provider for Analytics on every call and hands it to newInstance, so each call builds a
 * fresh view model. One create overload takes Dagger providers directly, and the other takes
 * javax.inject providers, adapted through Providers.asDaggerProvider.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GenderQuestionFragmentViewModel_Factory implements Factory<GenderQuestionFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public GenderQuestionFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GenderQuestionFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static GenderQuestionFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new GenderQuestionFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static GenderQuestionFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new GenderQuestionFragmentViewModel_Factory(analyticsProvider);
  }

  public static GenderQuestionFragmentViewModel newInstance(Analytics analytics) {
    return new GenderQuestionFragmentViewModel(analytics);
  }
}
