/*
 * Supplies the lines1 gameplay Fragment from the module, which needs no inputs, through one shared
 * factory instance.
 */
package com.oblatro.lines.game.lines1;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Lines1DaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {
    @Override // javax.inject.Provider
    public Fragment get() {
        // Each call asks the module again, so whether fragments are reused is up to the module.
        return provideGameplayFragment();
    }

    public static Lines1DaggerModule_ProvideGameplayFragmentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Fragment provideGameplayFragment() {
        // A null fragment from the module throws rather than being returned.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameplayFragment());
    }

    private static final class InstanceHolder {
        private static final Lines1DaggerModule_ProvideGameplayFragmentFactory INSTANCE = new Lines1DaggerModule_ProvideGameplayFragmentFactory();
    }
}
