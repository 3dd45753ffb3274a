/*
 * Registers OneLineDotsGameplayFragmentViewModel with Hilt's view-model lookup through two map
 * entries under the same lazy class key. BindsModule maps the key to the view model binding, and
 * KeyModule adds the key to the key set with a true marker. The private constructors stop the
 * outer holder and both modules from being instantiated.
 */
package com.oblatro.lines.game.onelinedots;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OneLineDotsGameplayFragmentViewModel_HiltModules {
  private OneLineDotsGameplayFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OneLineDotsGameplayFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OneLineDotsGameplayFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OneLineDotsGameplayFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
