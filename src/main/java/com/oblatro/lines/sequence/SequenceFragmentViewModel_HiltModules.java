/*
 * Registers SequenceFragmentViewModel with Hilt's view-model lookup. BindsModule maps the class
 * key to the injected instance, typed as ViewModel, and KeyModule adds that key with a true value
 * to the key set. The abstract binds method is never called directly.
 */
package com.oblatro.lines.sequence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SequenceFragmentViewModel_HiltModules {
  private SequenceFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SequenceFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SequenceFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SequenceFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
