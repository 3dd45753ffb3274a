/*
 * Supplies UnlockedLevelsAndPuzzlesConsistencyEnsurer objects through Dagger's Factory interface.
 * On each get() the two stored providers are asked for their values, and those values go straight
 * to newInstance, which runs the constructor. Callers holding javax.inject providers use the first
 * create overload, which adapts them. Callers holding Dagger providers use the second, which
 * stores them as given.
 */
package com.oblatro.lines.gamecontainer;

import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.gamedao.GameDaoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory implements Factory<UnlockedLevelsAndPuzzlesConsistencyEnsurer> {
  // Queried on every get() call, so its own scoping decides whether separate ensurers receive the
  // same GameDaoProvider.
  private final Provider<GameDaoProvider> gameDaoProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  public UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory(
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider) {
    this.gameDaoProvider = gameDaoProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
  }

  @Override
  public UnlockedLevelsAndPuzzlesConsistencyEnsurer get() {
    // Builds a fresh ensurer on every call, because the factory caches no instance.
    return newInstance(gameDaoProvider.get(), gameCatalogProviderProvider.get());
  }

  public static UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory create(
      javax.inject.Provider<GameDaoProvider> gameDaoProvider,
      javax.inject.Provider<GameCatalogProviderProvider> gameCatalogProviderProvider) {
    return new UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory(Providers.asDaggerProvider(gameDaoProvider), Providers.asDaggerProvider(gameCatalogProviderProvider));
  }

  public static UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory create(
      Provider<GameDaoProvider> gameDaoProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider) {
    return new UnlockedLevelsAndPuzzlesConsistencyEnsurer_Factory(gameDaoProvider, gameCatalogProviderProvider);
  }

  // Static, so the constructor call can be made from already-resolved dependencies without any
  // factory or provider.
  public static UnlockedLevelsAndPuzzlesConsistencyEnsurer newInstance(
      GameDaoProvider gameDaoProvider, GameCatalogProviderProvider gameCatalogProviderProvider) {
    return new UnlockedLevelsAndPuzzlesConsistencyEnsurer(gameDaoProvider, gameCatalogProviderProvider);
  }
}
