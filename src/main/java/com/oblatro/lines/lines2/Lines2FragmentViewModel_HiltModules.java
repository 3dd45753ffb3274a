/*
 * Registers Lines2FragmentViewModel with Hilt's view model map in two parts. KeyModule adds the
 * class to the key set, and BindsModule maps the same class key to the view model as a ViewModel,
 * so both keys must name the same class.
 */
package com.oblatro.lines.lines2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Lines2FragmentViewModel_HiltModules {
  private Lines2FragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Lines2FragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Lines2FragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Lines2FragmentViewModel vm);
  }
}
