/*
 * Registers HowToPlayFragmentViewModel for Hilt through two Dagger modules sharing one class key.
 * KeyModule puts the class into the view model key set, and BindsModule maps the same key to the
 * instance as a ViewModel.
 */
package com.oblatro.lines.memory_eclipse.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HowToPlayFragmentViewModel_HiltModules {
  private HowToPlayFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HowToPlayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the key set matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic, so the ViewModel entry is created by the view model's
     * existing binding; LazyClassKey defers loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HowToPlayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HowToPlayFragmentViewModel vm);
  }
}
