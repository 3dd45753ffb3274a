/*
 * Registers Lines1GameplayFragmentViewModel with Hilt's view model lookup. One module binds the
 * class into a map of ViewModels keyed by the class, and the other records the same class key in a
 * key set. Both use the same class key, so the two entries stay matched.
 */
package com.oblatro.lines.game.lines1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Lines1GameplayFragmentViewModel_HiltModules {
    private Lines1GameplayFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        /**
         * A private constructor on an abstract module means the class is only ever read for its
         * binding declaration.
         */
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(Lines1GameplayFragmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(Lines1GameplayFragmentViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(Lines1GameplayFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
