/*
 * Registers DemoPuzzleSelectorFragmentViewModel with Hilt through two map contributions that share
 * one lazy class key. BindsModule puts the instance binding into the HiltViewModelMap, and
 * KeyModule adds the same key to that map's key set.
 */
package com.oblatro.lines.demo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DemoPuzzleSelectorFragmentViewModel_HiltModules {
  private DemoPuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under its class key, so Hilt can look it up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DemoPuzzleSelectorFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DemoPuzzleSelectorFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DemoPuzzleSelectorFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry; its presence in the key set is what counts.
      return true;
    }
  }
}
