/*
 * Builds BrainTestHomeFragmentViewModel objects for Dagger. Each get call takes one Analytics and
 * one BrainTestLibraryItemListProvider from the stored providers and passes them to the view
 * model's constructor. The two create overloads accept either javax.inject or Dagger providers.
 * The javax.inject ones are wrapped with Providers.asDaggerProvider, so both routes reach the same
 * constructor.
 */
package com.oblatro.lines.braintest.library;

import com.oblatro.lines.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestHomeFragmentViewModel_Factory implements Factory<BrainTestHomeFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrainTestLibraryItemListProvider> brainTestLibraryItemListProvider;

  public BrainTestHomeFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<BrainTestLibraryItemListProvider> brainTestLibraryItemListProvider) {
    this.analyticsProvider = analyticsProvider;
    this.brainTestLibraryItemListProvider = brainTestLibraryItemListProvider;
  }

  @Override
  public BrainTestHomeFragmentViewModel get() {
    // Both providers are resolved again on every call, and each call constructs a new view model.
    return newInstance(analyticsProvider.get(), brainTestLibraryItemListProvider.get());
  }

  public static BrainTestHomeFragmentViewModel_Factory create(
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<BrainTestLibraryItemListProvider> brainTestLibraryItemListProvider) {
    return new BrainTestHomeFragmentViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(brainTestLibraryItemListProvider));
  }

  public static BrainTestHomeFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<BrainTestLibraryItemListProvider> brainTestLibraryItemListProvider) {
    return new BrainTestHomeFragmentViewModel_Factory(analyticsProvider, brainTestLibraryItemListProvider);
  }

  /**
   * Static shortcut that skips the providers, for callers that already hold both dependencies.
   */
  public static BrainTestHomeFragmentViewModel newInstance(Analytics analytics,
      BrainTestLibraryItemListProvider brainTestLibraryItemListProvider) {
    return new BrainTestHomeFragmentViewModel(analytics, brainTestLibraryItemListProvider);
  }
}
