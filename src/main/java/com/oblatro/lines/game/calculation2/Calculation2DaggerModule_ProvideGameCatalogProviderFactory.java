/*
 * Supplies a pair of a string key and a GameCatalogProvider. It builds the pair by passing a
 * Calculation2GameCatalogProvider, taken from the injected provider, to the
 * provideGameCatalogProvider method of the Calculation2DaggerModule singleton. get fetches the
 * catalog provider and delegates to the static provideGameCatalogProvider, which can also be
 * called directly with a ready instance.
 */
package com.oblatro.lines.game.calculation2;

import com.oblatro.lines.game.base.GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

public final class Calculation2DaggerModule_ProvideGameCatalogProviderFactory implements Factory<Pair<String, GameCatalogProvider>> {
  private final Provider<Calculation2GameCatalogProvider> gameCatalogProvider;

  public Calculation2DaggerModule_ProvideGameCatalogProviderFactory(
      Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  @Override
  public Pair<String, GameCatalogProvider> get() {
    // A catalog provider is requested on each call, so whether instances are shared depends on the
    // provider bound here.
    return provideGameCatalogProvider(gameCatalogProvider.get());
  }

  public static Calculation2DaggerModule_ProvideGameCatalogProviderFactory create(
      javax.inject.Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    return new Calculation2DaggerModule_ProvideGameCatalogProviderFactory(Providers.asDaggerProvider(gameCatalogProvider));
  }

  public static Calculation2DaggerModule_ProvideGameCatalogProviderFactory create(
      Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    return new Calculation2DaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
  }

  public static Pair<String, GameCatalogProvider> provideGameCatalogProvider(
      Calculation2GameCatalogProvider gameCatalogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null pair.
    return Preconditions.checkNotNullFromProvides(Calculation2DaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
  }
}
