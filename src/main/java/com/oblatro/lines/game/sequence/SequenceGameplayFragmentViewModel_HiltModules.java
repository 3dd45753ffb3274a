/*
 * Registers SequenceGameplayFragmentViewModel with Hilt's view model maps through two Dagger
 * modules. KeyModule adds the class to the key set, and BindsModule maps the same class key to the
 * concrete view model as a ViewModel. Both modules use the same LazyClassKey, so the key entry and
 * the binding line up.
 */
package com.oblatro.lines.game.sequence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SequenceGameplayFragmentViewModel_HiltModules {
    private SequenceGameplayFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(SequenceGameplayFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the map key matters to the key set; the value is a constant true.
            return true;
        }

        private KeyModule() {
        }
    }

    @dagger.Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(SequenceGameplayFragmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SequenceGameplayFragmentViewModel viewModel);

        private BindsModule() {
        }
    }
}
