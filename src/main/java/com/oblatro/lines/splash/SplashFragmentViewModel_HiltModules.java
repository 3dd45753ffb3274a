/*
 * Registers SplashFragmentViewModel with Hilt's view model map. BindsModule puts the view model
 * into the ViewModel map under its class key. KeyModule adds the same class key to the key set,
 * with the value true. The private constructors stop callers from making instances of these holder
 * classes.
 */
package com.oblatro.lines.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashFragmentViewModel_HiltModules {
  private SplashFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
