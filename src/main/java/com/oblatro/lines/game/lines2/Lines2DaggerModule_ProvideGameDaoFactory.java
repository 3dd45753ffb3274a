/*
 * Resolves the lines-2 GameDao: get() obtains a LocalDatabaseGameDaoFactory and passes it to the
 * module's provideGameDao.
 */
package com.oblatro.lines.game.lines2;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines2DaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  /**
   * Held as a Provider, so the DAO factory is only resolved when get() runs.
   */
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public Lines2DaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static Lines2DaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new Lines2DaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // checkNotNullFromProvides turns a null return from the module method into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Lines2DaggerModule.INSTANCE.provideGameDao(factory));
  }
}
