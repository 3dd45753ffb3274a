/*
 * Supplies the GameDao binding by passing a LocalDatabaseGameDaoFactory, taken from its Provider,
 * to RingsDaggerModule.INSTANCE.provideGameDao.
 */
package com.oblatro.lines.game.rings;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingsDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public RingsDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  /**
   * Builds the factory from its Provider. The static provideGameDao below lets callers skip the
   * Provider when they already hold the factory.
   */
  public static RingsDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new RingsDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RingsDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
