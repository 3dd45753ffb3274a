/*
 * Registers BrainTestDescriptionFragmentViewModel with Hilt through two map entries sharing one
 * lazy class key. BindsModule exposes the view model in the ViewModel map. KeyModule adds the
 * class to the key set Hilt uses to recognize which view models it can supply.
 */
package com.oblatro.lines.braintest.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrainTestDescriptionFragmentViewModel_HiltModules {
  private BrainTestDescriptionFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel, so the map lookup by class key returns this
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrainTestDescriptionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestDescriptionFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the map only needs the key to be present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrainTestDescriptionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
