/*
 * Supplies the drawing-calculation GameCoordinator by fetching a GameCoordinatorFactory from its
 * provider and passing it to the module's provideGameCoordinator. The module decides how the
 * coordinator is built from that factory. This class adds only the provider lookup and a null
 * check on the result.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.GameCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawingCalculationDaggerModule_ProvideGameCoordinatorFactory implements Factory<GameCoordinator> {
    private final Provider<GameCoordinatorFactory> factoryProvider;

    public DrawingCalculationDaggerModule_ProvideGameCoordinatorFactory(
            Provider<GameCoordinatorFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public GameCoordinator get() {
        return provideGameCoordinator(factoryProvider.get());
    }

    public static DrawingCalculationDaggerModule_ProvideGameCoordinatorFactory create(
            Provider<GameCoordinatorFactory> factoryProvider) {
        return new DrawingCalculationDaggerModule_ProvideGameCoordinatorFactory(factoryProvider);
    }

    public static GameCoordinator provideGameCoordinator(GameCoordinatorFactory factory) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameCoordinator(factory));
    }
}
