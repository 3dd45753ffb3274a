/*
 * Creates Big5TestReportFragmentViewModel instances from a report coordinator typed to
 * Big5TestReport. The factory keeps the coordinator provider and resolves it on each get, so each
 * call yields a new view model. create either wraps a javax provider or takes a Dagger provider as
 * it is.
 */
package com.oblatro.lines.braintest.big5;

import com.oblatro.lines.braintest.base.BrainTestReportCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Big5TestReportFragmentViewModel_Factory implements Factory<Big5TestReportFragmentViewModel> {
  /**
   * The type parameter ties the coordinator to Big5TestReport, so only a coordinator of that
   * report type fits here.
   */
  private final Provider<BrainTestReportCoordinator<Big5TestReport>> brainTestReportCoordinatorProvider;

  public Big5TestReportFragmentViewModel_Factory(
      Provider<BrainTestReportCoordinator<Big5TestReport>> brainTestReportCoordinatorProvider) {
    this.brainTestReportCoordinatorProvider = brainTestReportCoordinatorProvider;
  }

  @Override
  public Big5TestReportFragmentViewModel get() {
    return newInstance(brainTestReportCoordinatorProvider.get());
  }

  public static Big5TestReportFragmentViewModel_Factory create(
      javax.inject.Provider<BrainTestReportCoordinator<Big5TestReport>> brainTestReportCoordinatorProvider) {
    return new Big5TestReportFragmentViewModel_Factory(Providers.asDaggerProvider(brainTestReportCoordinatorProvider));
  }

  public static Big5TestReportFragmentViewModel_Factory create(
      Provider<BrainTestReportCoordinator<Big5TestReport>> brainTestReportCoordinatorProvider) {
    return new Big5TestReportFragmentViewModel_Factory(brainTestReportCoordinatorProvider);
  }

  public static Big5TestReportFragmentViewModel newInstance(
      BrainTestReportCoordinator<Big5TestReport> brainTestReportCoordinator) {
    // Both get and direct callers end here, so a change to the constructor's parameters only needs
    // to be matched in this one place in this class.
    return new Big5TestReportFragmentViewModel(brainTestReportCoordinator);
  }
}
