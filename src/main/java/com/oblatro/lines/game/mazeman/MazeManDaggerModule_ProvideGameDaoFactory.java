/*
 * Supplies the GameDao: get fetches a LocalDatabaseGameDaoFactory from the stored provider and
 * hands it to provideGameDao on MazeManDaggerModule.INSTANCE, which returns the DAO.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MazeManDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public MazeManDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static MazeManDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new MazeManDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // The static form lets a caller that already holds a factory get the DAO without a Provider,
    // and like get it rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
