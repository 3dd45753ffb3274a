/*
 * Registers UnlockGameDialogFragmentViewModel in two class-keyed maps: one maps the class to the
 * instance typed as ViewModel, the other maps it to a flag.
 */
package com.oblatro.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnlockGameDialogFragmentViewModel_HiltModules {
  private UnlockGameDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under its class key in the
     * HiltViewModelMap-qualified map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UnlockGameDialogFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnlockGameDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the key's presence in the key set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UnlockGameDialogFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
