/*
 * Builds LevelSelectorFragmentViewModel for Dagger from five dependencies held as providers. The
 * constructor only stores the providers, and nothing is resolved until get() is called. get()
 * pulls one value from each provider and hands them to newInstance, the single place that calls
 * the view model constructor. create() is a static wrapper around the constructor, and newInstance
 * can be called directly with ready-made values, skipping the providers.
 */
package com.oblatro.lines.savedude.levelselector;

import com.oblatro.lines.Analytics;
import com.oblatro.lines.FeatureAccessCoordinator;
import com.oblatro.lines.savedude.SaveDudeCoordinator;
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider;
import com.oblatro.lines.savedude.database.SaveDudeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelSelectorFragmentViewModel_Factory implements Factory<LevelSelectorFragmentViewModel> {
  /**
   * Each provider field is read only in get(); whether repeated get() calls share a dependency
   * depends on how that provider is scoped, not on this class.
   */
  private final Provider<SaveDudeCatalogProvider> levelProvider;

  private final Provider<SaveDudeDatabase> saveDudeDatabaseProvider;

  private final Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider;

  public LevelSelectorFragmentViewModel_Factory(
      Provider<SaveDudeCatalogProvider> levelProvider,
      Provider<SaveDudeDatabase> saveDudeDatabaseProvider,
      Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    this.levelProvider = levelProvider;
    this.saveDudeDatabaseProvider = saveDudeDatabaseProvider;
    this.saveDudeCoordinatorProvider = saveDudeCoordinatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureAccessCoordinatorProvider = featureAccessCoordinatorProvider;
  }

  @Override
  public LevelSelectorFragmentViewModel get() {
    // Providers are asked in constructor-parameter order; if any one throws, no view model is
    // built.
    return newInstance(levelProvider.get(), saveDudeDatabaseProvider.get(), saveDudeCoordinatorProvider.get(), analyticsProvider.get(), featureAccessCoordinatorProvider.get());
  }

  public static LevelSelectorFragmentViewModel_Factory create(
      Provider<SaveDudeCatalogProvider> levelProvider,
      Provider<SaveDudeDatabase> saveDudeDatabaseProvider,
      Provider<SaveDudeCoordinator> saveDudeCoordinatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeatureAccessCoordinator> featureAccessCoordinatorProvider) {
    return new LevelSelectorFragmentViewModel_Factory(levelProvider, saveDudeDatabaseProvider, saveDudeCoordinatorProvider, analyticsProvider, featureAccessCoordinatorProvider);
  }

  /**
   * Argument order mirrors the view model constructor, so adding or reordering a constructor
   * parameter means editing this signature, get() and create() together.
   */
  public static LevelSelectorFragmentViewModel newInstance(SaveDudeCatalogProvider levelProvider,
      SaveDudeDatabase saveDudeDatabase, SaveDudeCoordinator saveDudeCoordinator,
      Analytics analytics, FeatureAccessCoordinator featureAccessCoordinator) {
    return new LevelSelectorFragmentViewModel(levelProvider, saveDudeDatabase, saveDudeCoordinator, analytics, featureAccessCoordinator);
  }
}
