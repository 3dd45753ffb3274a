/*
 * Adapts CalculationDaggerModule.provideGameCatalogProvider to the Provider interface. Each get
 * asks the stored provider for a CalculationGameCatalogProvider and hands it to the module
 * singleton. It returns the result typed as the shared GameCatalogProvider interface. The static
 * create and provideGameCatalogProvider methods let wiring code build the factory or run the
 * provision step without an instance.
 */
package com.oblatro.lines.game.calculation;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalculationDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
  private final Provider<CalculationGameCatalogProvider> gameCatalogProvider;

  public CalculationDaggerModule_ProvideGameCatalogProviderFactory(
      Provider<CalculationGameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public GameCatalogProvider get() {
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static CalculationDaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<CalculationGameCatalogProvider> gameCatalogProvider) {
    return new CalculationDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static GameCatalogProvider provideGameCatalogProvider(
      CalculationGameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(CalculationDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
