/*
 * Wraps KeyModule.provide in a shared factory that returns its result as a Boolean.
 */
package com.oblatro.lines.game.drawingcalculation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive result is autoboxed to Boolean.
        return provide();
    }

    private static final class InstanceHolder {
        private static final DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return DrawingCalculationGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // The primitive true is boxed for the null check and unboxed on return, so the check
        // cannot fail here.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationGameplayFragmentViewModel_HiltModules.KeyModule.provide());
    }
}
