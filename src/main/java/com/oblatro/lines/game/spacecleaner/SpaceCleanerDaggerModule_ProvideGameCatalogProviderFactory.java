/*
 * Supplies a Pair of a String key and a GameCatalogProvider for the Space Cleaner game. get()
 * takes a SpaceCleanerGameCatalogProvider from its provider and passes it to the module's
 * provideGameCatalogProvider, whose result must not be null.
 */
package com.oblatro.lines.game.spacecleaner;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

public final class SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory implements Factory<Pair<String, GameCatalogProvider>> {
  private final Provider<SpaceCleanerGameCatalogProvider> gameCatalogProvider;

  public SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<SpaceCleanerGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public Pair<String, GameCatalogProvider> get() {
    // The catalog provider is fetched on every call, so how often it is built depends on the
    // provider passed to create.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory create(
      javax.inject.Provider<SpaceCleanerGameCatalogProvider> gameCatalogProvider) {
    return new SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory(Providers.asDaggerProvider(gameCatalogProvider));
  }

  public static SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<SpaceCleanerGameCatalogProvider> gameCatalogProvider) {
    return new SpaceCleanerDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  /**
   * Delegates to the module singleton. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so a null pair never reaches callers.
   */
  public static Pair<String, GameCatalogProvider> provideGameCatalogProvider(
      SpaceCleanerGameCatalogProvider gameCatalogProvider) {
    return Preconditions.checkNotNullFromProvides(SpaceCleanerDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
