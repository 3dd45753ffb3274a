/*
 * Supplies the Fragment that shows the sequence game's gameplay, by calling
 * SequenceDaggerModule.INSTANCE.provideGameplayFragment with no inputs and rejecting a null
 * result.
 */
package com.oblatro.lines.game.sequence;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SequenceDaggerModule_ProvideGameplayFragmentFactory implements Factory<Fragment> {

    private static final class InstanceHolder {
        private static final SequenceDaggerModule_ProvideGameplayFragmentFactory INSTANCE = new SequenceDaggerModule_ProvideGameplayFragmentFactory();
    }

    @Override // javax.inject.Provider
    public Fragment get() {
        // No caching: each get() calls the module method again, so what it returns on every call
        // is up to that method.
        return provideGameplayFragment();
    }

    public static SequenceDaggerModule_ProvideGameplayFragmentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Fragment provideGameplayFragment() {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameplayFragment());
    }
}
