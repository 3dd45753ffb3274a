/*
 * Registers LibraryFragmentViewModel with Hilt's view-model support. BindsModule adds the class to
 * the ViewModel map under a lazy class key. KeyModule adds a true entry under that same key to the
 * key set that names the classes Hilt may create.
 */
package com.oblatro.lines.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LibraryFragmentViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private LibraryFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LibraryFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LibraryFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LibraryFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
