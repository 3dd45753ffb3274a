/*
 * Builds GeneralIqTestReportFragmentViewModel from a single BrainTestReportCoordinator typed to
 * GeneralIqTestReport, taken from a provider on each get. The create overloads accept javax.inject
 * or Dagger providers and wrap the former. newInstance constructs directly from a coordinator that
 * is already resolved.
 */
package com.oblatro.lines.braintest.generaliq;

import com.oblatro.lines.braintest.base.BrainTestReportCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeneralIqTestReportFragmentViewModel_Factory implements Factory<GeneralIqTestReportFragmentViewModel> {
  /**
   * The type parameter ties the coordinator to GeneralIqTestReport, so a coordinator for another
   * report type does not fit.
   */
  private final Provider<BrainTestReportCoordinator<GeneralIqTestReport>> brainTestReportCoordinatorProvider;

  public GeneralIqTestReportFragmentViewModel_Factory(
      Provider<BrainTestReportCoordinator<GeneralIqTestReport>> brainTestReportCoordinatorProvider) {
    this.brainTestReportCoordinatorProvider = brainTestReportCoordinatorProvider;
  }

  @Override
  public GeneralIqTestReportFragmentViewModel get() {
    // Builds a new view model on every call; whether the coordinator is shared depends on how its
    // provider is bound.
    return newInstance(brainTestReportCoordinatorProvider.get());
  }

  public static GeneralIqTestReportFragmentViewModel_Factory create(
      javax.inject.Provider<BrainTestReportCoordinator<GeneralIqTestReport>> brainTestReportCoordinatorProvider) {
    return new GeneralIqTestReportFragmentViewModel_Factory(Providers.asDaggerProvider(brainTestReportCoordinatorProvider));
  }

  public static GeneralIqTestReportFragmentViewModel_Factory create(
      Provider<BrainTestReportCoordinator<GeneralIqTestReport>> brainTestReportCoordinatorProvider) {
    return new GeneralIqTestReportFragmentViewModel_Factory(brainTestReportCoordinatorProvider);
  }

  public static GeneralIqTestReportFragmentViewModel newInstance(
      BrainTestReportCoordinator<GeneralIqTestReport> brainTestReportCoordinator) {
    return new GeneralIqTestReportFragmentViewModel(brainTestReportCoordinator);
  }
}
