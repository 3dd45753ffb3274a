/*
 * Registers ClassicLinesFragmentViewModel with Hilt's view model lookup. BindsModule maps the
 * class key to the instance as a ViewModel. KeyModule adds the same class key to the key set with
 * the value true.
 */
package com.oblatro.lines.classic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClassicLinesFragmentViewModel_HiltModules {
  private ClassicLinesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClassicLinesFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClassicLinesFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true. The entry records only that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ClassicLinesFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
