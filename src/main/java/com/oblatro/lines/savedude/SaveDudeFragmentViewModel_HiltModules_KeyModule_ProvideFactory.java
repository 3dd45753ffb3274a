/*
 * A stateless Factory that returns the key module's constant. One shared instance serves every
 * create call.
 */
package com.oblatro.lines.savedude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveDudeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The JVM initializes this holder once, on first access, so the single instance is built
     * lazily.
     */
    private static final class InstanceHolder {
        private static final SaveDudeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveDudeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }

    public static SaveDudeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The boolean is boxed for the null check and unboxed on return, so the check always passes.
     */
    public static boolean provide() {
        return Preconditions.checkNotNullFromProvides(SaveDudeFragmentViewModel_HiltModules.KeyModule.provide());
    }
}
