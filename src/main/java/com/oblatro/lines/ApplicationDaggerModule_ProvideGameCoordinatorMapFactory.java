/*
 * Supplies a map from string keys to GameCoordinator objects. Each get() obtains a
 * GameDescriptionProvider and a GameCoordinatorFactory from their upstream providers. It passes
 * both to ApplicationDaggerModule.provideGameCoordinatorMap, which builds the map from them. This
 * class only joins the two inputs, and the module method decides the keys and how coordinators are
 * made.
 */
package com.oblatro.lines;

import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamecontainer.GameCoordinator;
import com.oblatro.lines.gamecontainer.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class ApplicationDaggerModule_ProvideGameCoordinatorMapFactory implements Factory<Map<String, GameCoordinator>> {
  /**
   * Source of the game descriptions, fetched on every get().
   */
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Source of the factory that the module method receives together with the descriptions.
   */
  private final Provider<GameCoordinatorFactory> factoryProvider;

  public ApplicationDaggerModule_ProvideGameCoordinatorMapFactory(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCoordinatorFactory> factoryProvider) {
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Map<String, GameCoordinator> get() {
    // Java evaluates arguments left to right, so the description provider is asked before the
    // factory provider.
    return provideGameCoordinatorMap(gameDescriptionProvider.get(), factoryProvider.get());
  }

  public static ApplicationDaggerModule_ProvideGameCoordinatorMapFactory create(
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<GameCoordinatorFactory> factoryProvider) {
    return new ApplicationDaggerModule_ProvideGameCoordinatorMapFactory(Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(factoryProvider));
  }

  public static ApplicationDaggerModule_ProvideGameCoordinatorMapFactory create(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCoordinatorFactory> factoryProvider) {
    return new ApplicationDaggerModule_ProvideGameCoordinatorMapFactory(gameDescriptionProvider, factoryProvider);
  }

  public static Map<String, GameCoordinator> provideGameCoordinatorMap(
      GameDescriptionProvider gameDescriptionProvider, GameCoordinatorFactory factory) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGameCoordinatorMap(gameDescriptionProvider, factory));
  }
}
