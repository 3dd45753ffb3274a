/*
 * Provides the constant true from KeyModule.provide through one shared factory instance, feeding
 * Hilt's view model key set.
 */
package com.oblatro.lines.game.lines1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines1GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        // The primitive result is boxed to Boolean to meet the Factory interface.
        return provide();
    }

    public static Lines1GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        // The boolean is boxed for the non-null check, which therefore can never fail.
        return Preconditions.checkNotNullFromProvides(Lines1GameplayFragmentViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final Lines1GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Lines1GameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
