/*
 * Dagger factory that exposes the equivalent game's catalog provider under the general
 * GameCatalogProvider type. get pulls an EquivalentGameCatalogProvider from its provider and
 * passes it through EquivalentDaggerModule.INSTANCE.provideGameCatalogProvider. The result is
 * null-checked before it is returned. Code that depends on GameCatalogProvider therefore receives
 * whatever that module method returns for this game.
 */
package com.oblatro.lines.game.equivalent;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.equivalent.catalog.EquivalentGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EquivalentDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<EquivalentGameCatalogProvider> gameCatalogProvider;

  public EquivalentDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<EquivalentGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static EquivalentDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<EquivalentGameCatalogProvider> gameCatalogProvider) {
    return new EquivalentDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      EquivalentGameCatalogProvider gameCatalogProvider) {
    // The module is reached through its INSTANCE object rather than a static method, and
    // Preconditions throws on a null result instead of letting null enter the graph.
    return Preconditions.checkNotNullFromProvides(EquivalentDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
