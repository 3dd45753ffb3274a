/*
 * Supplies the drawing-calculation GameDao by fetching a LocalDatabaseGameDaoFactory from its
 * provider and passing it to the module's provideGameDao. The module builds the DAO. This class
 * only resolves the factory and rejects a null result.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.GameDao;
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawingCalculationDaggerModule_ProvideGameDaoFactory implements Factory<GameDao> {
    private final Provider<LocalDatabaseGameDaoFactory> factoryProvider;

    public DrawingCalculationDaggerModule_ProvideGameDaoFactory(
            Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public GameDao get() {
        return provideGameDao(factoryProvider.get());
    }

    public static DrawingCalculationDaggerModule_ProvideGameDaoFactory create(
            Provider<LocalDatabaseGameDaoFactory> factoryProvider) {
        return new DrawingCalculationDaggerModule_ProvideGameDaoFactory(factoryProvider);
    }

    public static GameDao provideGameDao(LocalDatabaseGameDaoFactory factory) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameDao(factory));
    }
}
