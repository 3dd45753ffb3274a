/*
 * Adapts ChemicalSortDaggerModule.provideGameCatalogProvider into a Dagger factory that yields a
 * pair of a string and a GameCatalogProvider. On get it resolves a ChemicalSortGameCatalogProvider
 * from the stored provider and hands it to the module. It rejects a null result.
 */
package com.oblatro.lines.game.chemicalsort;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

public final class ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory implements Factory<Pair<String, GameCatalogProvider>> {
  private final Provider<ChemicalSortGameCatalogProvider> gameCatalogProvider;

  public ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<ChemicalSortGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public Pair<String, GameCatalogProvider> get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory create(
      javax.inject.Provider<ChemicalSortGameCatalogProvider> gameCatalogProvider) {
    // Wraps the javax.inject provider into the Dagger provider type before storing it.
    return new ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory(Providers.asDaggerProvider(gameCatalogProvider));
  }

  public static ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<ChemicalSortGameCatalogProvider> gameCatalogProvider) {
    return new ChemicalSortDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static Pair<String, GameCatalogProvider> provideGameCatalogProvider(
      ChemicalSortGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the pair handed to consumers is never null.
    return Preconditions.checkNotNullFromProvides(ChemicalSortDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
