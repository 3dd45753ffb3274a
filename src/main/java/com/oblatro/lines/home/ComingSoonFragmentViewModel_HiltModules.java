/*
 * Registers ComingSoonFragmentViewModel with Hilt's view-model support through two modules.
 * BindsModule adds the class to the map of ViewModel bindings under a lazy class key. KeyModule
 * adds a true entry under the same key to the key set, which lists the classes Hilt may create.
 */
package com.oblatro.lines.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComingSoonFragmentViewModel_HiltModules {
  /**
   * Private constructor: only the nested modules are used, never an instance of this holder class.
   */
  private ComingSoonFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComingSoonFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComingSoonFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComingSoonFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
