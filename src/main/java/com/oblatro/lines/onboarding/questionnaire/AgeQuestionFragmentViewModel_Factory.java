/*
 * Dagger factory that builds an AgeQuestionFragmentViewModel from an Analytics provider. get()
 * resolves Analytics on each call and passes it to newInstance, which calls the constructor, so
 * every call yields a new view model. The two create overloads differ only in the provider type
 * they accept, with javax.inject providers adapted through Providers.asDaggerProvider.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AgeQuestionFragmentViewModel_Factory implements Factory<AgeQuestionFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public AgeQuestionFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AgeQuestionFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static AgeQuestionFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new AgeQuestionFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static AgeQuestionFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new AgeQuestionFragmentViewModel_Factory(analyticsProvider);
  }

  public static AgeQuestionFragmentViewModel newInstance(Analytics analytics) {
    return new AgeQuestionFragmentViewModel(analytics);
  }
}
