/*
 * Builds the GameDao for Memory Eclipse from a LocalDatabaseGameDaoFactory: get() fetches the
 * factory and delegates to the module's provideGameDao.
 */
package com.oblatro.lines.game.memoryeclipse;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryEclipseDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public MemoryEclipseDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  /**
   * create stores the provider only; the DAO factory is not requested until get() runs.
   */
  public static MemoryEclipseDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new MemoryEclipseDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    return Preconditions.checkNotNullFromProvides(MemoryEclipseDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
