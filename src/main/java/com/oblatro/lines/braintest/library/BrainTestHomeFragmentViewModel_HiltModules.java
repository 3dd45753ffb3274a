/*
 * Registers BrainTestHomeFragmentViewModel with Hilt's view model map. BindsModule puts the
 * concrete view model into the ViewModel map under its lazy class key. KeyModule adds the same key
 * to Hilt's key set.
 */
package com.oblatro.lines.braintest.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrainTestHomeFragmentViewModel_HiltModules {
  private BrainTestHomeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrainTestHomeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrainTestHomeFragmentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BrainTestHomeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence in the set is what counts, and the value is always true.
      return true;
    }
  }
}
