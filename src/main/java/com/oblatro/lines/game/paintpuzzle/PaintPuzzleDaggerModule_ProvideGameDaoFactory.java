/*
 * Dagger factory that yields the paint puzzle GameDao by passing a LocalDatabaseGameDaoFactory
 * from its provider to the module's provideGameDao.
 */
package com.oblatro.lines.game.paintpuzzle;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaintPuzzleDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

  public PaintPuzzleDaggerModule_ProvideGameDaoFactory(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameDao get() {
    // The LocalDatabaseGameDaoFactory is fetched again on every call before the module method
    // runs.
    return provideGameDao(factoryProvider.get());
  }

  public static PaintPuzzleDaggerModule_ProvideGameDaoFactory create(
      Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
    return new PaintPuzzleDaggerModule_ProvideGameDaoFactory(factoryProvider);
  }

  public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
    // Throws NullPointerException if the module returns null, so an injected GameDao is never
    // null.
    return Preconditions.checkNotNullFromProvides(PaintPuzzleDaggerModule.INSTANCE.provideGameDao(factory));
  }
}
