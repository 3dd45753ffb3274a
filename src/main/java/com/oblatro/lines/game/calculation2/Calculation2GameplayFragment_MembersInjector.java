/*
 * Fills the gameCatalogProvider field of a Calculation2GameplayFragment from an injected provider
 * of Calculation2GameCatalogProvider. injectMembers fetches the value and passes it to the static
 * injectGameCatalogProvider, which writes the field. The create overloads accept either provider
 * type and return the injector.
 */
package com.oblatro.lines.game.calculation2;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Calculation2GameplayFragment_MembersInjector implements MembersInjector<Calculation2GameplayFragment> {
  private final Provider<Calculation2GameCatalogProvider> gameCatalogProvider;

  public Calculation2GameplayFragment_MembersInjector(
      Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    this.gameCatalogProvider = gameCatalogProvider;
  }

  public static MembersInjector<Calculation2GameplayFragment> create(
      Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    return new Calculation2GameplayFragment_MembersInjector(gameCatalogProvider);
  }

  public static MembersInjector<Calculation2GameplayFragment> create(
      javax.inject.Provider<Calculation2GameCatalogProvider> gameCatalogProvider) {
    return new Calculation2GameplayFragment_MembersInjector(Providers.asDaggerProvider(gameCatalogProvider));
  }

  @Override
  public void injectMembers(Calculation2GameplayFragment instance) {
    // A value is fetched from the provider on every injection.
    injectGameCatalogProvider(instance, gameCatalogProvider.get());
  }

  public static void injectGameCatalogProvider(Calculation2GameplayFragment instance,
      Calculation2GameCatalogProvider gameCatalogProvider) {
    // Assigns the field directly, so the field must be accessible from this package, and any value
    // set earlier is overwritten.
    instance.gameCatalogProvider = gameCatalogProvider;
  }
}
