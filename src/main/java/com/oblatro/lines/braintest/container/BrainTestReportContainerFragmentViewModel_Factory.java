/*
 * Builds BrainTestReportContainerFragmentViewModel instances from an Analytics and a
 * BrainTestDescriptionProvider. The factory keeps one provider per constructor argument. get()
 * asks both providers for a value and hands the pair to newInstance, which calls the view model's
 * constructor. The create overloads differ only in whether javax providers are wrapped as Dagger
 * providers first.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A factory for {@link BrainTestReportContainerFragmentViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestReportContainerFragmentViewModel_Factory implements Factory<BrainTestReportContainerFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider;

  public BrainTestReportContainerFragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider) {
    this.analyticsProvider = analyticsProvider;
    this.brainTestDescriptionProvider = brainTestDescriptionProvider;
  }

  @Override
  public BrainTestReportContainerFragmentViewModel get() {
    // Builds a new view model on every call, and the providers are read in argument order,
    // analytics first.
    return newInstance(analyticsProvider.get(), brainTestDescriptionProvider.get());
  }

  public static BrainTestReportContainerFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider) {
    return new BrainTestReportContainerFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(brainTestDescriptionProvider));
  }

  public static BrainTestReportContainerFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider) {
    return new BrainTestReportContainerFragmentViewModel_Factory(analyticsProvider, brainTestDescriptionProvider);
  }

  // Takes the two values directly, with no providers, and passes them to the constructor in the
  // same order.
  public static BrainTestReportContainerFragmentViewModel newInstance(Analytics analytics,
      BrainTestDescriptionProvider brainTestDescriptionProvider) {
    return new BrainTestReportContainerFragmentViewModel(analytics, brainTestDescriptionProvider);
  }
}
