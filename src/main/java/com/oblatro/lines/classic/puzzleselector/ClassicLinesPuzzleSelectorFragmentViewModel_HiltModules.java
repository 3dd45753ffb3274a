/*
 * Registers ClassicLinesPuzzleSelectorFragmentViewModel with Hilt's view model maps through two
 * Dagger modules. KeyModule adds the class to the key set, and BindsModule maps the same class key
 * to the concrete instance typed as ViewModel. Both modules use the same LazyClassKey, so the
 * key-set entry and the binding line up.
 */
package com.oblatro.lines.classic.puzzleselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules {
  private ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClassicLinesPuzzleSelectorFragmentViewModel.class)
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
    @LazyClassKey(ClassicLinesPuzzleSelectorFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        ClassicLinesPuzzleSelectorFragmentViewModel vm);
  }
}
