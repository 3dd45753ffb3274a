/*
 * Supplies the GameDao for the true-order game by fetching a LocalDatabaseGameDaoFactory from its
 * provider and passing it to TrueOrderDaggerModule.INSTANCE.provideGameDao. A null result is
 * rejected with a NullPointerException from Dagger's provision check.
 */
package com.oblatro.lines.game.trueorder;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrueOrderDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public TrueOrderDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    return provideGameDao(factoryProvider.get());
  }

  public static TrueOrderDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new TrueOrderDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  /**
   * Being static, this lets code that already holds a LocalDatabaseGameDaoFactory get the DAO
   * without a Provider, with the same null check applied.
   */
  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    return Preconditions.checkNotNullFromProvides(TrueOrderDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
