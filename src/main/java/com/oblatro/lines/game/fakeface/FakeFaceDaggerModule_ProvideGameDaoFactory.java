/*
 * Produces a GameDao by passing a LocalDatabaseGameDaoFactory to FakeFaceDaggerModule.INSTANCE. A
 * null result from the module is rejected.
 */
package com.oblatro.lines.game.fakeface;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakeFaceDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public FakeFaceDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    // Each call reads the factory provider and asks the module for a DAO.
    return provideGameDao(factoryProvider.get());
  }

  public static FakeFaceDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new FakeFaceDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FakeFaceDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
