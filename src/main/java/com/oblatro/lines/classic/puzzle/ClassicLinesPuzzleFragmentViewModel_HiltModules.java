/*
 * Registers ClassicLinesPuzzleFragmentViewModel with Hilt's view-model lookup. BindsModule binds
 * the concrete view model into the ViewModel map, while KeyModule adds a true entry to the key
 * set; both are keyed lazily by this class.
 */
package com.oblatro.lines.classic.puzzle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClassicLinesPuzzleFragmentViewModel_HiltModules {
  private ClassicLinesPuzzleFragmentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ClassicLinesPuzzleFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClassicLinesPuzzleFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructor means the module is used only for its static provide method.
     */
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ClassicLinesPuzzleFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
