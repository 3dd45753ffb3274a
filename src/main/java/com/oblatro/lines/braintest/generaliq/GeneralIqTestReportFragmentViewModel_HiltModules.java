/*
 * Adds GeneralIqTestReportFragmentViewModel to Hilt's view model maps. KeyModule puts its class
 * into the key set, and BindsModule binds the instance as a ViewModel under that class key.
 */
package com.oblatro.lines.braintest.generaliq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralIqTestReportFragmentViewModel_HiltModules {
  private GeneralIqTestReportFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralIqTestReportFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model to ViewModel without a method body, under the same class key as
     * the KeyModule entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GeneralIqTestReportFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeneralIqTestReportFragmentViewModel vm);
  }
}
