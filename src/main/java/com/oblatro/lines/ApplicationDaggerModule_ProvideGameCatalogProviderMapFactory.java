/*
 * Supplies a map from string keys to GameCatalogProvider objects.
 * ApplicationDaggerModule.provideGameCatalogProviderMap builds the map from a set of (key, object)
 * pairs that is fetched from the upstream provider on each get(). Here the values are the catalog
 * objects themselves, not javax.inject.Provider wrappers. Every value therefore already exists by
 * the time the pair set is supplied.
 */
package com.oblatro.lines;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory implements Factory<Map<String, GameCatalogProvider>> {
  private final Provider<Set<Pair<String, GameCatalogProvider>>> gameCatalogProviderPairSetProvider;

  public ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory(
      Provider<Set<Pair<String, GameCatalogProvider>>> gameCatalogProviderPairSetProvider) {
    this.gameCatalogProviderPairSetProvider = gameCatalogProviderPairSetProvider;
  }

  @Override
  public Map<String, GameCatalogProvider> get() {
    // The pair set is fetched again on each call, so the map is built from whatever set the
    // provider returns at that call.
    return provideGameCatalogProviderMap(gameCatalogProviderPairSetProvider.get());
  }

  public static ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory create(
      javax.inject.Provider<Set<Pair<String, GameCatalogProvider>>> gameCatalogProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory(Providers.asDaggerProvider(gameCatalogProviderPairSetProvider));
  }

  public static ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory create(
      Provider<Set<Pair<String, GameCatalogProvider>>> gameCatalogProviderPairSetProvider) {
    return new ApplicationDaggerModule_ProvideGameCatalogProviderMapFactory(gameCatalogProviderPairSetProvider);
  }

  public static Map<String, GameCatalogProvider> provideGameCatalogProviderMap(
      Set<Pair<String, GameCatalogProvider>> gameCatalogProviderPairSet) {
    // A null map from the module method causes an exception here instead of a null result.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGameCatalogProviderMap(gameCatalogProviderPairSet));
  }
}
