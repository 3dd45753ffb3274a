/*
 * Creates AdhdTestReportFragmentViewModel objects from a single dependency, a
 * BrainTestReportCoordinator parameterised with AdhdTestReport. The coordinator provider is stored
 * at construction and resolved on each get(). The result goes straight to newInstance and then to
 * the view model constructor.
 */
package com.oblatro.lines.braintest.adhd;

import com.oblatro.lines.braintest.base.BrainTestReportCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdhdTestReportFragmentViewModel_Factory implements Factory<AdhdTestReportFragmentViewModel> {
  /**
   * The type argument ties this view model to AdhdTestReport coordinators, so a coordinator for
   * another report type would not type-check.
   */
  private final Provider<BrainTestReportCoordinator<AdhdTestReport>> brainTestReportCoordinatorProvider;

  public AdhdTestReportFragmentViewModel_Factory(
      Provider<BrainTestReportCoordinator<AdhdTestReport>> brainTestReportCoordinatorProvider) {
    this.brainTestReportCoordinatorProvider = brainTestReportCoordinatorProvider;
  }

  @Override
  public AdhdTestReportFragmentViewModel get() {
    return newInstance(brainTestReportCoordinatorProvider.get());
  }

  /**
   * javax.inject overload that wraps the provider with Providers.asDaggerProvider.
   */
  public static AdhdTestReportFragmentViewModel_Factory create(
      javax.inject.Provider<BrainTestReportCoordinator<AdhdTestReport>> brainTestReportCoordinatorProvider) {
    return new AdhdTestReportFragmentViewModel_Factory(Providers.asDaggerProvider(brainTestReportCoordinatorProvider));
  }

  public static AdhdTestReportFragmentViewModel_Factory create(
      Provider<BrainTestReportCoordinator<AdhdTestReport>> brainTestReportCoordinatorProvider) {
    return new AdhdTestReportFragmentViewModel_Factory(brainTestReportCoordinatorProvider);
  }

  public static AdhdTestReportFragmentViewModel newInstance(
      BrainTestReportCoordinator<AdhdTestReport> brainTestReportCoordinator) {
    return new AdhdTestReportFragmentViewModel(brainTestReportCoordinator);
  }
}
