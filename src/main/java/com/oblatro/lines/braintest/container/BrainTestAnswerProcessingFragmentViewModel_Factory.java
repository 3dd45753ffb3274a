/*
 * Builds BrainTestAnswerProcessingFragmentViewModel objects for Dagger from two providers, one for
 * Analytics and one for FeatureAccessCoordinator. The providers are stored when the factory is
 * constructed. Each get() call then resolves both and hands the values to newInstance, which runs
 * the view model constructor. The two create overloads differ only in whether they take
 * javax.inject or Dagger providers.
 */
package com.oblatro.lines.braintest.container;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestAnswerProcessingFragmentViewModel_Factory implements Factory<BrainTestAnswerProcessingFragmentViewModel> {
  /**
   * Kept as a provider rather than a resolved value, so the dependency is fetched only when a view
   * model is built.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public BrainTestAnswerProcessingFragmentViewModel_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  /**
   * Builds a new view model on every call. Java evaluates arguments left to right, so analytics is
   * resolved before the coordinator.
   */
  @Override
  public BrainTestAnswerProcessingFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads reach the
   * same constructor.
   */
  public static BrainTestAnswerProcessingFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new BrainTestAnswerProcessingFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider));
  }

  public static BrainTestAnswerProcessingFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new BrainTestAnswerProcessingFragmentViewModel_Factory(analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, with no caching, so callers can
   * build an instance without providers.
   */
  public static BrainTestAnswerProcessingFragmentViewModel newInstance(Analytics analytics,
      FeatureAccessCoordinator featureAccessCoordinator) {
    return new BrainTestAnswerProcessingFragmentViewModel(analytics, featureAccessCoordinator);
  }
}
