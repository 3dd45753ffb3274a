package com.oblatro.lines.game.drawingcalculation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModel key string for the key set. The string is fixed, so one shared factory
 * instance is enough.
 */
public final class DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws NullPointerException if the key is null. The string itself is a constant.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationGameplayFragmentViewModel_HiltModules.KeyModule.provide());
    }
}
