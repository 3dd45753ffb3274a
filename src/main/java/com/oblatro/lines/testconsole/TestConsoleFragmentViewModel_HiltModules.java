/*
 * Registers TestConsoleFragmentViewModel with Hilt through two Dagger modules. BindsModule binds
 * the instance into the map qualified by HiltViewModelMap. KeyModule puts a true flag under the
 * same LazyClassKey into the map qualified by HiltViewModelMap.KeySet. Neither the outer class nor
 * either module can be instantiated.
 */
package com.oblatro.lines.testconsole;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestConsoleFragmentViewModel_HiltModules {
    private TestConsoleFragmentViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(TestConsoleFragmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(TestConsoleFragmentViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(TestConsoleFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
