/*
 * Registers BrainTestFragmentViewModel with Hilt using two entries under one lazy class key. One
 * puts the view model into the ViewModel map. The other adds the class to the key set Hilt reads
 * to know which view models it can create.
 */
package com.oblatro.lines.braintest.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrainTestFragmentViewModel_HiltModules {
  private BrainTestFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as ViewModel without extra code, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrainTestFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrainTestFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
