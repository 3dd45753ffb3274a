/*
 * Dagger factory producing ImprovementAreasQuestionFragmentViewModel from a single Analytics
 * provider. On each get() call the provider is resolved and the result goes through newInstance to
 * the constructor, so no view model is reused between calls. The create overloads accept either
 * Dagger providers or javax.inject providers, and the latter are wrapped with
 * Providers.asDaggerProvider before construction.
 */
package com.oblatro.lines.onboarding.questionnaire;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImprovementAreasQuestionFragmentViewModel_Factory implements Factory<ImprovementAreasQuestionFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ImprovementAreasQuestionFragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ImprovementAreasQuestionFragmentViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ImprovementAreasQuestionFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new ImprovementAreasQuestionFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider));
  }

  public static ImprovementAreasQuestionFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new ImprovementAreasQuestionFragmentViewModel_Factory(analyticsProvider);
  }

  public static ImprovementAreasQuestionFragmentViewModel newInstance(Analytics analytics) {
    return new ImprovementAreasQuestionFragmentViewModel(analytics);
  }
}
