/*
 * Builds BrainTestLibraryItemListProvider objects from four dependencies: the remote config
 * provider, the feature access coordinator, the description provider and the DAO. get resolves
 * each stored provider in that fixed order and hands the values to newInstance, which calls the
 * constructor. The two create overloads differ only in the provider type they accept. javax.inject
 * providers are wrapped with Providers.asDaggerProvider before being stored.
 */
package com.oblatro.lines.braintest.library;

import com.oblatro.lines.braintest.base.BrainTestDao;
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider;
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider;
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrainTestLibraryItemListProvider_Factory implements Factory<BrainTestLibraryItemListProvider> {
  private final Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  private final Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider;

  private final Provider<BrainTestDao> brainTestDaoProvider;

  /**
   * The four parameters all have different types. If the order used here, in get and in
   * newInstance ever fell out of step, compilation would fail instead of the values silently
   * swapping.
   */
  public BrainTestLibraryItemListProvider_Factory(
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    this.brainTestRemoteConfigProvider = brainTestRemoteConfigProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
    this.brainTestDescriptionProvider = brainTestDescriptionProvider;
    this.brainTestDaoProvider = brainTestDaoProvider;
  }

  @Override
  public BrainTestLibraryItemListProvider get() {
    // Every call constructs a new BrainTestLibraryItemListProvider. Java evaluates arguments left
    // to right, so the remote config provider is resolved first and the DAO provider last.
    return newInstance(brainTestRemoteConfigProvider.get(), featureAccessCoordinatorProvider.get(), brainTestDescriptionProvider.get(), brainTestDaoProvider.get());
  }

  public static BrainTestLibraryItemListProvider_Factory create(
      javax.inject.Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      javax.inject.Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      javax.inject.Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      javax.inject.Provider<BrainTestDao> brainTestDaoProvider) {
    // Wrapping keeps the stored fields typed as Dagger providers, so get behaves the same
    // whichever overload built the factory.
    return new BrainTestLibraryItemListProvider_Factory(Providers.asDaggerProvider(brainTestRemoteConfigProvider), Providers.asDaggerProvider(featureAccessCoordinatorProvider), Providers.asDaggerProvider(brainTestDescriptionProvider), Providers.asDaggerProvider(brainTestDaoProvider));
  }

  public static BrainTestLibraryItemListProvider_Factory create(
      Provider<BrainTestRemoteConfigProvider> brainTestRemoteConfigProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider,
      Provider<BrainTestDescriptionProvider> brainTestDescriptionProvider,
      Provider<BrainTestDao> brainTestDaoProvider) {
    return new BrainTestLibraryItemListProvider_Factory(brainTestRemoteConfigProvider, featureAccessCoordinatorProvider, brainTestDescriptionProvider, brainTestDaoProvider);
  }

  /**
   * Static constructor shortcut for callers already holding all four dependencies. It passes its
   * arguments through unchecked, so a null reaches the constructor as is.
   */
  public static BrainTestLibraryItemListProvider newInstance(
      BrainTestRemoteConfigProvider brainTestRemoteConfigProvider,
      FeatureAccessCoordinator featureAccessCoordinator,
      BrainTestDescriptionProvider brainTestDescriptionProvider, BrainTestDao brainTestDao) {
    return new BrainTestLibraryItemListProvider(brainTestRemoteConfigProvider, featureAccessCoordinator, brainTestDescriptionProvider, brainTestDao);
  }
}
