/*
 * Dagger modules that register SaveDudeFragmentViewModel with Hilt's view model support, under the
 * view model's class key.
 */
package com.oblatro.lines.savedude;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaveDudeFragmentViewModel_HiltModules {
    private SaveDudeFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Puts the view model into Hilt's view model map as a plain ViewModel, keyed by its class.
         */
        @IntoMap
        @LazyClassKey(SaveDudeFragmentViewModel.class)
        @HiltViewModelMap
        @Binds
        public abstract ViewModel binds(SaveDudeFragmentViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Returning true adds the class key to Hilt's key set of view models.
         */
        @Provides
        @IntoMap
        @LazyClassKey(SaveDudeFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
