/*
 * Supplies the constant key-set entry from KeyModule.provide() as a Boolean through one shared,
 * lazily created instance.
 */
package com.oblatro.lines.game.sequence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SequenceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    private static final class InstanceHolder {
        private static final SequenceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SequenceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }

    public static SequenceGameplayFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The boolean from KeyModule is autoboxed for the null check and unboxed on return; get() then
     * boxes it again as a Boolean.
     */
    public static boolean provide() {
        return Preconditions.checkNotNullFromProvides(SequenceGameplayFragmentViewModel_HiltModules.KeyModule.provide());
    }
}
