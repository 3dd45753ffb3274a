/*
 * Builds QuestionnaireOnboardingFragmentViewModel by pulling an Analytics instance from the stored
 * provider on each get() and passing it to the constructor. A caller can hand in either provider
 * type through the two create overloads.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QuestionnaireOnboardingFragmentViewModel_Factory implements Factory<QuestionnaireOnboardingFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public QuestionnaireOnboardingFragmentViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuestionnaireOnboardingFragmentViewModel get() {
    // The provider is queried on every call, so each view model gets whatever Analytics instance
    // the provider returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static QuestionnaireOnboardingFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Adapts a javax.inject provider to Dagger's own Provider type before storing it.
    return new QuestionnaireOnboardingFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static QuestionnaireOnboardingFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new QuestionnaireOnboardingFragmentViewModel_Factory(analyticsProvider);
  }

  public static QuestionnaireOnboardingFragmentViewModel newInstance(Analytics analytics) {
    return new QuestionnaireOnboardingFragmentViewModel(analytics);
  }
}
