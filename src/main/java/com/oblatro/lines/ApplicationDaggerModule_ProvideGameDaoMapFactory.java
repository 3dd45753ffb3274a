/*
 * Supplies a map from string keys to GameDao objects. Each get() fetches a GameDescriptionProvider
 * and a LocalDatabaseGameDaoFactory from their upstream providers and passes both to
 * ApplicationDaggerModule.provideGameDaoMap, which builds the map. Nothing is cached in this
 * class, so repeated get() calls rerun the module method with freshly fetched inputs.
 */
package com.oblatro.lines;

import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamedao.GameDao;
import com.oblatro.lines.gamedaodatabase.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.Map;

public final class ApplicationDaggerModule_ProvideGameDaoMapFactory implements Factory<Map<String, GameDao>> {
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  /**
   * Provider of the DAO factory that the module method receives alongside the description
   * provider.
   */
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public ApplicationDaggerModule_ProvideGameDaoMapFactory(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Map<String, GameDao> get() {
    return provideGameDaoMap(gameDescriptionProvider.get(), factoryProvider.get());
  }

  public static ApplicationDaggerModule_ProvideGameDaoMapFactory create(
      javax.inject.Provider<GameDescriptionProvider> gameDescriptionProvider,
      javax.inject.Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    // Each javax.inject provider is wrapped separately so that both fit the
    // dagger.internal.Provider fields.
    return new ApplicationDaggerModule_ProvideGameDaoMapFactory(Providers.asDaggerProvider(gameDescriptionProvider), Providers.asDaggerProvider(factoryProvider));
  }

  public static ApplicationDaggerModule_ProvideGameDaoMapFactory create(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new ApplicationDaggerModule_ProvideGameDaoMapFactory(gameDescriptionProvider, factoryProvider);
  }

  public static Map<String, GameDao> provideGameDaoMap(
      GameDescriptionProvider gameDescriptionProvider, LocalDatabaseGameDaoFactory factory) {
    // A null map from the module method triggers an exception here.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGameDaoMap(gameDescriptionProvider, factory));
  }
}
