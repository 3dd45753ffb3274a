/*
 * Declares two Dagger modules for BrainTestReportContainerFragmentViewModel. BindsModule puts the
 * view model into the Hilt view-model map under its class as a lazy key, and KeyModule adds that
 * same class key to the map's key set. The outer class only groups them and cannot be
 * instantiated.
 */
package com.oblatro.lines.braintest.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrainTestReportContainerFragmentViewModel_HiltModules {
  private BrainTestReportContainerFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrainTestReportContainerFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestReportContainerFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BrainTestReportContainerFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
